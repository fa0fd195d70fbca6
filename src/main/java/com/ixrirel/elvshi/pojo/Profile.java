/*
 * Plain record of int, double and string fields that does not implement Serializable; its fields
 * largely match Lawyer's and add YPrice1 and RatioName.
 */
package com.ixrirel.elvshi.pojo;

public class Profile {
    public int ID;
    public String Uname;
    public String UPwd;
    public int Groups;
    public String FullName;
    public String Sexs;
    public double Price1;
    public double Price2;
    public double Price3;
    public String Des;
    public String Addtime;
    public String Phone;
    public String Phone2;
    public String UserCode;
    public String UNums;
    public String GroupsName;
    public int MobileCount;
    public int IsActive;
    /**
     * YPrice1 is an int, unlike the double Price1.
     */
    public int YPrice1;
    public String RatioName;

}
