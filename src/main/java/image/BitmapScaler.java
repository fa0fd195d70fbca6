package image;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Bitmap scaling and the view transform setters used by the drawer slide animations.
 */
public final class BitmapScaler {
    private BitmapScaler() {
    }

    /**
     * Scales the bitmap down to fit within maxWidth x maxHeight, keeping its aspect ratio. A
     * bitmap that already fits is returned as it is.
     */
    public static Bitmap scale(Bitmap bitmap, float maxWidth, float maxHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = Math.min(maxWidth / width, maxHeight / height);
        if (ratio >= 1f) {
            return bitmap;
        }
        int w = Math.max(1, Math.round(width * ratio));
        int h = Math.max(1, Math.round(height * ratio));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    public static void setTranslationX(float value, View view) {
        view.setTranslationX(value);
    }

    public static void setPivotX(float value, View view) {
        view.setPivotX(value);
    }

    public static void setPivotY(float value, View view) {
        view.setPivotY(value);
    }

    public static void setScaleX(float value, View view) {
        view.setScaleX(value);
    }

    public static void setScaleY(float value, View view) {
        view.setScaleY(value);
    }
}
