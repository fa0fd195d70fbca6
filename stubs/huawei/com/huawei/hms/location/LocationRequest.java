/*
 * Stand-in for the Huawei Location Kit LocationRequest (the kit is not served by any registry):
 * what a location request asks for.
 */
package com.huawei.hms.location;

/**
 * Interval, fastest interval, expiration time and smallest displacement have no setters in this
 * stub, so their getters always return the defaults below. needAddress and coordinateType are only
 * stored and shown by toString.
 */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private long expirationTime = Long.MAX_VALUE;
    private int numUpdates = Integer.MAX_VALUE;
    private float smallestDisplacement;
    private boolean needAddress;
    private int coordinateType;

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }

    public LocationRequest setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** 0: WGS-84, 1: GCJ-02. */
    public LocationRequest setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
        return this;
    }

    @Override
    public String toString() {
        return "LocationRequest{priority=" + priority + ", interval=" + interval + ", fastestInterval="
                + fastestInterval + ", expirationTime=" + expirationTime + ", numUpdates=" + numUpdates
                + ", smallestDisplacement=" + smallestDisplacement + ", needAddress=" + needAddress
                + ", coordinateType=" + coordinateType + "}";
    }
}
