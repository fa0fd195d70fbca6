/*
 * Plain int ID and Title pair without a custom toString.
 */
package com.ixrirel.elvshi.pojo;

public class OfficialTemp {
    public int ID;
    public String Title;
}
