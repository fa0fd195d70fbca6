/*
 * Saripaar rule for the OptionalEmail annotation: an empty or null value passes. Any other value
 * must satisfy the local-aware email validator when allowLocal() is set, or the standard one
 * otherwise.
 */
package com.ixrirel.elvshi.ui.validation;

import android.text.TextUtils;

import com.mobsandgeeks.saripaar.AnnotationRule;

import validator.EmailValidator;

public class OptionalEmailRule extends AnnotationRule<OptionalEmail, String> {
    @Override // com.mobsandgeeks.saripaar.Rule
    public boolean isValid(String str) {
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return (this.mRuleAnnotation.allowLocal() ? EmailValidator.LOCAL_VALIDATOR : EmailValidator.VALIDATOR).isValid(str);
    }

    public OptionalEmailRule(OptionalEmail optionalEmail) {
        super(optionalEmail);
    }
}
