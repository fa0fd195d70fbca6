/*
 * ID, Fid and Title holder that prints as its Title; the two-argument constructor leaves Fid at 0.
 */
package com.ixrirel.elvshi.pojo;

public class JdDwCols {
    public int ID;
    public int Fid;

    public JdDwCols(int id, String name) {
        this.ID = id;
        Title = name;
    }

    public JdDwCols() {

    }

    public String Title;

    public String toString() {
        return Title;
    }

}
