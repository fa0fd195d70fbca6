/*
 * Serializable audit entry made only of public fields, with no methods, so a whole instance can be
 * stored or passed using Java serialization. Most values are strings, and ID, SCols, TUid, Stat
 * and FUid are ints.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class Audit implements Serializable {

    public int ID;
    public String CaseID;
    public String CaseIDS;
    public int SCols;
    public String SColsName;
    public String Make;
    public String TMake;
    public int TUid;
    public String TSTime;
    public String FilePath;
    public int Stat;
    public String StatName;
    public String Sid;
    public String LWtr;
    public String LYsPrice;
    public String LSscx;
    /**
     * Java treats this field and CaseID as two separate fields, because the names differ only in
     * letter case.
     */
    public String CaseId;
    public String LAuditAddtime;
    public String FullName;
    public String LEndCols;
    public String LEndTime;
    public String GdPrice;
    public String GdNums;
    public String LJieAnMake;
    public String LPrice;
    public String LDes;
    public String Price;
    public String LessenPrice;
    public String LSUsers;
    public String LSCols;
    public String LSTime;
    public String LFUid;
    public String SaStat;
    /**
     * Files attached to the entry, held as an array of OfficialFile.
     */
    public OfficialFile[] FileUpLoadExtend;

    public int FUid;
    public String Addtime;
    public String TStat;
}
