/*
 * Routes clicks for AllJobLogListActivity by the action code fixed at construction. Code 0
 * finishes the activity, and any other code opens the end-side drawer and unlocks its right edge.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.view.Gravity;
import android.view.View;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public final class AllJobLogClickListener
    implements android.view.View.OnClickListener
{

    public final int action;
    public final AllJobLogListActivity activity;

    public AllJobLogClickListener(AllJobLogListActivity alljoblogactivity, int i)
    {
        action = i;
        activity = alljoblogactivity;
    }

    @Override
    public final void onClick(View view)
    {
        int i = action;
        AllJobLogListActivity alljoblogactivity = activity;
        switch (i)
        {
        case 0:
        {
            int j = AllJobLogListActivity.DEFAULT_GROUP_ID;
            alljoblogactivity.finish();
            return;
        }
        default:
            // Any action value other than 0 lands here, not only 1. Unlocking after opening also
            // lets the user drag the drawer by gesture.
            alljoblogactivity.drawerLayout.openDrawer(GravityCompat.END);
            alljoblogactivity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
            return;
        }
    }
}
