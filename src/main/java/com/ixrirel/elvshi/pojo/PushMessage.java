/*
 * Record of int and string fields; only Make goes through FormatStringJsonAdapter when Gson
 * processes it.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

public class PushMessage {
    public int ID;
    public String Title;
    public int SCols;
    public int SStat;
    public String Btime;
    public String Etime;
    public String Skey;
    public String Key;
    public int RStat;
    public String AddTime;
    public int Wid;
    public int Uid;
    /**
     * KeyID is a string even though ID is an int.
     */
    public String KeyID;
    public String BtimeTxt;
    public String Url ;
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Make;
}
