/*
 * Binds BaohanHomeActivity to activity_baohan_home and builds its tabs. onCreate loads the
 * comma-separated icon string and the optional "mDefaultTab" extra before the layout is set.
 * bindViews wires the two title-bar buttons and sets up the FragmentTabHost on
 * android.R.id.tabcontent. It adds one tab per title, each with an inflated icon-and-label
 * indicator, and last selects defaultTab if it names an existing tab.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

public final class BaohanHomeActivity_
        extends BaohanHomeActivity
        implements ViewFinder, ViewBinder {

    public static final int DEFAULT_VALUE = 0;

    public final SelectListenerHub contentViewListenerHub = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        contentViewListenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentViewListenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentViewListenerHub.notifyListeners(this);
    }

    public BaohanHomeActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 临时切换通知器，在父类onCreate期间注册视图回调
        SelectListenerHub previousViewListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = contentViewListenerHub;
        Resources resources_ = this.getResources();
        SelectListenerHub.addListener(this);
        resources_.getString(R.string.contacts_icon);

        // Read before setContentView so that bindViews can split it.
        iconsText = resources_.getString(R.string.baohan_tab_icons);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("mDefaultTab")) {
                this.defaultTab = extras_.getInt("mDefaultTab");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewListenerHub;
        setContentView(R.layout.activity_baohan_home);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Only the field changes; the tab host already built is not switched to the new tab.
        super.setIntent(newIntent);
        Bundle extras_ = newIntent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("mDefaultTab")) {
                this.defaultTab = extras_.getInt("mDefaultTab");
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        tabHost = ((FragmentTabHost) finder.findView(android.R.id.tabhost));
        View view_base_left = finder.findView(R.id.base_id_back);
        View view_base_right2 = finder.findView(R.id.actionButton);
        // Both buttons are optional in the layout and get listeners only when present.
        if (view_base_left!= null) {
            view_base_left.setOnClickListener(new BaohanHomeClickListener(this, 0));
        }
        if (view_base_right2!= null) {
            view_base_right2.setOnClickListener(new BaohanHomeClickListener(this, 1));
        }
        tabClasses = new Class[]{BaohanListTabFragment.class, BaohanJifenTabFragment.class, MeFragment.class};
        // The icon string must split into at least three comma-separated parts, one per title,
        // since the loop reads tabIcons up to index 2.
        tabIcons = iconsText.split(",");
        // setup must come before addTab, since the host needs the fragment manager and content
        // container before any tab is added.
        tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // 显示Tab页
        for (int i = 0; i < tabTitles.length; ++i) {
            // Each title doubles as its tab's tag, and the icon TextView is kept in tabIconViews
            // at the same index.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]);
            View view = View.inflate(this, R.layout.baohan_tabcontent, null);
            TextView img = view.findViewById(R.id.image);
            TextView text = view.findViewById(R.id.text);

            tabIconViews[i] = img;
            img.setText(tabIcons[i]);
            text.setText(tabTitles[i]);
            tabSpec.setIndicator(view);
            // Tab i opens tabClasses[i] with no arguments, so titles, icons and classes must stay
            // in the same order.
            tabHost.addTab(tabSpec, tabClasses[i], null);
        }
        tabHost.getTabWidget().setDividerDrawable(null);
        // Values outside 0 to 2, including the default -1, leave the host on the tab it starts on;
        // for example, mDefaultTab 1 opens the second tab.
        if (defaultTab >= 0 && defaultTab <= 2) {
            tabHost.setCurrentTab(defaultTab);
        }
    }

}
