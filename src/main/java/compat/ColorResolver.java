/*
 * Static helpers that look up a colour or drawable resource through the context's Resources,
 * passing the context's current theme so theme attributes inside the resource are resolved.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Colours and drawables from resources, resolved against the context's theme.
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    public static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes, context.getTheme());
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return context.getResources().getDrawable(drawableRes, context.getTheme());
    }
}
