package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

/**
 * A customer (客户) as the server sends it. Passed between screens as the Serializable extra
 * "customItem".
 */
public class Custom implements Serializable {
    public int ID;
    public String Title;
    public String Phone;
    public String Phone2;
    public String Province;
    public String City;
    public String Addtime;
    public String CustColsName;
    public String Make;
    public String UNums;
    public String IdCard;
    public String YwRen;
    public String YwRenZhiWu;
    public String FzRen;
    public String YingXiangLi;
    public String Email;
    public String Address;
    public String Model;

    @Override
    public String toString() {
        return Title;
    }
}
