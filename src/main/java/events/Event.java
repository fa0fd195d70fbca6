package events;

/**
 * Something an {@link EventSource} hands to its receiver.
 */
public class Event {
}
