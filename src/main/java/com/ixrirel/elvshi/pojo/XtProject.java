/*
 * Serializable record carrying nested XtProjectFile and LawyerInfo lists and deriving progress and
 * edit rights. getProgress turns FinishedTaskCount over TotalTaskCount into a whole percentage.
 * When State is 2, isReadOnly returns true and canUseTask returns false. Otherwise isReadOnly
 * reads AppGlobal.mUser.WUid, so that global must be set before the call.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;
import java.util.List;

public class XtProject implements Serializable {
    public int ID;
    public int TotalTaskCount;
    public String Number;
    public int FinishedTaskCount;
    public int State;
    public int WID;
    public int UserID;
    public String StateName;
    public String TempID;
    public String XzTitle;
    public String XzID;
    public String AreaStr;
    public String ProvinceStr;
    public String BigTypeStr;
    public String CityStr;
    public String SmallTypeStr;

    public String Title;
    public String Dfdsr;
    public String CaseCause;
    public int BigType;
    public int SmallType;
    public int Province;
    public int City;
    public int Area;

    public String Customer;
    public String CustomerIdentity;
    public String CaseTarget;
    public String BeginTime;
    public String EndTime;
    public String Remark;
    public String Descript;
    public String CreateUserName;
    public String CreateUserAvatar;
    public String CreateTime;
    public String CaseIDTxt;
    public String FinishTime;


    public List<XtProjectFile> ProjectFileList;
    public List<LawyerInfo> InviteUserList;
    public List<LawyerInfo> ProjectUserList;


    public int getProgress() {
        // Returning 0 when there are no tasks avoids dividing by zero.
        if (TotalTaskCount == 0) return 0;
        // Multiplies before dividing so integer division keeps the percent: 2 of 3 gives 200/3 =
        // 66, where 2/3*100 would give 0.
        return FinishedTaskCount * 100 / TotalTaskCount;
    }

    public boolean isReadOnly() {
        if (State == 2)
            return true;
        // Outside State 2, the record is editable only when UserID equals the current WUid.
        return UserID != AppGlobal.mUser.WUid;
    }

    public boolean canUseTask() {
        return State != 2;
    }
}
