/*
 * Validates fields marked OptionalPhone: a null or empty string passes outright, and any other
 * text goes to the shared PhoneValidator instance.
 */
package com.ixrirel.elvshi.ui.validation;

import android.text.TextUtils;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class OptionalPhoneRule extends AnnotationRule<OptionalPhone, String> {
    @Override // com.mobsandgeeks.saripaar.Rule
    public boolean isValid(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return PhoneValidator.getInstance().isValid(str);
    }

    public OptionalPhoneRule(OptionalPhone optionalPhone) {
        super(optionalPhone);
    }
}
