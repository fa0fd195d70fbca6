/*
 * Tree node with two nested arrays, Children and Item, and a toString that returns Title.
 */
package com.ixrirel.elvshi.pojo;

public class CusTomCols {

    public int ID;
    public int Fid;
    public String Title;
    public int Cols;
    public int Sort;
    public CusTomCols[] Children;
    public CusTomCols[] Item;

    @Override
    public String toString() {
        return Title;
    }
}
