/*
 * Marks a field whose phone number is required. It is checked by PhoneRule, which, unlike
 * OptionalPhoneRule, hands even an empty value to the validator.
 */
package com.ixrirel.elvshi.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@ValidateUsing(PhoneRule.class)
public @interface Phone {
    String message() default "Invalid phone number";

    int messageResId() default -1;

    int sequence() default -1;
}
