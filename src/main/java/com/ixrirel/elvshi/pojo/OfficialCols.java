/*
 * Serializable string Tid/Title pair with an int IsCase, printed as Title.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class OfficialCols implements Serializable {
    public String Tid;
    public String Title;
    public int IsCase;

    public String toString() {
        return Title;
    }
}
