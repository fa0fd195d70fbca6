package toolbar;

import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;

import androidx.drawerlayout.widget.DrawerLayout;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity;

/**
 * Title bar of the personal finance list: position 0 (back) closes the screen, any other position
 * (the search icon) unlocks the right-hand search drawer and opens it.
 */
public final class ToolbarClickListener implements View.OnClickListener {

    public final int position;
    public final PersonalFinanceListActivity activity;

    public ToolbarClickListener(PersonalFinanceListActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (position == 0) {
            int flag = PersonalFinanceListActivity.DEFAULT_FLAG;
            activity.finish();
            return;
        }
        activity.drawerLayout.openDrawer(GravityCompat.END);
        activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.RIGHT);
    }
}
