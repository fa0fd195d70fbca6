/*
 * Serializable finance record with public fields only. When Gson parses it, only Make is read
 * through FormatStringJsonAdapter.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

public class Finance implements Serializable {

    public int ID;
    /**
     * Price is a double, while priceList is a single String.
     */
    public double Price;
    public String FinCols;
    public String PowerCols;
    public int Cols;
    public int PriceCols;
    public String Addtime;
    public String MoneyType;
    public String Drawee;
    public String PayCols;
    public String CaseId;
    public String CaseIdTxt;
    public String Type;
    public String Ptime;
    public String UName;
    /**
     * PDate is an int, unlike the string time fields Addtime and Ptime.
     */
    public int PDate;
    public String FullName;
    public String AyMake;
    public String priceList;
    public int V1;
    public int V2;
    public int KaiPiao;
    public String PayColsName;
    public String ColName;
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Make;
    public int SUid;
    public int FCols;
    public int Uid;
}
