/*
 * Plain record with int ID and Stat beside string fields, StatName among them.
 */
package com.ixrirel.elvshi.pojo;

public class OfficialRecord {
    public int ID;
    public int Stat;
    public String UName;
    public String STime;
    public String CaseId;
    public String CaseIDTxt;
    public String CaseOffIdTxt;
    public String Title;
    public String StatName;
    public String SColsTxt;
}
