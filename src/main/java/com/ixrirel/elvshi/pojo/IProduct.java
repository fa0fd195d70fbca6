/*
 * Serializable tree node that nests further IProduct entries in ChirldrenZhuanYe.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class IProduct implements Serializable {
    public int ID;
    public int IsHave;
    public String Title;
    public IProduct[] ChirldrenZhuanYe;
}
