package work;

/**
 * Something that carries out {@link WorkItem}s.
 */
public interface Worker {
}
