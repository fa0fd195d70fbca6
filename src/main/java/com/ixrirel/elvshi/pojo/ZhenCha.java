/*
 * Serializable record of string fields and an int ID; Gson reads and writes only Des through
 * FormatStringJsonAdapter.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

public class ZhenCha implements Serializable {
    public String Title;
    public String LxRen;
    public String ZcBegDate;
    public String ZcEndDate;
    public String DbDate;
    public String XjDate;
    public String BuMen;
    public String City;
    public String Province;
    public String Capital;
    public String Phone;
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Des;
    public String ZhenChaNums;
    /**
     * There are three begin/end pairs: unsuffixed, 1 and 2. All are plain strings, with no parsing
     * here.
     */
    public String ZcBegDate2;
    public String ZcEndDate2;
    public String ZcBegDate1;
    public String ZcEndDate1;
    public String CaseIdTxt;
    public String CaseId;
    public int ID;
}
