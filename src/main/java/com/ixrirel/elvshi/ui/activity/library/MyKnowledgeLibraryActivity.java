/*
 * Base for the personal knowledge library screen, holding header views, the tab group and a
 * per-class fragment cache. switchFragment swaps the fragment in fragment_container as the shared
 * library screen does, but new instances get an IsMy argument of 1.
 */
package com.ixrirel.elvshi.ui.activity.library;

import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

public class MyKnowledgeLibraryActivity extends BaseActivity {

    public View backButton;
    public TextView titleView;

    public RadioGroup tabGroup;

    public HashMap fragmentCache;
    public Fragment currentFragment;

    // Shows the cached fragment of the given class, creating it on first use with IsMy=1, and hides the current one.
    public final void switchFragment(Class fragmentClass) {
        Fragment fragment = (Fragment) fragmentCache.get(fragmentClass);
        // The IsMy argument only reaches fragments created here; one found by tag keeps the
        // arguments it was created with.
        if (fragment == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("IsMy",1);
            fragment = getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
            if (fragment == null)
                fragment = Fragment.instantiate(this, fragmentClass.getName(), arguments);
            fragmentCache.put(fragmentClass, fragment);
        }
        if (currentFragment != fragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // On the first switch there is no current fragment, so hideRestoredFragments receives
            // the target in place of a plain hide.
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            } else {
                hideRestoredFragments(fragmentManager, transaction, fragment, R.id.fragment_container);
            }

            currentFragment = fragment;
            // An attached fragment is only shown; a new one is added under its class-name tag so
            // the lookup above finds it later.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.fragment_container, fragment, fragmentClass.getName());
            }
            transaction.commit();
        }
    }
}
