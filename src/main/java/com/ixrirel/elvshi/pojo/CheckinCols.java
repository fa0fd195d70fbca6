/*
 * Tree node with a Children array, and a toString that returns Title.
 */
package com.ixrirel.elvshi.pojo;

public class CheckinCols {

    public String ID;
    public String Title;
    public CheckinCols[] Children;

    @Override
    public String toString() {
        return Title;
    }
}
