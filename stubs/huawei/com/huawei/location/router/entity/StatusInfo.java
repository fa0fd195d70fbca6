/*
 * Stand-in for the Huawei location router StatusInfo (not served by any registry): the status of
 * a routed call.
 */
package com.huawei.location.router.entity;

public class StatusInfo {
    private final int statusCode;
    private final int errorCode;
    private final String errorReason;

    public StatusInfo(int statusCode, int errorCode, String errorReason) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
