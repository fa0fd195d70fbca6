/*
 * Stand-in for the Huawei Location Kit DetectedActivity (the kit is not served by any registry):
 * one recognised user activity with its confidence (0-100).
 */
package com.huawei.hms.location.entity.activity;

public class DetectedActivity {
    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }
}
