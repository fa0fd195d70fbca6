package activityutil;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Steps shared by the screens' own ways of closing (back key, finished swipe-back).
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * Readies the activity for finish(): the soft keyboard is closed, so it does not stay up over
     * the screen the user returns to. The caller finishes the activity itself.
     */
    public static void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
