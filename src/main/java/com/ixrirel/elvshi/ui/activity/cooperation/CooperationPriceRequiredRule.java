/*
 * Saripaar rule that makes a TitleEditText required only for some price types chosen on
 * CooperationPublishActivity. Both isValid overloads cast their argument to TitleEditText and pass
 * it to validateText, which reads the YesNo stored as the priceType field's tag. With ruleType 0
 * the field may be empty only when that id is 1; with any other ruleType, only when the id is 0.
 * For example, ruleType 0 with id 2 rejects an empty field.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.QuickRule;

public final class CooperationPriceRequiredRule extends QuickRule {
    public final int ruleType;
    
    public final CooperationPublishActivity activity;
    
    public CooperationPriceRequiredRule(CooperationPublishActivity activity, int ruleType) {
        this.ruleType = ruleType;
        this.activity = activity;
    }
    
    @Override
    public final boolean isValid(View view) {
        switch (ruleType) {
            case 0:
                return validateText((TitleEditText) view);
            default:
                return validateText((TitleEditText) view);
        }
    }
    
    @Override
    public final boolean isValid(Object paramObject) {
        switch (ruleType) {
            case 0:
                return validateText((TitleEditText) paramObject);
            default:
                return validateText((TitleEditText) paramObject);
        }
    }
    
    public final boolean validateText(TitleEditText editText) {
        switch (ruleType) {
            case 0:
                // The priceType tag must already hold a YesNo; the publish dialog listener sets it
                // when a price type is picked.
                return ((YesNo) activity.priceType.getTag()).id != 1 ?
                        !TextUtils.isEmpty(editText.getValue().toString()) :
                        true;
            
            default:
                return ((YesNo) activity.priceType.getTag()).id != 0 ?
                        !TextUtils.isEmpty(editText.getValue().toString()) :
                        true;
        }
    }
    
    @Override
    public final String getMessage(Context paramContext) {
        return "不能为空";
    }
}
