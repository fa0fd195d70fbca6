/*
 * Plain int ID and Stat with a string Make.
 */
package com.ixrirel.elvshi.pojo;

public class TaskInfo {
    public int ID;

    public int Stat;

    public String Make;
}
