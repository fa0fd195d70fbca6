/*
 * Int Tid and Title pair shown as Title; the two-argument constructor fills Tid from id.
 */
package com.ixrirel.elvshi.pojo;

public class ProfessionItem {
    public int Tid;
    public String Title;

    public ProfessionItem(int id, String name) {
        this.Tid = id;
        Title = name;
    }

    public ProfessionItem() {

    }

    public String toString() {
        return Title;
    }

}
