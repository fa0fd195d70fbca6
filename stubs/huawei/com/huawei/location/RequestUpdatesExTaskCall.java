/*
 * Stand-in for the Huawei location kit's RequestUpdatesExTaskCall (not served by any registry): a routed
 * location-updates call; it keeps the response it was completed with.
 */
package com.huawei.location;

import com.huawei.location.router.RouterResponse;

public class RequestUpdatesExTaskCall {
    private RouterResponse response;

    public void onComplete(RouterResponse response) {
        this.response = response;
    }

    public RouterResponse getResponse() {
        return response;
    }
}
