/*
 * Maps one row of public_contacts, an entry with region and unit ids, phone, fax, address and
 * profile fields. ORMLite stores only the fields marked @DatabaseField, so type, cityMapX and
 * cityMapY are lost on a database round trip, although Java serialization keeps them. The helpers
 * derive an index letter from pinyin, a map position from the two coordinate strings, and whether
 * the entry is a top-level one.
 */
package com.ixrirel.elvshi.dao.table;

import android.text.TextUtils;

import com.android.agnetty.utils.StringUtil;
import com.google.gson.annotations.JsonAdapter;
import com.huawei.hms.maps.model.LatLng;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.ixrirel.elvshi.gson.FormatStringJsonAdapter;

import java.io.Serializable;

import app.util.misc.CoordTransform;

/**
 * 律法界资料库
 */
@DatabaseTable(tableName = "public_contacts")
public class PublicContacts implements Serializable {
    /**
     * SQLite generates uuid as the row key; dbId keeps the record's own id in a separate, non-key
     * column.
     */
    @DatabaseField(generatedId = true)
    public int uuid; // uuid
    @DatabaseField(columnName = "db_id")
    public int dbId; // id （数据库中的id）
    @DatabaseField(columnName = "category_id")
    public int categoryId; // 地区Id
    @DatabaseField(columnName = "group_id")
    public int groupId; // 场所地区组id（机构id）
    @DatabaseField(columnName = "order_id")
    public int orderId; // 排序
    @DatabaseField(columnName = "com_id")
    public int comId;   // 单位id，为0时表示父级
    @DatabaseField(columnName = "full_name", index = true)
    public String fullName; // 中文全称
    @DatabaseField
    public String pinyin; // 英文别名
    @DatabaseField
    public String mobile; // 手机号
    @DatabaseField
    public String phone; // 电话
    @DatabaseField
    public String fenji; // 分机
    @DatabaseField
    public String office; // 总机、传呼
    @DatabaseField
    public String fax; // 传真
    @JsonAdapter(FormatStringJsonAdapter.class)
    @DatabaseField
    public String make; // 描述、简介
    @DatabaseField
    public String email; // 邮箱
    @DatabaseField
    public String address; // 地址
    @DatabaseField(columnName = "zip_code")
    public String zipCode; // 邮编
    @DatabaseField(columnName = "job_name")
    public String jobName; // 职业名称
    @DatabaseField
    public String department; // 所在部门
    @DatabaseField(columnName = "image_url")
    public String imageUrl; //头像
    @DatabaseField(columnName = "com_name")
    public String comName; // 所在机构名字
    @DatabaseField
    public String province; // 省
    @DatabaseField
    public String city; // 市
    @DatabaseField
    public String area; // 区
    @DatabaseField(columnName = "update_time")
    public String updateTime; // 更新时间
    @DatabaseField(columnName = "is_delete")
    public int isDelete; // 标记更新时是否已经删除

    /**
     * The default 0 matches the DEFAULT 0 that onUpgrade uses when it adds this column, so old and
     * new rows both start at 0.
     */
    @DatabaseField(defaultValue = "0")
    public int bought; //是否已购买
    // 地区类型
    public String type;
    public String cityMapX;
    public String cityMapY;

    public String getFirstChar() {
        // Gives "#" when pinyin is empty or starts with a digit, and otherwise the upper-cased
        // first character.
        if(TextUtils.isEmpty(pinyin)) return "#";
        char first = pinyin.charAt(0);
        if(Character.isDigit(first)) return "#";
        return String.valueOf(first).toUpperCase();
    }

    public LatLng getLatLng() {
        // Both strings must be non-empty. cityMapY is read as latitude and cityMapX as longitude,
        // and text that is not a number makes parseDouble throw NumberFormatException.
        if(StringUtil.isNotEmpty(cityMapX) && StringUtil.isNotEmpty(cityMapY)) {
            double lat = Double.parseDouble(cityMapY);
            double lng = Double.parseDouble(cityMapX);
            // The pair 0,0 counts as no position, so it gives null.
            if(lat == 0 && lng == 0) return null;
            // Element 0 of the converted pair becomes the LatLng latitude and element 1 its
            // longitude.
            double[] gcj02 = CoordTransform.bd09ToGcj02(lat, lng);
            return new LatLng(gcj02[0], gcj02[1]);
        } else {
            return null;
        }
    }

    public boolean isOneLevel() {
        // comId 0 with categoryId 12 gives true; comId 0 with categoryId 0 gives false, and so
        // does comId 5 with any categoryId.
        return comId == 0 && categoryId > 0;
    }

    @Override
    public String toString() {
        // Only the id, the two names, phone and update time are printed, not the other contact
        // fields.
        return "id=" + dbId + ", fullName=" + fullName + ", pinyin=" + pinyin + ", phone=" + phone + ", updateTime=" + updateTime;
    }

}
