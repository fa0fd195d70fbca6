/*
 * Validation rule for the self-reported duration. It reads the hours field zbsc_xs and the minutes
 * field zbsc_fz from the activity, not from the view it is attached to. The rule passes when
 * either field has any text and otherwise returns a fixed message. Both overloads of isValid cast
 * their argument to EditText and pass it on, and every mode gives the same result.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.QuickRule;

public final class JobLogTimeRule extends QuickRule {
    public final JobLogAddActivity activity;
    public final int mode;


    public JobLogTimeRule(JobLogAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public String getMessage(Context context) {
        return "自报时长不能为空";
    }


    @Override
    public boolean isValid(View view) {
        switch (this.mode) {
            case 0:
                // The rule must be attached to an EditText; any other view fails the cast.
                return this.isValid((EditText) view);
            default:
                return this.isValid((EditText) view);
        }
    }

    @Override
    public boolean isValid(Object view) {
        switch (this.mode) {
            case 0:
                return this.isValid((EditText) view);
            default:
                return this.isValid((EditText) view);
        }
    }

    public boolean isValid(EditText editText) {

        boolean valid;
        switch (this.mode) {
            case 0:
                // The concatenation is non-empty when either field is. "" + "30" passes, "" + ""
                // fails, and text like "abc" also passes here; JobLogValidationListener later
                // treats that text as 0.
                valid = StringUtil.isNotEmpty(AaseActivity.getTextString(this.activity.zbsc_xs) + AaseActivity.getTextString(this.activity.zbsc_fz));
                break;
            default:
                valid = StringUtil.isNotEmpty(AaseActivity.getTextString(this.activity.zbsc_xs) + AaseActivity.getTextString(this.activity.zbsc_fz));
        }

        return valid;
    }
}
