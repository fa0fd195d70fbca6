/*
 * Serializable record using float for NewNumber and UserPrice, int for Lever, XueLi and XueWei,
 * and strings for the rest.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class UserProfile implements Serializable {

    public String Company;
    public String FullName;
    public float NewNumber;
    public String PicPath;
    public String Sexs;
    public float UserPrice;
    public String ZyNums;
    public String ZyFile;
    public String XueLiFile;
    public String LeverFile;
    public int Lever;
    public int XueLi;
    public int XueWei;
    public String XueWeiFile;

}
