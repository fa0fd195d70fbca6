package com.huawei.hms.network.embedded;

/**
 * One network call, as handed to a CallEventListener.b_2 factory to get its event listener.
 */
public final class NetworkCall {
    public final String url;

    public NetworkCall(String url) {
        this.url = url;
    }
}
