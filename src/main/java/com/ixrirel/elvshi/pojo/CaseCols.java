/*
 * Serializable tree node: Children holds nested CaseCols, and toString returns Title.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class CaseCols implements Serializable {

    public String ID;
    public String Fid;
    public String Title;
    public String FTitle;
    public String TempID;
    public CaseCols[] Children;

    @Override
    public String toString() {
        return Title;
    }
}
