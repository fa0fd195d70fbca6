/*
 * Serializable record identified by its ID alone.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class LawyerInfo implements Serializable {

    public int ID;
    public int Uid;
    public int YWFUser;
    public int Wid;
    public String UserName;
    public String LawyerName;
    public String Mobile;
    public String Email;
    public String UserAvatar;
    public String Address;

    /**
     * Equal when IDs match, whatever else differs; null or other types give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof LawyerInfo) {
            LawyerInfo other = (LawyerInfo) o;
            return ID == other.ID;
        }
        return false;
    }

    /**
     * Uses ID, so records with the same ID collapse in hash sets.
     */
    @Override
    public int hashCode() {
        return ID;
    }
}
