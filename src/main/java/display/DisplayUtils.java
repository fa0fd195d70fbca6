package display;

import android.content.Context;
import android.util.DisplayMetrics;

import image.ImageLoader;

/**
 * Reads the screen's size and density into the metrics the app keeps in ImageLoader (which
 * AppApplication also fills at start), for the screen that is showing now.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    /** Reads the display of context; metrics, when given, are used instead. */
    public static void init(Context context, DisplayMetrics metrics) {
        DisplayMetrics dm = metrics != null ? metrics : context.getResources().getDisplayMetrics();
        ImageLoader.screenWidth = dm.widthPixels;
        ImageLoader.screenHeight = dm.heightPixels;
        ImageLoader.density = dm.density;
        ImageLoader.scaledDensity = dm.scaledDensity;
        ImageLoader.xdpi = dm.xdpi;
        ImageLoader.ydpi = dm.ydpi;
        ImageLoader.densityDpi = dm.densityDpi;
    }
}
