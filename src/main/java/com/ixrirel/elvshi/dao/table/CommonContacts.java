/*
 * Maps one row of the common_contacts table, holding a name, pinyin, phone numbers and an image
 * URL, and filters such a row by keyword.
 */
package com.ixrirel.elvshi.dao.table;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 常用联系人
 */
@DatabaseTable(tableName = "common_contacts")
public class CommonContacts {
    /**
     * SQLite generates this row key on insert; contactsId is stored in a separate column.
     */
    @DatabaseField(generatedId = true)
    public int id; // id
    @DatabaseField
    public int contactsId; // 联系人ID
    @DatabaseField
    public int contactsType; // 联系人分类
    @DatabaseField(index = true)
    public String name; // 联系人名字
    @DatabaseField
    public String pinyin; // 姓名拼音
    @DatabaseField
    public String mobile; // 手机号码
    @DatabaseField
    public String phone; // 固定电话
    @DatabaseField
    public String imageUrl; //头像
    @DatabaseField(columnName = "update_time")
    public String updateTime; // 更新时间

    /**
     * 检测联系人关键字
     */
    public boolean checkKeyword(String keyword) {
        // A null or empty keyword matches every contact. Otherwise the keyword is lower-cased and
        // looked for in name, then in pinyin: "zh" matches a pinyin of "Zhang San".
        if (TextUtils.isEmpty(keyword)) return true;
        keyword = keyword.toLowerCase();

        if (name.toLowerCase().contains(keyword)) return true;
        return pinyin.toLowerCase().contains(keyword);
    }

}
