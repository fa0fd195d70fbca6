/*
 * Holds the view references of the tabbed application screen (back button, title, and a TabLayout
 * paired with a ViewPager), which OfficialApplyActivity_ assigns when it binds its views.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;

public class OfficialApplyActivity extends BaseFragmentActivity {
	public static final int INITIAL_TAB = 0;
	public View backButton;
	public TextView titleView;
	public TabLayout tabLayout;
	public ViewPager viewPager;
}
