package views;

import android.view.View;

/**
 * View measuring helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Measures the view at exactly the given width (in pixels, rounded down) and with an
     * unspecified height, so getMeasuredWidth/getMeasuredHeight reflect that width afterwards.
     */
    public static void measure(float width, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec((int) width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
    }
}
