/*
 * Shows finished projects as tabs of list fragments inside one container, switching between them
 * by hiding the current fragment and adding or showing the chosen one.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.HashMap;

public class XtHistoryActivity extends BaseActivity {
    public static final int BASE_FLAG = 0;
    public View backView;
    public TextView titleView;
    public RadioGroup tabGroup;

    public HashMap fragmentCache;
    public Fragment currentFragment;

    /**
     * Looks up the tab's fragment in the cache, then by tag in the fragment manager for fragments
     * restored after recreation, and only then creates a list fragment with Type set to the tag
     * and State "2". For example, showTab("1") followed by showTab("2") adds both fragments; going
     * back to "1" hides "2" and shows the cached "1"; repeating the current tag does nothing.
     */
    public final void showTab(String tag) {
        Fragment fragment = (Fragment) fragmentCache.get(tag);
        if (fragment == null) {
            fragment = getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment == null) {
                Bundle args = new Bundle();
                args.putString("Type", tag);
                args.putString("State", "2");
                fragment = Fragment.instantiate(this, XtProjectListFragment.class.getName(), args);
            }
            fragmentCache.put(tag, fragment);
        }

        if (currentFragment != fragment) {
            androidx.fragment.app.FragmentManager manager =  getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = manager.beginTransaction();

            if (currentFragment != null) {
                ft.hide(currentFragment);
            } else {
                hideRestoredFragments(manager, ft, fragment, R.id.fragment_container);
            }
            currentFragment = fragment;

            if (!fragment.isAdded()) {
                ft.add(R.id.fragment_container, fragment, tag);
                ft.commit();
            } else {
                ft.show(fragment);
                ft.commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // showTab reads this map, so it must not run before this point.
        fragmentCache = new HashMap();
    }

}
