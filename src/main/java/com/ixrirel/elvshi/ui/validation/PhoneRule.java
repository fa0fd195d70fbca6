/*
 * Validates fields marked Phone by passing every value, blank ones included, straight to the
 * shared PhoneValidator.
 */
package com.ixrirel.elvshi.ui.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

public class PhoneRule extends AnnotationRule<Phone, String> {
    @Override // com.mobsandgeeks.saripaar.Rule
    public boolean isValid(String str) {
        return PhoneValidator.getInstance().isValid(str);
    }

    public PhoneRule(Phone phone) {
        super(phone);
    }
}
