/*
 * Serializable task record made only of public fields, so a whole instance can be stored or passed
 * using Java serialization.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class CooperationTask implements Serializable {

    public String Make;
    public int ID;
    public int Cols;
    public String ColsTitle;
    public String CaseId;
    public String CaseIdTxt;
    public int FUid;
    public String FullName;
    public String Time;
    public String Title;
    /**
     * Price and Dlf are doubles, while EndPrice is a String.
     */
    public double Price;
    public String EndPrice;
    public int Stat;
    public String StatTitle;
    public String PicPath;
    public String FilePath;
    public String AyMake;
    public int SqCount;
    public String Remark;
    public int Capital;
    public int Province;
    public int City;
    public String Address;
    /**
     * UserList, UserListPic and UserListTitle are single strings, not arrays, unlike the nested
     * arrays used in other records.
     */
    public String UserList;
    public String UserListPic;
    public String UserListTitle;
    public double Dlf;
    public int BiLi;
    public String SsDw;
    public String SsBd;
    public String SsJd;
    public String BegTime;
    public String OverTime;
    public int PriceType;
    public String EndTime;
}
