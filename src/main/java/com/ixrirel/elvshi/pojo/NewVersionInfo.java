/*
 * Record whose Mark field passes through FormatStringJsonAdapter under Gson; the other fields map
 * by name.
 */
package com.ixrirel.elvshi.pojo;

import com.google.gson.annotations.JsonAdapter;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

public class NewVersionInfo {
    public int ID;
    public String Number;
    public String AddTime;
    @JsonAdapter(FormatStringJsonAdapter.class)
    public String Mark;
    public String Url;
    public String Size;
    public int Type;
    public int Levels;

}
