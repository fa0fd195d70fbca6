/*
 * Sets up the screen listing the user's own applications, using the same activity_auditing_list
 * layout as the approval list. bindViews wires the back and search buttons, locks the right drawer
 * closed and puts a list fragment and a search fragment into its two containers. It reads no
 * intent extras, so its title and fragments are always the same. Every setContentView variant
 * notifies this activity's own SelectListenerHub after the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.adapter2.DrawerStateListener;
import app.audit.AuditSearchFragment;
import app.audit.MyAuditListBaseFragment;
import app.audit.MyAuditListFragment;
import app.audit.MyAuditsClickListener;

public final class MyAuditsActivity_ extends MyAuditsActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Per-instance notifier; onCreate installs it as the static SelectListenerHub.instance while
     * this activity registers itself.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public MyAuditsActivity_()
    {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Route view-change callbacks to this activity's notifier while it is being created
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = this.onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Unlike the other two screens, there are no extras to inject before the layout is set.
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_auditing_list);
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params)
    {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder hasViews)
    {
        // backButton, titleText, searchButton and drawerLayout are used without null checks, so
        // the layout must contain all four ids.
        this.backButton = hasViews.findView(R.id.base_id_back);
        this.titleText = ((TextView) hasViews.findView(R.id.base_id_title));
        this.searchButton = ((ImageView) hasViews.findView(R.id.base_right_btn));
        TextView rightText = (TextView) hasViews.findView(R.id.base_right_txt);
        this.drawerLayout = ((DrawerLayout) hasViews.findView(R.id.id_drawerLayout));
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new MyAuditsClickListener(this, 0));

        titleText.setText("我的申请");

        searchButton.setVisibility(View.VISIBLE);
        searchButton.setImageResource(R.mipmap.search_normal);
        searchButton.setOnClickListener(new MyAuditsClickListener(this, 1));

        this.drawerLayout.setDrawerListener(new DrawerStateListener(this, 3));
        // The right drawer can't be swiped open; only code such as the search button's listener
        // can open it.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        // Fragment.instantiate creates each fragment from its class name with no arguments, so the
        // search fragment gets no searchType, unlike the approval list screen.
        listFragment = (MyAuditListBaseFragment) Fragment.instantiate(this, MyAuditListFragment.class.getName(), null);
        menuFragment = Fragment.instantiate(this, AuditSearchFragment.class.getName(), null);

        // Fragments already in the containers, such as those restored from saved state, are reused;
        // otherwise another pair of fragments is added to the same containers.
        FragmentManager fm = getSupportFragmentManager();
        Fragment restoredList = fm.findFragmentById(R.id.fragment_container);
        Fragment restoredMenu = fm.findFragmentById(R.id.id_right_menu);
        // Reuse needs both a MyAuditListBaseFragment in the list container and some fragment in
        // the menu container; if either check fails, the new pair is added.
        if (restoredList instanceof MyAuditListBaseFragment && restoredMenu != null) {
            listFragment = (MyAuditListBaseFragment) restoredList;
            menuFragment = restoredMenu;
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, listFragment);
        ft.add(R.id.id_right_menu, menuFragment);
        ft.commit();
    }
}
