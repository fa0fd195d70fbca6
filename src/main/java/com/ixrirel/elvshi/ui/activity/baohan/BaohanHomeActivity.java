/*
 * Holds the state of a home screen with three tabs titled by tabTitles. The generated subclass
 * fills tabClasses, tabIcons and iconsText and builds the FragmentTabHost. defaultTab stays -1
 * unless the intent chooses a tab.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class BaohanHomeActivity extends BaseActivity {

    public int defaultTab = -1;

    // 设置Fragment对应的类
    public Class[] tabClasses ;

    public FragmentTabHost tabHost;

    public String[] tabIcons;
    public String iconsText;

    public final String[] tabTitles = {"保函", "积分", "我的"};

    public final TextView[] tabIconViews = new TextView[3];

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
    }
}
