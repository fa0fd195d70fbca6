/*
 * Serializable record with int ID, PNum and GNum and string fields, Cols included.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class OfficialFile implements Serializable {

    public int ID;
    public String OffTitle;
    public String FileColsTitle;
    public String StatName;
    public String FileType;
    public String Cols;
    public int PNum;
    public int GNum;
}
