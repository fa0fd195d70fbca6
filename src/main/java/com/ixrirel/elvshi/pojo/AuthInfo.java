/*
 * Serializable holder of Uid, Stat, status text, a picture string and FullName, with no logic.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class AuthInfo implements Serializable {

    public int Uid;
    public int Stat;
    public String StatName;
    public String StatWhy;
    public String UserCodePic;
    public String FullName;
}
