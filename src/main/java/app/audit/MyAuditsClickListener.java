/*
 * Shared click handler for MyAuditsActivity whose behaviour is picked by action. Action 0 finishes
 * the activity; any other value opens the drawer on the end side and sets the right edge to
 * LOCK_MODE_UNLOCKED so the user can also swipe it.
 */
package app.audit;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import com.ixrirel.elvshi.ui.activity.auditing.MyAuditsActivity;
import androidx.core.view.GravityCompat;

public final class MyAuditsClickListener implements View.OnClickListener {
    public final int action;
    public final MyAuditsActivity activity;

    public MyAuditsClickListener(MyAuditsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                int code = MyAuditsActivity.DEFAULT_CONST;
                this.activity.finish();
                return;
            }
            default: {
                MyAuditsActivity act = this.activity;
                act.drawerLayout.openDrawer(GravityCompat.END);
                act.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
            }
        }
    }
}
