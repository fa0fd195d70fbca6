/*
 * Builds the main screen's tabbed layout on top of HomeActivity. onCreate reads resources and the
 * default tab extra, registers the activity with its own SelectListenerHub and sets the layout;
 * every setContentView override then notifies that hub, passing this activity. bindViews looks up
 * the views and, when a user is loaded, creates one tab per title, swaps some tabs for guest users
 * and selects the requested tab. Without a user it starts the login screen instead.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import app.contacts.ContactsListFragment;
import app.contacts.CooperationFragment2;
import app.contacts.MessageCenterFragment;
import fragments.OfficeFragment;
import app.contacts.PersonalCenterFragment;
import app.contacts.ToolsFragment;
import app.order.tabs.SelectListenerHub;
import app.ui.personal.PersonalFragment;
import views.ViewBinder;
import views.ViewFinder;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;

import java.util.HashMap;

/**
 * 主页面
 */

public final class HomeActivity_ extends HomeActivity implements ViewFinder, ViewBinder {
    public static final int INITIAL_VALUE = 0;
    /**
     * Each instance owns its hub, and every setContentView variant notifies it right after the
     * layout is set.
     */
    public final SelectListenerHub listenerHub = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        listenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        listenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(final View view) {
        super.setContentView(view);
        listenerHub.notifyListeners(this);
    }

    public HomeActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The static instance points at this activity's hub only while the static addListener call
        // and super.onCreate run, and the previous hub is restored before setContentView notifies
        // listeners.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = listenerHub;
        Resources resources__ = this.getResources();
        SelectListenerHub.addListener(this);
        this.contactsIcon = resources__.getString(R.string.contacts_icon);
        this.iconFonts = resources__.getString(R.string.icon_fonts);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The default tab extra is read before super.onCreate, so it is already set when the
            // layout is bound.
            if (extras_.containsKey("mDefaultTab")) {
                this.defaultTab = extras_.getInt("mDefaultTab");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_home);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        rootView = viewFinder.findView(R.id.rootLayout);
        tabHost = (FragmentTabHost) viewFinder.findView(android.R.id.tabhost);
        logoImage = (ImageView) viewFinder.findView(R.id.logoImage);
        LogUtil.e("-------------------------------------------------------------");
        // With no user loaded no tabs are created; login is started with the task cleared, which
        // also removes this activity.
        if (AppGlobal.mUser == null) {
            Intent intent = new Intent(this, LoginActivity_.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

        } else {
            tabClasses = new Class[]{MessageCenterFragment.class, CooperationFragment2.class, OfficeFragment.class, ToolsFragment.class, PersonalCenterFragment.class};
            // The icon resource is split on commas and indexed by tab position, so it has to
            // contain at least five entries.
            tabIcons = iconFonts.split(",");
            // Guest users get different fragments at positions 1, 2 and 4, and a different title
            // and icon at position 1.
            if (AppGlobal.mUser.isGuestUser()) {
                tabClasses[1] = ContactsListFragment.class;
                tabClasses[2] = OfficeFragment.class;
                tabClasses[4] = PersonalFragment.class;
                tabTitles[1] = "联系法官";
                tabIcons[1] = contactsIcon;
            }
            tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

            for (int i = 0; i < tabTitles.length; i++) {
                TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i]);
                View view = View.inflate(this, R.layout.tabcontent, null);
                TextView imageView = (TextView) view.findViewById(R.id.image);
                TextView textView = (TextView) view.findViewById(R.id.text);
                TextView flagView = (TextView) view.findViewById(R.id.flag);
                tabIconViews[i] = imageView;
                tabBadgeViews[i] = flagView;
                flagView.setVisibility(View.GONE);
                imageView.setText(tabIcons[i]);
                textView.setText(tabTitles[i]);
                spec.setIndicator(view);
                tabHost.addTab(spec, tabClasses[i], null);
            }
            tabHost.getTabWidget().setDividerDrawable(null);
            tabHost.setOnTabChangedListener(new HomeTabChangeListener(this));
            // Only 0 to 4 select a tab, so the default -1 and any out-of-range extra leave the
            // host's initial tab selected.
            if (defaultTab >= 0 && defaultTab <= 4) {
                tabHost.setCurrentTab(defaultTab);
            }
            // Both handlers are queued on the main looper, so their work runs only once its
            // message queue goes idle after the tabs are built.
            Looper.myQueue().addIdleHandler(new VersionCheckIdleHandler());
            Looper.myQueue().addIdleHandler(new AyCountIdleHandler(this));

        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // Keeps defaultTab in step with a replacement intent, and leaves it unchanged when the new
        // intent has no such extra.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("mDefaultTab")) {
                this.defaultTab = extras_.getInt("mDefaultTab");
            }
        }
    }
}
