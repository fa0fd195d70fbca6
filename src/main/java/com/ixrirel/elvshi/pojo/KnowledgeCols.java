/*
 * ID and Title pair shown as its Title; the no-argument constructor leaves ID 0 and Title null.
 */
package com.ixrirel.elvshi.pojo;

public class KnowledgeCols {
    public int ID;

    public KnowledgeCols(int id, String name) {
        this.ID = id;
        Title = name;
    }

    public KnowledgeCols() {

    }

    public String Title;

    public String toString() {
        return Title;
    }

}
