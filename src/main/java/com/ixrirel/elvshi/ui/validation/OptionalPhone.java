/*
 * Marks a field for phone validation that allows a blank value, checked by OptionalPhoneRule;
 * runtime retention lets Saripaar read it by reflection.
 */
package com.ixrirel.elvshi.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@ValidateUsing(OptionalPhoneRule.class)
public @interface OptionalPhone {
    String message() default "Invalid phone number";

    int messageResId() default -1;

    int sequence() default -1;
}
