/*
 * Plain public-field record of ids, status, times, title and file id. It is Serializable, so it
 * can be passed as an Intent extra.
 */
package com.ixrirel.elvshi.ui.activity.other.pojo;

import java.io.Serializable;

public class Official implements Serializable {
    public int ID;
    public String CaseId;
    public int Uid;
    public String UName;
    public int Stat;
    public String StatName;
    public String STime;
    public String SColsTxt;
    public String CaseIDTxt;
    public String Title;
    public String FileId;
    public String Cols;
    public String CaseOffIdTxt;
}
