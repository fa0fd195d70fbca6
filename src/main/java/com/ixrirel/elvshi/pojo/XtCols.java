/*
 * ID/Title pair printed as Title; it declares no no-argument constructor.
 */
package com.ixrirel.elvshi.pojo;

public class XtCols {
    public int ID;
    public String Title;


    public XtCols(int id, String name) {
        this.ID = id;
        Title = name;
    }

    public String toString() {
        return Title;
    }

}
