/*
 * Maps one row of customer_contacts, with ORMLite storing each field under its snake_case column
 * name and Gson reading Make through FormatStringJsonAdapter. Serializable lets the whole object
 * be passed as one value. The helpers test the contact against several keywords and derive an
 * index letter from EnName.
 */
package com.ixrirel.elvshi.dao.table;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

@DatabaseTable(tableName = "customer_contacts")
public class CustomerContacts implements Serializable {
    /**
     * ID is the primary key, and SQLite does not generate it, so the value set on the object is
     * the one stored.
     */
    @DatabaseField(id = true)
    public int ID; // 联系人ID
    @DatabaseField(columnName = "full_name")
    public String FullName; // 中文全称
    @DatabaseField(columnName = "en_name", index = true)
    public String EnName; // 英文别名
    @DatabaseField(columnName = "province")
    public String Province; // 省
    @DatabaseField(columnName = "city")
    public String City; // 市
    @DatabaseField(columnName = "mobile")
    public String Mobile; //手机号
    @DatabaseField(columnName = "phone")
    public String Phone; //电话
    @DatabaseField(columnName = "address")
    public String Address; //地址
    @DatabaseField(columnName = "web_url")
    public String WebUrl; //网址
    @JsonAdapter(FormatStringJsonAdapter.class)
    @DatabaseField(columnName = "make")
    public String Make; //描述
    @DatabaseField(columnName = "email")
    public String Email; //邮箱
    @DatabaseField(columnName = "yw_ren")
    public String YwRen; //业务人
    @DatabaseField(columnName = "zhi_wei")
    public String YwRenZhiWu; //业务人职位
    @DatabaseField(columnName = "fz_ren")
    public String FzRen; //律师
    @DatabaseField(columnName = "yingxiangli")
    public String YingXiangLi; //影响力
    @DatabaseField(columnName = "update_time")
    public String Addtime; // 开始时间
    @DatabaseField(columnName = "is_delete")
    int IsDelete;

    public boolean checkKeywords(String... keywords) {
        // A null array matches everything. Otherwise the contact matches when any one of FullName,
        // YwRen or FzRen contains all of the words.
        if(keywords == null) return true;
        return checkIncludeKeywords(FullName, keywords) || checkIncludeKeywords(YwRen, keywords) || checkIncludeKeywords(FzRen, keywords);
    }

    private boolean checkIncludeKeywords(String one, String[] keywords) {
        // A null or empty field never matches. The field is lower-cased but each word is compared
        // as given, so only lower-case words match regardless of case: {"li","ming"} matches "Li
        // Ming", while {"Li"} does not. An empty array matches any non-empty field.
        if(TextUtils.isEmpty(one)) return false;
        if(keywords == null) return true;
        boolean result = true;
        for(String word : keywords) {
            if(!one.toLowerCase().contains(word)) {
                result = false;
                break;
            }
        }
        return result;
    }

    public String getFirstChar() {
        // Gives "#" for an empty EnName or one starting with a digit, and otherwise the
        // upper-cased first character: "alice" gives "A", "9x" gives "#", "-x" gives "-".
        if(TextUtils.isEmpty(EnName)) return "#";
        char first = EnName.charAt(0);
        if(Character.isDigit(first)) return "#";
        return String.valueOf(first).toUpperCase();
    }
}
