/*
 * Validates fields marked OptionalIdCard: empty or null input passes, so the field may be left
 * blank, and any other text must pass IdCardValidator.
 */
package com.ixrirel.elvshi.ui.validation;

import android.text.TextUtils;

import com.mobsandgeeks.saripaar.AnnotationRule;

import idcard.IdCardValidator;

public class OptionalIdCardRule extends AnnotationRule<OptionalIdCard, String> {
    @Override // com.mobsandgeeks.saripaar.Rule
    public boolean isValid(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return IdCardValidator.isValid(str);
    }

    public OptionalIdCardRule(OptionalIdCard optionalIdCard) {
        super(optionalIdCard);
    }
}
