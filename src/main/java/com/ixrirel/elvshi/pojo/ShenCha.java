/*
 * Plain record: ID and CaseId are strings, while Wtr, Cols and Dfdsr are ints alongside the
 * strings WtrTxt and DfdsrTxt.
 */
package com.ixrirel.elvshi.pojo;

public class ShenCha {
    public String ID;
    public String CaseId;
    public String Lawyer;
    public int Wtr;
    public String BegTime;
    public String EndTime;
    public String AyMake;
    public String LxRen;
    public int Cols;
    public String CaseIDS;
    public String WtrTxt;
    public int Dfdsr;
    public String DfdsrTxt;
}
