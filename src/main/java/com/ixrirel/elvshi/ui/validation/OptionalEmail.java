package com.ixrirel.elvshi.ui.validation;

import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field annotation for an e-mail address that may be left empty. It is checked by
 * OptionalEmailRule; allowLocal also accepts addresses at a single-label host.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@ValidateUsing(OptionalEmailRule.class)
public @interface OptionalEmail {
    boolean allowLocal() default false;

    String message() default "Invalid email";

    int messageResId() default -1;

    int sequence() default -1;
}
