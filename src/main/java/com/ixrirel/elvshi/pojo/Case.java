package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

/**
 * A case as the server sends it (case lists and Case/GetCaseListDetail). Passed between screens
 * as the Serializable extra "caseItem".
 */
public class Case implements Serializable {
    /** The case record id; screens send it back as CaseId or ObjID. */
    public String ID;
    /** The case number shown to the user (案号). */
    public String CaseID;
    public String AyMake;
    public int Ay;
    public String AyTxt;
    public int Cols;
    public String ColsTxt;
    /** Which of the five case info screens shows this case: "1" to "5". */
    public String TempID;
    public String Begtime;
    public String PayCols;
    public double Price;
    public double SPrice;
    public double PPrice;
    public String Title;
    public String LxRen;
    public String DfTxt;
    public String ZBLS;
    /** The customer (委托人) id. */
    public int Wtr;
    public String TWtr;
    public String WtrName;
    public String TDfdsr;
    public String DfdsrDW;
    public String Slfy;
    public String Slfy1;
    public String Slfy2;
    public String Slfy3;
    public String Slfy4;
    public String Ssbd;
    public String Province;
    public String City;
    public String TSsdw;
    public String TSscx;
    public String Des;
    public double BuTiePrice;
    public String IsBuTie;
    public String UserDefId;
    public String AnYuanRen;
    public String DiSanRen;
    public String FengXianMake;
    public String AjXz;
    public String AjLy;
    public String DLShenFen;
    public String TongAnFan;
    public String CaseTime1;
    public String CaseTime2;
    public String CaseMinPriceMake;
    /** Approval state of the case intake: 0 not yet approved, 1 approved. */
    public int Stat;

    /**
     * The intake state as the lists show it after "收案状态：", with the labels of the state
     * filter (0 未审批, 1 已审批). The lists render it as HTML. Other values give "".
     */
    public String getStatName() {
        switch (Stat) {
            case 0:
                return "未审批";
            case 1:
                return "已审批";
            default:
                return "";
        }
    }
}
