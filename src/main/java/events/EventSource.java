package events;

import stream.Receiver;

/**
 * Delivers {@link Event}s to one receiver.
 */
public class EventSource {

    public Receiver receiver;
}
