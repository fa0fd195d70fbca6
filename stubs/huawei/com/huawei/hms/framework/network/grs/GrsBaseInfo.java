/*
 * Stand-in for the Huawei GRS (service routing) GrsBaseInfo (not served by any registry): which
 * country a route lookup is for.
 */
package com.huawei.hms.framework.network.grs;

public class GrsBaseInfo {
    private String serCountry;

    public String getSerCountry() {
        return serCountry;
    }

    public void setSerCountry(String serCountry) {
        this.serCountry = serCountry;
    }
}
