package stream;

import events.Event;

/**
 * The receiving end of an {@link events.EventSource}: told each {@link Event} the source hands on
 * (android.support.v4.media.PostedCallbackRunnable code 20 delivers them).
 */
public interface Receiver {
    void receive(Event event);
}
