/*
 * Holds the customer list screen's header, tab group and drawer, and its two list fragments. Back
 * closes an open end drawer before leaving.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class CustomListActivity extends BaseActivity {
    public static final int DEFAULT_FLAG_CUSTOM = 0x0;

    public View backButton;
    public ImageView addButton;
    public TextView titleView;
    public TextView searchButton;
    public RadioGroup tabGroup;
    public DrawerLayout drawerLayout;

    /**
     * Two slots, one per customer tab, filled by the subclass.
     */
    public final CustomerListFragment[] fragments = new CustomerListFragment[2];

    @Override
    public final void onBackPressed() {
        // When the end drawer is open, Back only closes it, and a second Back leaves the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }
}
