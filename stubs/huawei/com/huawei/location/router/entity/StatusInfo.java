/*
 * Stand-in for the Huawei location router StatusInfo (not served by any registry): the status of
 * a routed call.
 */
package com.huawei.location.router.entity;

public class StatusInfo {
    private final int statusCode;

    public StatusInfo(int statusCode, int errorCode, String errorReason) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
