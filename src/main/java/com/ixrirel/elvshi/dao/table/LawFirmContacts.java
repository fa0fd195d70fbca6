/*
 * Maps one row of law_firm_contacts, a contact with name, position, phone, fax, organisation and
 * department fields. ORMLite stores each field under the given column name, Gson reads Make
 * through FormatStringJsonAdapter, and Serializable lets the object be passed whole. The helpers
 * give an index letter from EnName and test the contact against one keyword.
 */
package com.ixrirel.elvshi.dao.table;

import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

/**
 * 律所内部联系人
 */
@DatabaseTable(tableName = "law_firm_contacts")
public class LawFirmContacts implements Serializable {
    /**
     * ID is the primary key; SQLite does not generate it, so the caller's value is stored.
     */
    @DatabaseField(id = true)
    public int ID; // 联系人ID
    @DatabaseField(columnName = "full_name")
    public String FullName; // 中文全称
    @DatabaseField(columnName = "en_name", index = true)
    public String EnName; // 英文别名
    @DatabaseField(columnName = "address")
    public String Address; // 地址
    @DatabaseField(columnName = "email")
    public String Email; // 邮箱
    @DatabaseField(columnName = "zhi_wei")
    public String ZhiWei; // 职位
    @DatabaseField(columnName = "mobile")
    public String Mobile; // 手机号
    @DatabaseField(columnName = "phone")
    public String Phone; // 电话
    @DatabaseField(columnName = "fax")
    public String Fax; // 传真
    @DatabaseField(columnName = "com_name")
    public String ComName; // 所在机构名字
    @DatabaseField(columnName = "department")
    public String Department; // 所在部门
    @JsonAdapter(FormatStringJsonAdapter.class)
    @DatabaseField(columnName = "make")
    public String Make; // 描述
    @DatabaseField(columnName = "web_url")
    public String WebUrl; // 网址
    /**
     * QQ and IsDelete are package-private, so code outside this package cannot read them directly,
     * although ORMLite still stores them.
     */
    @DatabaseField(columnName = "qq")
    String QQ; // qq
    @DatabaseField(columnName = "update_time")
    public String Addtime; // 开始时间
    @DatabaseField(columnName = "is_delete")
    int IsDelete;

    public String getFirstChar() {
        // Gives "#" for an empty or digit-led EnName, and otherwise the upper-cased first
        // character: "bob" gives "B", "9to5" gives "#".
        if(TextUtils.isEmpty(EnName)) return "#";
        char first = EnName.charAt(0);
        if(Character.isDigit(first)) return "#";
        return String.valueOf(first).toUpperCase();
    }

    public boolean checkKeyword(String keyword) {
        // An empty keyword matches everyone. Otherwise it is lower-cased and searched in FullName,
        // then in EnName: "WANG" matches an EnName of "Wang Lei".
        if(TextUtils.isEmpty(keyword)) return true;
        keyword = keyword.toLowerCase();
        if(FullName.toLowerCase().contains(keyword)) return true;
        return EnName.toLowerCase().contains(keyword);
    }
}
