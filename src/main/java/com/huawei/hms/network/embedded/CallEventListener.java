package com.huawei.hms.network.embedded;

/**
 * Event listener of network calls. A b_2 factory gives the listener for a call; a(listener, call)
 * is the factory that gives the same listener to every call.
 */
public class CallEventListener {

    public interface b_2 {
        CallEventListener create(NetworkCall call);
    }

    /** Calls seen by this listener. */
    public int calls;

    public static CallEventListener a(CallEventListener listener, NetworkCall call) {
        listener.calls++;
        return listener;
    }
}
