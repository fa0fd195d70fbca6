/*
 * Plain record in which MapX and MapY are kept as strings, not as numbers.
 */
package com.ixrirel.elvshi.pojo;

public class Checkin {

    public int ID;
    public String MapX;
    public String MapY;
    public String Address;
    public String Remark;
    public String Addtime;
    public int SCols;
    public int V1;
    public int V2;
    public String VName;
    public String UName;
}
