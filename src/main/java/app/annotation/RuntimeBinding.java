/*
 * Marker annotation with no members, kept at run time so reflection can see it.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeBinding {

}
