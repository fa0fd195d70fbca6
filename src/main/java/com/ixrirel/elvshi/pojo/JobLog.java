/*
 * Serializable record mixing int, double and string fields; only Des has a custom Gson adapter.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

public class JobLog implements Serializable {
    public String ColsName2;
    public String CaseIDTxt;
    public int Wtr;
    /**
     * HourPrice and SumPrice are doubles, while LongTime is an int.
     */
    public double HourPrice;
    public double SumPrice;
    public int YUid;
    public String BegTime;
    public String EndTime;
    public int ID;
    public String AddTime;
    public String CustName;
    public int OpenStat;
    public String ColsName;
    public String UserName;
    public String CaseId;
    public int Uid;
    public String FilePath;
    public int LongTime;
    public String WtrTxt;
    public String V2;
    public String V1;
    /**
     * Gson routes Des alone through FormatStringJsonAdapter on both read and write; all other
     * fields map by name.
     */
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Des;

}
