/*
 * A Saripaar rule that makes an EditText on Office41_2Activity required only under a condition,
 * depending on the text of another field on that page. isValid computes the result and leaves the
 * failure text in message, which getMessage returns.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.QuickRule;

import consts.CaseColsHolder;

public final class OfficeFieldRule extends QuickRule<EditText> {

    /**
     * 0 表示 zfbz 不为第二个选项时，输入不能为空且必须为数字
     * 其它 表示 sffs 为第五个选项时，输入不能为空
     */
    public final int kind;
    public final Office41_2Activity activity;
    /**
     * Holds the text of the last failure; it is not cleared when a later check passes.
     */
    public String message;

    public OfficeFieldRule(Office41_2Activity activity, int type) {
        kind = type;
        this.activity = activity;
    }

    @Override
    public boolean isValid(EditText view) {
        boolean valid = false;

        switch (kind) {
            case 0:
                String val = activity.zfbz.getText().toString();
                // Kind 0 skips the check when zfbz shows zfbzOptions[1]. For any other value the
                // field must be non-empty and parse with Double.valueOf, so 12.5 passes and abc
                // fails with 必须为数字.
                if (!Office41_2Activity.zfbzOptions[1].equals(val)) {
                    val = view.getText().toString();
                    if (TextUtils.isEmpty(val)) {
                        message = "不能为空";
                    } else {
                        try {
                            // Double.valueOf also accepts surrounding blanks and forms such as 1e3
                            // or NaN.
                            Double.valueOf(val);
                            valid = true;
                        } catch (Exception e) {
                            message = "必须为数字";
                        }
                    }
                } else {
                    valid = true;
                }
                break;
            default:
                val = activity.sffs.getText().toString();
                // The field is required only when sffs equals CaseColsHolder.titles[4], and then
                // any non-empty text passes.
                if (CaseColsHolder.titles[4].equals(val)) {
                    val = view.getText().toString();
                    if (TextUtils.isEmpty(val)) {
                        message = "不能为空";
                    } else {
                        valid = true;
                    }
                } else {
                    valid = true;
                }
                break;
        }

        return valid;
    }

    @Override
    public String getMessage(Context ctx) {
        return message;
    }

}
