/*
 * Stand-in for the Huawei Map Kit IndoorBuilding (the kit is not served by any registry). The
 * stand-in map has no indoor data; callers only pass the type along.
 */
package com.huawei.hms.maps.model;

public final class IndoorBuilding {
    private final String name;

    public IndoorBuilding(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
