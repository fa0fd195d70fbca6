/*
 * Base for the knowledge library screen, holding its header views, the tab group and a per-class
 * fragment cache that switchFragment uses to swap which fragment is visible in fragment_container.
 */
package com.ixrirel.elvshi.ui.activity.library;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

public class KnowledgeLibraryActivity extends BaseActivity {

    public View backButton;
    public TextView titleView;
    public ImageView rightButton;

    public RadioGroup tabGroup;

    /**
     * Maps a fragment Class to its instance; the subclass creates it in bindViews, and it must
     * exist before switchFragment runs.
     */
    public HashMap fragmentCache;
    public Fragment currentFragment;

    // Shows the cached fragment of the given class, creating it on first use, and hides the current one.
    public final void switchFragment(Class fragmentClass) {
        Fragment fragment = (Fragment) fragmentCache.get(fragmentClass);
        if (fragment == null) {
            // Looking up by the class-name tag reuses a fragment the manager already holds, such
            // as one restored with the activity, instead of adding a duplicate.
            fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
            if (fragment == null)
                fragment = Fragment.instantiate(this, fragmentClass.getName(), null);
            fragmentCache.put(fragmentClass, fragment);
        }
        if (currentFragment != fragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // On the first switch there is nothing to hide, so hideRestoredFragments gets the
            // manager, the transaction and the target fragment instead.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            } else {
                hideRestoredFragments(fragmentManager, transaction, fragment, R.id.fragment_container);
            }

            currentFragment = fragment;
            // An attached fragment is only shown; a new one is added under its class name, which
            // is the tag later lookups search for.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fragment_container, fragment, fragmentClass.getName());
            }
            transaction.commit();
        }
    }


}
