/*
 * Stand-in for the Huawei Location Kit ActivityRecognitionResult (the kit is not served by any
 * registry): the recognised activities, most probable first.
 */
package com.huawei.hms.location.entity.activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityRecognitionResult {
    private final List<DetectedActivity> probableActivities;

    public ActivityRecognitionResult(List<DetectedActivity> probableActivities) {
        this.probableActivities = new ArrayList<>(probableActivities);
    }

    public List<DetectedActivity> getProbableActivities() {
        return probableActivities;
    }
}
