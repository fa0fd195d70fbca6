/*
 * Describes one generated form field: its type, required flag, options and checked value, together
 * with the TextView bound to it.
 */
package com.ixrirel.elvshi.pojo;

import android.widget.TextView;

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.StringUtil;

import java.io.Serializable;

/**
 * 动态表单项 生成
 */

public class DynamicFormField implements Serializable {
    public int Type;            // 0 文本框      1 弹出选择文本框       2 时间选择框      3 下拉框
    public int Must;            // 1 必填   0 选填      (必填选填都会生成,但会在前面标注)

    /**
     * 名称 用于生成hintStr, 也对应程序逻辑
     */
    public String Name;

    public String CkValue;        // 选中值   若为新增则无选中值
    public String ColumnName;
    public DynamicFieldValue[] Values;


    /**
     * Marked transient so serialization skips the view. After deserializing, it is null until it
     * is set again.
     */
    public transient TextView view;

    /**
     * 适用于 下拉列表，获取值类项的  "选中的value"
     */
    public DynamicFieldValue getCheckedValue() {
        if (Type != 3) {
            LogUtil.e("非下拉框，不能获取选中Value");
            return null;
        }

        if (StringUtil.isBlank(CkValue) || Values == null) {
            return null;
        }

        // Compares CkValue with each option's Values, ignoring case, and returns the first match.
        // If no option matches, it falls through to null.
        for (DynamicFieldValue value : Values) {
            if (CkValue.equalsIgnoreCase(value.Values)) {
                return value;
            }
        }

        return null;
    }

    public String getHintStr() {
        // Only Must equal to 0 adds the (选填) suffix. Any other value, such as 1, gives 请选择
        // followed by Name alone.
        boolean mustFill = Must == 0;
        return String.format("请选择%s%s"
                    , Name, mustFill ? "(选填)" : "");

    }
}
