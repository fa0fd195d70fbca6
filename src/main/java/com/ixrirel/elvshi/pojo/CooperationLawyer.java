/*
 * Serializable profile holder with public fields and no methods. ZyYear is an int, held alongside
 * the ZyYearTitle string.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class CooperationLawyer implements Serializable {

    public int Uid;
    public String PicPath;
    public String LawyerName;
    public int ZyYear;
    public String ZyYearTitle;
    public String Address;
    public String FullName;
    public int WdCount;
    public String Mobile;
    public String Email;
    public String ZhuanYe;
}
