/*
 * Base list screen that owns a side drawer and a per-class cache of fragments, so each fragment
 * class is instantiated at most once per activity.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;

import java.util.HashMap;

public class ZhenChaListActivity extends BaseFragmentActivity
{
    public static final int DEFAULT_VALUE = 0;

    public DrawerLayout drawerLayout;

    public View backButton;

    public TextView titleView;

    public ImageView searchButton;

    public RadioGroup tabGroup;

    public HashMap<Class<?>, Fragment> fragmentCache;

    /**
     * Returns the cached instance for clazz, or creates one through Fragment.instantiate with no
     * arguments and caches it. fragmentCache must be created before the first call, which the
     * subclass does in bindViews.
     */
    public final Fragment getOrCreateFragment(Class<?> clazz)
    {
        Fragment fragment = this.fragmentCache.get(clazz);
        if (fragment == null)
        {
            fragment = Fragment.instantiate(this, clazz.getName(), null);
            this.fragmentCache.put(clazz, fragment);
        }
        return fragment;
    }

    @Override
    public final void onBackPressed()
    {
        // Back first closes an open end-side drawer instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
            drawerLayout.closeDrawers();
        else
            super.onBackPressed();
    }
}
