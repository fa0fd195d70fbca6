/*
 * Serializable record with public fields only, linking Uid, CaseId and Cid to Des and two time
 * strings.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class FuWu implements Serializable {

    public int ID;
    public int Uid;
    public String CaseId;
    public String Des;
    public int Cid;
    public String STime;
    public String AddTime;
    public String CustName;
}
