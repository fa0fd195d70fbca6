/*
 * Click listener for PublicContactsCategoryActivity_, with its branch chosen by the action code
 * given to the constructor. Action 0 calls startForResult(1) on an ActivityLauncher built with
 * code 0. Any other value opens ContactsSearchActivity_ with the cityButton's current text as the
 * "city" extra. Unlike the category list variant, no category extra is sent.
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity_;

/**
 * Click handlers of PublicContactsCategoryActivity_:
 * case 0 launches the city picker, otherwise the contact search opens for the shown city.
 */
public final class CategoryListClickListener implements View.OnClickListener {
    public final PublicContactsCategoryActivity_ activity;
    public final int action;

    public CategoryListClickListener(PublicContactsCategoryActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        int action = this.action;
        PublicContactsCategoryActivity_ activity = this.activity;
        switch (action) {
            case 0:
                activity.getClass();
                new ActivityLauncher(activity, 0).startForResult(1);
                break;
            default:
                // The text is read when the click happens, not when the listener is created.
                String str = AaseActivity.getTextString(activity.cityButton);
                Intent localIntent2 = new Intent(activity, ContactsSearchActivity_.class);
                localIntent2.putExtra("city", str);
                // Request code -1 is negative, so under the Android Activity contract no result
                // comes back to onActivityResult.
                activity.startActivityForResult(localIntent2, -1, null);
                break;
        }
    }
}
