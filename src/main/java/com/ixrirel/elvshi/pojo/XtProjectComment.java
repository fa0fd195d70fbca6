/*
 * Serializable record whose isReadOnly decides edit rights against AppGlobal.mUser.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class XtProjectComment implements Serializable {
    public int ID;
    public int UserID;
    public int TaskID;
    public String Descript;
    public String Remark;
    public String CreateTime;
    public String CreateUserName;
    public String CreateUserAvatar;

    /**
     * True if the project's State is 2; otherwise false when WUid equals the comment's, the task's
     * or the project's UserID.
     */
    public boolean isReadOnly(XtProject project, XtProjectTask task) {
        if (project.State == 2)
            return true;
        return UserID != AppGlobal.mUser.WUid && task.UserID != AppGlobal.mUser.WUid && project.UserID != AppGlobal.mUser.WUid;
    }
}
