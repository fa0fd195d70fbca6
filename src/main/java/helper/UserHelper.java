package helper;

import android.content.Context;

import com.android.agnetty.utils.PrefUtil;
import com.ixrirel.elvshi.pojo.AppGlobal;

import app.order.tabs.SelectListenerHub;
import app.util.misc.DateUtil;

/**
 * Keeps the logged-in user's JSON in the preference current_user_info_key_3.0, from which the
 * next start restores the session; "" clears it.
 */
public final class UserHelper {

    public static final String USER_INFO_KEY = "current_user_info_key_3.0";

    private UserHelper() {
    }

    public static void saveUser(Context context, String userJson) {
        PrefUtil.putString(context, USER_INFO_KEY, userJson == null ? "" : userJson);
    }

    /** Saves AppGlobal.mUser as it is now, or clears the saved user when nobody is logged in. */
    public static void saveCurrentUser(Context context) {
        saveUser(context, AppGlobal.mUser == null ? "" : DateUtil.gson.toJson(AppGlobal.mUser));
    }

    /**
     * Adds a screen that binds its views to the current view hub, so it is set up once its layout
     * is in place.
     */
    public static void register(Object screen) {
        if (screen instanceof views.ViewBinder) {
            SelectListenerHub.addListener((views.ViewBinder) screen);
        }
    }
}
