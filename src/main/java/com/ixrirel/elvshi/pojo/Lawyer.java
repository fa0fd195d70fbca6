/*
 * Serializable record of int, double and string fields; toString yields FullName, so any list that
 * prints it shows that name.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class Lawyer implements Serializable {
    public int ID;
    public String FullName;
    public String Uname;
    public String UPwd;
    public int Groups;
    public int Ratio1;
    public int Ratio2;
    public String UserCode;
    /**
     * Price1 to Price3 are doubles, unlike the int Ratio1 and Ratio2.
     */
    public double Price1;
    public double Price2;
    public double Price3;
    public String Sexs;
    public String phone;
    public String UNums;
    public String GroupsName;
    public String Addtime;
    public String Phone2;
    public int MobileCount;
    public String Des;
    public int IsActive;


    @Override
    public String toString() {
        return FullName;
    }
}
