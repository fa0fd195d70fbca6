/*
 * Routes a title-bar click of the all-cases list by its fixed code: one instance ends the screen,
 * the other opens the right-hand search drawer, whose relocking after it closes is left to the
 * drawer's own listener.
 */
package app.adapter2;

import android.view.View;

import androidx.core.view.GravityCompat;

import androidx.drawerlayout.widget.DrawerLayout;
import com.ixrirel.elvshi.ui.activity.allcase.AllCaseListActivity;

/** The title bar of the all-cases list: 0 goes back, any other code opens the search drawer. */
public final class NavClickListener implements View.OnClickListener {

    public final AllCaseListActivity activity;
    public final int code;

    public NavClickListener(AllCaseListActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View v) {
        if (code == 0) {
            activity.finish();
        } else {
            // The drawer is normally kept locked closed, so it is unlocked before opening; this
            // lets the user swipe or tap it shut while it is open.
            activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
            activity.drawerLayout.openDrawer(GravityCompat.END);
        }
    }
}
