/*
 * One listener class serves more than one button. The action code fixed in the constructor picks
 * the branch in onClick, and the clicked view is ignored. The non-zero branch hands the work to an
 * ActivityLauncher built with code 10 and calls startForResult with -1.
 */
package app.contacts.ui;

import android.app.Activity;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity;

/**
 * Click handlers of PublicContactsCategoryActivity:
 * case 0 finishes the activity, otherwise the add screen is launched.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final PublicContactsCategoryActivity activity;
    /**
     * Set once per instance, so each button that needs a different branch gets its own listener.
     */
    public final int action;

    public CategoryClickListener(PublicContactsCategoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        int action = this.action;
        Activity activity = this.activity;
        switch (action) {
            case 0:
                int i1 = PublicContactsCategoryActivity.DEFAULT_CATEGORY_ID;
                activity.finish();
                break;
            default:
                int i2 = PublicContactsCategoryActivity.DEFAULT_CATEGORY_ID;
                activity.getClass();
                int i3 = PublicContacterAddActivity_.INITIAL_CODE;
                // Every action other than 0 reaches this branch, so an unexpected value such as 5
                // also launches.
                new ActivityLauncher(activity, 10).startForResult(-1);
                break;
        }
    }
}
