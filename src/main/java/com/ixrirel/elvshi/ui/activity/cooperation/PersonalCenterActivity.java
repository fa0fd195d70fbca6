/*
 * Hosts the personal center's tabs in one container and switches between fragments by class,
 * keeping one instance per class. switchFragment looks first in its cache, then for a fragment the
 * FragmentManager still holds under the class name as tag, and otherwise creates a new one. It
 * then hides the current fragment and shows or adds the requested one in a single transaction.
 * fragmentCache must be created before the first switch.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

public class PersonalCenterActivity extends BaseActivity {
    public static final int TYPE_DEFAULT;
    public View backView;
    public TextView titleView;
    public TextView rightText;
    public RadioGroup tabGroup;

    /**
     * Maps a fragment class to its single instance. The map is raw, so lookups are cast to
     * Fragment.
     */
    public HashMap fragmentCache;
    public Fragment currentFragment;

    static {
        TYPE_DEFAULT = 0;
    }

    public final void switchFragment(Class fragmentClass) {
        Fragment currentFragment;
        Fragment fragment = (Fragment)(this.fragmentCache.get(fragmentClass));
        if(fragment == null) {
            // After the activity is recreated, the manager may still hold a fragment added under
            // this tag, and reusing it avoids a second copy in the container.
            fragment = this.getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
            if(fragment == null) {
                // Fragment.instantiate creates the class through its public no-argument
                // constructor, with no arguments bundle.
                fragment = Fragment.instantiate(this, fragmentClass.getName(), null);
            }
            this.fragmentCache.put(fragmentClass, fragment);
        }

        // Switching to the fragment already shown does nothing, so no empty transaction is
        // committed.
        if(this.currentFragment != fragment) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if((currentFragment = this.currentFragment) != null) {
                transaction.hide(currentFragment);
            } else {
                // With no current fragment yet, the manager, the transaction, the target and the
                // container id go to hideRestoredFragments instead of a single hide.
                hideRestoredFragments(fragmentManager, transaction, fragment, R.id.fragment_container);
            }

            this.currentFragment = fragment;
            // A fragment added before is only shown. One not yet added is added under its class
            // name, the same tag that findFragmentByTag looks up.
            if(fragment.isAdded()) {
                transaction.show(fragment);
                transaction.commit();
                return;
            }

            transaction.add(R.id.fragment_container, fragment, fragmentClass.getName());
            transaction.commit();
        }
    }

}
