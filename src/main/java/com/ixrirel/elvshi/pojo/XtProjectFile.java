/*
 * Serializable file record with a float Size and an isReadOnly check against AppGlobal.mUser.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class XtProjectFile implements Serializable {
    public int ID;
    public int Type;
    public String Path;
    public float Size;
    public String Title;
    public String Ext;
    public String MakeID;
    public int UserID;
    public int RelationID;
    public String CreateTime;

    /**
     * Same rule as comments: State 2 locks it; otherwise it is editable when WUid equals the
     * file's, the task's or the project's UserID.
     */
    public boolean isReadOnly(XtProject project, XtProjectTask task) {
        if (project.State == 2)
            return true;
        return UserID != AppGlobal.mUser.WUid && task.UserID != AppGlobal.mUser.WUid && project.UserID != AppGlobal.mUser.WUid;
    }
}
