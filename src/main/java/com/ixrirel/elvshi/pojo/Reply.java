/*
 * Serializable record that splits its FileList string on demand.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class Reply implements Serializable {
    public String Des;
    public String Name;
    public String AddTime;
    public String FileList;
    public int ID;

    private String[] fujians;

    /**
     * Splits FileList on commas at the first call, so "a.jpg,b.pdf" gives two entries, and caches
     * that array for later calls.
     */
    public String[] getFujians() {
        if (fujians == null)
            fujians = FileList.split(",");
        return fujians;
    }
}
