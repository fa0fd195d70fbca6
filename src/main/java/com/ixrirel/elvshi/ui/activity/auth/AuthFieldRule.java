/*
 * A Saripaar rule whose check and message depend on the type given at construction. Type 0 passes
 * when the ImageView carries any tag under headerImageTag. Types 1 to 5 defer to validateForm on
 * the form fragment of the matching Office41 activity. Every other type checks the EditText text
 * with IdCardValidator. The view and activity handed in must suit the type, since each branch
 * casts them.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.office.Office41_1Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_2Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_3Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_4Activity;
import com.ixrirel.elvshi.ui.activity.office.Office41_5Activity;
import com.mobsandgeeks.saripaar.QuickRule;
import idcard.IdCardValidator;

public final class AuthFieldRule extends QuickRule<View> {

    public final int ruleType;
    public final BaseActivity activity;

    public AuthFieldRule(BaseActivity activity, int ruleType) {
        super();
        this.ruleType = ruleType;
        this.activity = activity;
    }

    @Override
    public final boolean isValid(View value) {
        switch (ruleType) {
            case 0:
                // Only the presence of the tag is checked, not its type or content.
                return ((ImageView) value).getTag(R.id.headerImageTag) != null;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                return checkSection();
            default:
                return IdCardValidator.isValid(((EditText) value).getText().toString());
        }
    }

    @Override
    public final String getMessage(Context context) {
        switch (ruleType) {
            case 0:
                return "请选择头像";
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // Types 1 to 5 return an empty message, so a failure from them carries no text of
                // its own.
                return "";
            default:
                return "身份证号码格式不正确";
        }
    }

    /**
     * Reached only from isValid for types 1 to 5. Each branch casts the stored activity to the
     * Office41 class of the same number, so a mismatched activity throws ClassCastException; type
     * 5 takes the default branch.
     */
    public final boolean checkSection() {
        switch (ruleType) {
            case 1:
                return ((Office41_1Activity) activity).formFragment.validateForm();
            case 2:
                return ((Office41_2Activity) activity).formFragment.validateForm();
            case 3:
                return ((Office41_3Activity) activity).formFragment.validateForm();
            case 4:
                return ((Office41_4Activity) activity).formFragment.validateForm();
            default:
                return ((Office41_5Activity) activity).formFragment.validateForm();
        }
    }
}
