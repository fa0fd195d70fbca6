/*
 * Handles toolbar clicks on the case list screen: position 0 finishes the activity, and any other
 * position opens the end-side drawer and unlocks the right drawer.
 */
package app.adapter2;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import com.ixrirel.elvshi.ui.activity.allcase.SelectAllCaseActivity;
import androidx.core.view.GravityCompat;

public final class ToolbarClickListener implements android.view.View.OnClickListener {

    public final int position;

    public final SelectAllCaseActivity activity;

    public ToolbarClickListener(SelectAllCaseActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.position != 0) {
            this.activity.drawerLayout.openDrawer(GravityCompat.END);
            // Unlocking after opening lets the user swipe the drawer shut or open again. END and
            // RIGHT are the same side only in left-to-right layouts.
            this.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
            return;
        }
        int status = SelectAllCaseActivity.DEFAULT_TYPE;
        this.activity.finish();
    }
}
