/*
 * Tree node nesting JogLogCols in Children; all fields, even ID and Fid, are strings; it prints as
 * Title.
 */
package com.ixrirel.elvshi.pojo;

public class JogLogCols {
    public String Title;
    public String Sort;
    public String Fid;
    public String ID;
    public JogLogCols[] Children;
    public String SelectCase;
    public String SelectCust;

    public String toString() {
        return Title;
    }
}
