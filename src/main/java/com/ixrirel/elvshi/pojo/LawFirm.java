/*
 * Serializable record; getItemType returns IsLogin, so that value serves as the item type.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class LawFirm implements Serializable {
    public String LawyerName;
    public int Wid;
    public int IsLogin;

    public int getItemType() {
        return IsLogin;
    }
}
