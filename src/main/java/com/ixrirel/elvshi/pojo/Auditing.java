/*
 * Serializable entry with public fields only. Cols and SubCols are ints, held alongside the
 * ColsName and SubColsName strings.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class Auditing implements Serializable {

    public int ID;
    public String AddTime;
    public String CaseId;
    public String AuditName;
    public String ColsName;
    public String SubColsName;
    public String StatName;
    public String CaseIDS;
    public int Stat;
    public int Wid;
    public String SubName;
    public int Cols;
    public int SubCols;
}
