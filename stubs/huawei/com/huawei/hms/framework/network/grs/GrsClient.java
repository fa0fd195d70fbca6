/*
 * Stand-in for the Huawei GRS (service routing) GrsClient (not served by any registry). There is no
 * routing service: a service URL is read from the system property grs.<service>.<key>, and is ""
 * when the property is not set.
 */
package com.huawei.hms.framework.network.grs;

import android.content.Context;

public class GrsClient {
    public GrsClient(Context context, GrsBaseInfo info) {
    }

    public String synGetGrsUrl(String serviceName, String key) {
        return System.getProperty("grs." + serviceName + "." + key, "");
    }
}
