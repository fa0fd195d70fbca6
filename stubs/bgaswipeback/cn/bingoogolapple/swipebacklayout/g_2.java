/*
 * Stand-in for BGASwipeBackLayout's process-wide manager (the library is not served by any
 * registry), under the name the app uses: the singleton c, registered by the Application for the
 * activity lifecycle. It keeps b, the view classes that handle horizontal drags themselves (a
 * swipe that starts on one of them is left to it).
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public final class g_2 implements Application.ActivityLifecycleCallbacks {
    public static final g_2 c = new g_2();

    public final Set<Class<? extends View>> b = new HashSet<>();

    private g_2() {
    }

    boolean handlesDragItself(View view) {
        for (Class<? extends View> cls : b) {
            if (cls.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
