/*
 * Holds map options that cannot change once built. The builder collects each value through chained
 * setters, and e() copies them into a new baa with final fields. A builder field that is never set
 * leaves null for the strings and 0 for the ints.
 */
package com.huawei.hms.maps.foundation.dto;

/**
 * Map options sent with a map request (key, indoor switch, centre, zoom, comprehensive flag),
 * built with baa_2: baa.baa_2.a().d(key).a(indoorSwitch).c(center).a(zoom).b(comprehensive).e().
 */
public final class baa {
    public final String mapKey;
    public final String isShowIndoorSwitch;
    public final String center;
    public final int zoom;
    public final int isPrehensive;

    /**
     * The constructor is package-private, so code outside this package gets a baa only through
     * baa_2.e().
     */
    baa(baa_2 builder) {
        this.mapKey = builder.mapKey;
        this.isShowIndoorSwitch = builder.isShowIndoorSwitch;
        this.center = builder.center;
        this.zoom = builder.zoom;
        this.isPrehensive = builder.isPrehensive;
    }

    public static final class baa_2 {
        String mapKey;
        String isShowIndoorSwitch;
        String center;
        int zoom;
        int isPrehensive;

        public static baa_2 a() {
            return new baa_2();
        }

        public baa_2 d(String mapKey) {
            this.mapKey = mapKey;
            return this;
        }

        public baa_2 a(String isShowIndoorSwitch) {
            this.isShowIndoorSwitch = isShowIndoorSwitch;
            return this;
        }

        public baa_2 c(String center) {
            this.center = center;
            return this;
        }

        /**
         * Java picks the overload by argument type, so a("15") sets isShowIndoorSwitch while a(15)
         * sets zoom.
         */
        public baa_2 a(int zoom) {
            this.zoom = zoom;
            return this;
        }

        public baa_2 b(int isPrehensive) {
            this.isPrehensive = isPrehensive;
            return this;
        }

        /**
         * Each call builds a new baa from the builder's current values, so later setter calls
         * never change a baa that was already returned.
         */
        public baa e() {
            return new baa(this);
        }
    }
}
