/*
 * Marks a field for ID card validation by OptionalIdCardRule, with -1 as the default for
 * messageResId and sequence. Runtime retention lets Saripaar find it by reflection.
 */
package com.ixrirel.elvshi.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@ValidateUsing(OptionalIdCardRule.class)
public @interface OptionalIdCard {
    String message() default "Invalid email";

    int messageResId() default -1;

    int sequence() default -1;
}
