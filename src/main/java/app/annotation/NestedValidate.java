package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a field whose value is itself an object with constrained fields: the value is validated with
 * its own class's fields, under the owner's name.
 */
@ConstraintMeta
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NestedValidate {

}
