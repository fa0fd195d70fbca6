/*
 * Plain public-field record: case ids, user fields, a description, a status name, times and a
 * price, with no logic.
 */
package com.ixrirel.elvshi.ui.activity.other.pojo;

public class  CaseLessen {
    public String CaseIdTxt;
    public String CaseId;
    public int ID;
    public int Uid;
    public String SUsers;
    public String Des;
    public String StatName;
    public String STime;
    public String Addtime;
    public double Price;
}
