/*
 * Serializable record nesting XtProjectFile, LawyerInfo and XtProjectComment lists. isReadOnly
 * combines the passed XtProject's State and UserID with this task's UserID and
 * AppGlobal.mUser.WUid.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;
import java.util.List;

public class XtProjectTask implements Serializable {
    public int ID;
    public int ProjectID;
    public int UserID;
    public String Title;
    public String Remark;
    public String CreateTime;
    public String ExpiryTime;
    public int Sort;
    public int StageID;
    public int TaskLevel;
    public int State;
    public String LevelName;
    public String TaskStateName;
    public String CreateUserName;
    public String CreateUserAvatar;
    public String Descript;
    public String FinishTime;

    public List<XtProjectFile> TaskFileList;
    public List<LawyerInfo> ExcuteUserList;
    public List<XtProjectComment> CommentList;

    /**
     * Read-only at project State 2; otherwise editable when WUid matches the project's or this
     * task's UserID. No third owner is checked, unlike for comments and files.
     */
    public boolean isReadOnly(XtProject project) {
        if (project.State == 2)
            return true;
        return project.UserID != AppGlobal.mUser.WUid && UserID != AppGlobal.mUser.WUid;
    }
}
