package plugin;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a product-id field of the location kit's ProductId with the class names of the providers
 * that serve that product; MultiKindHelper.loadProviders reads it by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ProviderPaths {
    String[] paths();
}
