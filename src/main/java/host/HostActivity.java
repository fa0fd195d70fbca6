package host;

/**
 * Marks an activity that views inside it look for through their context.
 */
public interface HostActivity {
}
