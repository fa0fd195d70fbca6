/*
 * Serializable record; Gson reads and writes only Des through FormatStringJsonAdapter, the rest by
 * field name.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

public class Notice implements Serializable {
    public int ID;
    public String Title;
    public String Addtime;
    public int Uid;
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Des;
    public int Cols;
    public String BegTime;

}
