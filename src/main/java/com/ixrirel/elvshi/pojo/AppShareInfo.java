/*
 * Holds share details in public string fields, with no logic.
 */
package com.ixrirel.elvshi.pojo;

public class AppShareInfo {

    public String FxUrl;
    public String Ewm;
    public String FxTitle;
    public String FxBody;
    public String FxRemark;
}
