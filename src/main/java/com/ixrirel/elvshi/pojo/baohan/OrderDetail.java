/*
 * Extends the OrderInfo fields with bank, company, user, payment, update and shipping values,
 * still as plain public fields with no behaviour; as a subclass it is Serializable too.
 */
package com.ixrirel.elvshi.pojo.baohan;

public class OrderDetail extends OrderInfo {
    public int LsEnd;
    public String Bank;
    public String BankNumber;
    public String ComBank;
    public String ComBankNum;
    public String ComBanAdress;
    public String ComBanPeople;

    public int ComID;
    public String ComName;
    public String SUid;
    public int Uid;

    public String SjAdress;
    public String Time;
    public String EndTimes;
    public String EndTime;

    public String Path;
    public String PayFile;
    public int IsFileFinance;
    public String IsFinance;

    public String PayTimes;
    public String PayTime;
    /**
     * PayStat is a boolean while IsEnd, IsFileFinance and LsEnd are int flags, so callers must
     * test them in different ways.
     */
    public boolean PayStat;
    public String UpdateTimes;
    public String UpdateTime;
    public String CaseID;
    public int Cid;
    public String Remark;
    public String WL;
    public String WLNumber;
    public int IsEnd;
    public String Number;
}
