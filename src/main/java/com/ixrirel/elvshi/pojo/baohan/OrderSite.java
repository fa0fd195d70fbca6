/*
 * Pairs a status code and Title with a Count; the two-argument constructor leaves Count at zero.
 */
package com.ixrirel.elvshi.pojo.baohan;

public class OrderSite {
    public OrderSite() {
    }

    public OrderSite(int stat, String title) {
        this.Stat = stat;
        this.Title = title;
    }

    public int Count;
    public int Stat;
    public String Title;
}
