/*
 * Serializable bill record made only of public fields, with no methods, so a whole instance can be
 * stored or passed using Java serialization.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class Bill implements Serializable {

    public int ID;
    public int Uid;
    public int BillType;
    public String BillColsName;
    public int Cid;
    public String BillNums;
    public String CaseId;
    public String ColName;
    public String CustName;
    public String BankNums;
    public String BTitle;
    /**
     * Price and CaseNowPrice are doubles, while most other values, such as the numbers and names,
     * are strings.
     */
    public double Price;
    public String RegionAddress;
    public String Address;
    public String WlCompany;
    public String WlNum;
    public String LxRen;
    public String LxPhone;
    public String Addtime;
    public String Make;
    public int BillCols;
    public String BillTime;
    public String BankName;
    public String RegionPhone;
    /**
     * Stat is a String here, unlike the int Stat fields in records such as Audit and Auditing.
     */
    public String Stat;
    public String FilePath;
    public String CaseIdTxt;
    public int SUid;
    public String FullName;
    public String SwNums;
    public int BComType;
    public String BComTypeName;
    public int KpPower;
    public double CaseNowPrice;
    public String BillMake;
    public String BillTypeName;
    public String BillFilePath;
    public String StatName;

}
