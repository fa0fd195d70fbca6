/*
 * Saripaar QuickRule that makes an EditText required only for one customer type, read from the
 * CusTomCols tagged on khnx. Mode 0 applies when validateFirstType is set and that tag's ID is 1.
 * Any other mode applies when validateOtherType is set and the ID is not 1. With no tag on khnx,
 * or with the flag off, the rule always passes.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixrirel.elvshi.pojo.CusTomCols;
import com.mobsandgeeks.saripaar.QuickRule;

public final class RequiredFieldRule extends QuickRule<EditText> {
    public final int mode;
    public String message;
    public final Office_addCustomActivity activity;

    public RequiredFieldRule(Office_addCustomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean isValid(EditText view) {
        switch (mode) {
            case 0: {
                boolean result = false;
                if (activity.validateFirstType) {
                    final Object tag = activity.khnx.getTag();
                    // For example, with validateFirstType true, a khnx tag of ID 1 and empty text,
                    // mode 0 fails. With ID 2, mode 0 passes, while the other mode fails if
                    // validateOtherType is set.
                    result = tag != null && ((CusTomCols) tag).ID == 1;
                }
                if (result && TextUtils.isEmpty(view.getText().toString())) {
                    // message is written only when a check fails, so getMessage returns null until
                    // the first failure.
                    message = "不能为空";
                    return false;
                }
                return true;
            }
            default: {
                boolean result = false;
                if (activity.validateOtherType) {
                    final Object tag = activity.khnx.getTag();
                    // Only the ID comparison differs from mode 0, so the two modes cover
                    // complementary customer types.
                    result = tag != null && ((CusTomCols) tag).ID != 1;
                }
                if (result && TextUtils.isEmpty(view.getText().toString())) {
                    message = "不能为空";
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public String getMessage(Context context) {
        // Every mode returns the message stored by the last failed isValid.
        switch (mode) {
            default:
            case 0:
                return message;
        }
    }
}
