package helper;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * Small view styling helpers for screens.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Shows the text of a link-like TextView (such as the login mode switch) underlined. Does
     * nothing when the layout lacks the view.
     */
    public static void styleText(Activity activity, TextView view) {
        if (view == null) {
            return;
        }
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
