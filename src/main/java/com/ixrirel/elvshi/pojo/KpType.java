/*
 * Serializable string Tid/Title pair that prints as Title.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class KpType implements Serializable {
    public String Tid;
    public String Title;

    /**
     * Takes the title first and Tid second, the reverse of the field order.
     */
    public KpType(String title, String Tid) {
        this.Title = title;
        this.Tid = Tid;
    }

    public KpType() {

    }

    public String toString() {
        return Title;
    }
}
