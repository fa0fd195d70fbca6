/*
 * Stand-in for the Huawei GRS (service routing) GrsClient (not served by any registry). There is no
 * routing service: a service URL is read from the system property grs.<service>.<key>, and is ""
 * when the property is not set.
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    private final GrsBaseInfo info;

    public GrsClient(Context context, GrsBaseInfo info) {
        this.info = info;
    }

    public GrsBaseInfo getGrsBaseInfo() {
        return info;
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return System.getProperty("grs." + serviceName + "." + key, "");
    }
}
