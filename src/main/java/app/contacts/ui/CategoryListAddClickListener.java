/*
 * Click listener for PublicContactsCategoryListActivity_, with the branch fixed by the
 * constructor's action code and the clicked view ignored. Action 0 calls startForResult(1) on an
 * ActivityLauncher built with code 0. Any other value starts ContactsSearchActivity_ with two
 * extras: the cityButton's current text as "city" and the activity's category as
 * "publicContacterItem".
 */
package app.contacts.ui;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity_;

/**
 * Click handlers of PublicContactsCategoryListActivity_:
 * case 0 launches the city picker, otherwise the contact search opens for the shown city and category.
 */
public final class CategoryListAddClickListener implements View.OnClickListener {
    public final PublicContactsCategoryListActivity_ activity;
    public final int action;

    public CategoryListAddClickListener(PublicContactsCategoryListActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View paramView) {
        int action = this.action;
        PublicContactsCategoryListActivity_ activity = this.activity;
        switch (action) {
            case 0:
                activity.getClass();
                new ActivityLauncher(activity, 0).startForResult(1);
                break;
            default:
                // The city is read at click time, so a city changed after the listener was built
                // is the one passed on.
                String str = AaseActivity.getTextString(activity.cityButton);
                Intent localIntent1 = new Intent(activity, ContactsSearchActivity_.class);
                localIntent1.putExtra("city", str);
                localIntent1.putExtra("publicContacterItem", activity.category);
                // Under the Android Activity contract, a negative request code such as -1 means no
                // result is delivered back to onActivityResult.
                activity.startActivityForResult(localIntent1, -1, null);
                break;
        }
    }
}
