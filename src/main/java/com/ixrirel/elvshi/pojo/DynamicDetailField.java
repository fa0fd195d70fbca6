/*
 * Describes one field of a detail view. getColumnValue reads the field named by ColumnName from
 * any object through RefUtil and turns it into display text. If ValueFormat is set, the text is
 * passed through it first.
 */
package com.ixrirel.elvshi.pojo;

import com.android.agnetty.utils.RefUtil;
import com.android.agnetty.utils.StringUtil;

/**
 * 动态表单项
 */


public class DynamicDetailField {
    public int Type;            // 0 文本框      1 弹出选择文本框
    /**
     * 名称 程序逻辑用
     */
    public String Name;
    /**
     * 列名
     */
    public String ColumnName;
    /**
     * 值的显示格式化, 可以包含%s 也可不包含
     * 值本身来自 object 的 ColumnName 字段并转为String
     */
    public String ValueFormat;

    public DynamicDetailField(int type, String name, String columnName) {
        Type = type;
        Name = name;
        ColumnName = columnName;
    }

    public DynamicDetailField(int type, String name, String columnName, String valueFormat) {
        this(type, name, columnName);
        ValueFormat = valueFormat;
    }

    /**
     * Returns an empty string when the field value is null or when reading or formatting it
     * throws. A non-empty value is put through String.format, so ValueFormat "%s元" with 30 gives
     * "30元". An empty value skips formatting.
     */
    public String getColumnValue(Object object) {
        try {
            Object val = RefUtil.getField(object, ColumnName);
            if (val == null) {
                return "";
            }

            String valStr = val.toString();
            if (StringUtil.isNotEmpty(valStr) && ValueFormat != null) {
                valStr = String.format(ValueFormat, val + "");
            }

            return valStr;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
