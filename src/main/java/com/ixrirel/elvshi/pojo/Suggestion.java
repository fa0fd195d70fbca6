/*
 * Serializable record holding a list of Reply children and a FileList that is split on demand.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;
import java.util.List;

public class Suggestion implements Serializable {
    public String Title;
    public String AddTime;
    public String Des;
    public String Mobile;
    public String CustName;
    public String CaseIdTxt;
    public int Stat;
    public int HfCount;
    public String FileList;
    public String CaseId;
    public int ID;

    public List<Reply> children;

    private String[] fujians;

    /**
     * Same lazy split as Reply: FileList is split on commas once, and the cached array is returned
     * afterwards.
     */
    public String[] getFujians() {
        if (fujians == null)
            fujians = FileList.split(",");
        return fujians;
    }


}
