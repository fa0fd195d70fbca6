package com.huawei.hms.network.embedded;

/**
 * One network call, as handed to a c7_2.b_2 factory to get its event listener.
 */
public final class p6_2 {
    public final String url;

    public p6_2(String url) {
        this.url = url;
    }
}
