/*
 * Click handler for an AuditingListActivity whose behaviour is fixed by a type code: type 0
 * finishes the activity, and any other type opens its filter drawer.
 */
package app.audit;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingListActivity;
import androidx.core.view.GravityCompat;

public final class AuditingListClickListener implements View.OnClickListener {

    public final AuditingListActivity activity;
    /**
     * Compared only against 0 in onClick, so every non-zero value acts the same.
     */
    public final int clickType;

    public AuditingListClickListener(AuditingListActivity activity, int type) {
        this.clickType = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (clickType) {
            case 0:
                activity.finish();
                break;
            default:
                // Opens the filter drawer and unlocks it, so it can be swiped closed.
                activity.drawerLayout.openDrawer(GravityCompat.END);
                activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
                break;
        }
    }
}
