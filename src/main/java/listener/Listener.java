package listener;

/**
 * Marks an object that is handed around as a listener; it declares no callback of its own.
 */
public interface Listener {
}
