/*
 * Serializable record with UserID/UserName/UserAvatar and ProjectID/ProjectTitle groups plus
 * Title, Content and an int State.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class XtMessage implements Serializable {
    public int ID;
    public String Title;
    public String Content;
    public int UserID;
    public String UserName;
    public String LawyerName;
    public String UserAvatar;
    public int ProjectID;
    public String ProjectTitle;
    public String NoticeTime;
    public int State;
}
