/*
 * Plain public-field record of ids, status and its name, user and customer names, times, a price
 * and a file path, with no logic.
 */
package com.ixrirel.elvshi.ui.activity.other.pojo;

public class TuiFei {
    public int ID ;
    public String CaseId ;
    public int Stat ;
    public String Des ;
    public int Uid ;
    public String UName ;
    public String STime ;
    public double Price ;
    public String CustName ;
    public String Addtime ;
    public String FilePath ;
    public String StatName ;
    public String CaseIdTxt ;
}
