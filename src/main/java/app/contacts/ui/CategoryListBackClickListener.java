/*
 * The listener's action code picks one of two outcomes, and the clicked view is ignored. Action 0
 * closes the screen. Every other value calls startForResult(-1) on an ActivityLauncher built with
 * code 10, so unknown codes also launch.
 */
package app.contacts.ui;

import android.app.Activity;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity;

/**
 * Click handlers of PublicContactsCategoryListActivity:
 * case 0 finishes the activity, otherwise the add screen is launched.
 */
public final class CategoryListBackClickListener implements View.OnClickListener {
    public final PublicContactsCategoryListActivity activity;
    /**
     * Fixed at construction; separate buttons need separate instances to get different branches.
     */
    public final int action;

    public CategoryListBackClickListener(PublicContactsCategoryListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                String[] arrayOfString1 = PublicContactsCategoryListActivity.CONTACT_COLUMNS;
                activity.finish();
                break;
            default:
                String[] arrayOfString2 = PublicContactsCategoryListActivity.CONTACT_COLUMNS;
                activity.getClass();
                int i = PublicContacterAddActivity_.INITIAL_CODE;
                // Any non-zero action lands here, for example 1 or 7 alike.
                new ActivityLauncher(activity, 10).startForResult(-1);
                break;
        }
    }
}
