/*
 * Serializable notice record with public fields only. When Gson parses it, only Des is read
 * through FormatStringJsonAdapter.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

public class CourtNotice implements Serializable {

    public int ID;
    public String CaseId;
    public String CaseIdTxt;
    public int Wtr;
    public String WtrTxt;
    public String IsKT;
    public String Title;
    /**
     * The adapter applies to Des alone, and every other field uses Gson's default handling.
     */
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Des;
    public String FaYuan;
    public String FaGuan;
    public String FaTing;
    public String ShujiYuan;
    public String LiAnDate;
    /**
     * Each date field has a matching Remind field, and both are kept as separate strings.
     */
    public String LiAnRemind;
    public String KaiTingDate;
    public String KaiTingRemind;
    public String ShangSuDate;
    public String ShangSuRemind;
    public String XuanPanDate;
    public String XuanPanRemind;
    public String AddTime;
    public String FaGuanPhone;
    public String ShuJiPhone;
    public String UsersList;
    public int Uid;
}
