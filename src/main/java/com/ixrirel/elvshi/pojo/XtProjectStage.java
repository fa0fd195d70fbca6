/*
 * Serializable record with ProjectID, Sort, and FinishedTaskCount and AllTaskCount fields.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class XtProjectStage implements Serializable {
    public int ID;
    public int ProjectID;
    int UserID;
    public String Title;
    public String Remark;
    public String CreateTime;
    public int Sort;
    public int FinishedTaskCount;
    public int AllTaskCount;
}
