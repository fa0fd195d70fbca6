/*
 * String Tid/Title pair that prints as its Title.
 */
package com.ixrirel.elvshi.pojo;

public class PayCols {
    public String Tid;
    public String Title;

    public String toString() {
        return Title;
    }
}
