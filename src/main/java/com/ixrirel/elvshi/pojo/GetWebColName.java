/*
 * Pairs an integer ID with a Title; toString returns only the Title.
 */
package com.ixrirel.elvshi.pojo;

public class GetWebColName {
    public int ID;
    public String Title;

    @Override
    public String toString() {
        return Title;
    }
}
