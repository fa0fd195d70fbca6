package com.huawei.hms.network.embedded;

/**
 * Event listener of network calls. A b_2 factory gives the listener for a call; a(listener, call)
 * is the factory that gives the same listener to every call.
 */
public class c7_2 {

    public interface b_2 {
        c7_2 create(p6_2 call);
    }

    /** Calls seen by this listener. */
    public int calls;

    public static c7_2 a(c7_2 listener, p6_2 call) {
        listener.calls++;
        return listener;
    }
}
