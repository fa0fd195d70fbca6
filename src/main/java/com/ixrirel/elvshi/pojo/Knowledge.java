/*
 * Serializable record of int fields ID, Click, Cols, Uid and IsDelete alongside string fields such
 * as Title and FilePath.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class Knowledge implements Serializable {
    public String AddTime;
    public String Title;
    public int Click;
    public String UserName;
    public String Make;
    public int ID;
    public String LawyerName;
    public int Cols;
    public String FilePath;
    public String ColsName;
    public int Uid;
    public int IsDelete;
    public String Avatar;

}
