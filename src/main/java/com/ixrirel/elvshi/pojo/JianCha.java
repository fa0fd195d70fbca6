/*
 * Serializable record of string fields plus an int ID.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

public class JianCha implements Serializable {
    public String CaseIdTxt;
    public String Title;
    public String LxRen;
    public String ScBegDate;
    public String ScEndDate;
    public String BuMen;
    public String City;
    public String Province;
    public String Capital;
    public String Phone;
    /**
     * Gson reads and writes only Des through FormatStringJsonAdapter; every other field keeps
     * Gson's default mapping by field name.
     */
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Des;
    public String CaseId;
    public int ID;
}
