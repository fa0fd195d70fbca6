package work;

/**
 * A piece of work handed to a {@link Worker}.
 */
public interface WorkItem {
}
