/*
 * Sets up the approval list screen. It reads the isHistory extra, inflates activity_auditing_list
 * and, in bindViews, wires the back and search buttons, locks the right drawer closed and adds the
 * list and search fragments. isHistory decides the title, the list fragment's isHistory argument
 * and the search fragment's searchType. Every setContentView variant notifies this activity's own
 * SelectListenerHub after the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.adapter2.DrawerStateListener;
import app.audit.AuditListFragment;
import app.audit.AuditSearchFragment;
import app.audit.AuditingListClickListener;

public final class AuditingListActivity_ extends AuditingListActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Per-instance notifier; onCreate installs it as the static SelectListenerHub.instance while
     * this activity registers itself.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public AuditingListActivity_()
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
        // isHistory is injected before the layout is set, so bindViews already sees the flag from
        // the starting intent.
        injectExtras_();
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
    public final void setIntent(Intent newIntent)
    {
        // A new intent updates isHistory only when it carries the key, and the title and fragments
        // already built are not changed.
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * A missing bundle or key keeps isHistory false.
     */
    private void injectExtras_()
    {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null)
        {
            if (extras_.containsKey("isHistory"))
            {
                this.isHistory = extras_.getBoolean("isHistory");
            }
        }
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
        this.backButton.setOnClickListener(new AuditingListClickListener(this, 0));

        // One flag picks one of two titles.
        titleText.setText(isHistory ? "已审批" : "待审批");

        searchButton.setVisibility(View.VISIBLE);
        searchButton.setImageResource(R.mipmap.search_normal);
        searchButton.setOnClickListener(new AuditingListClickListener(this, 1));

        this.drawerLayout.setDrawerListener(new DrawerStateListener(this, 2));
        // The lock mode stops the right drawer from being opened by a swipe, leaving it to code
        // such as the search button's listener.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        Bundle listBundle = new Bundle();
        // The list fragment receives the flag so it can load the set this screen shows.
        listBundle.putBoolean("isHistory", isHistory);
        AuditListFragment auditListFragment = new AuditListFragment();
        auditListFragment.setArguments(listBundle);
        listFragment = auditListFragment;

        Bundle searchBundle = new Bundle();
        // searchType is 1 when isHistory is false and 2 when it is true.
        searchBundle.putInt("searchType", !isHistory ? 1 : 2);
        AuditSearchFragment searchFragment = new AuditSearchFragment();
        searchFragment.setArguments(searchBundle);
        menuFragment = searchFragment;

        // Both fragments go in one transaction. A pair already in the containers, such as one
        // restored from saved state, is reused instead of adding another.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.fragment_container) != null)
        {
            // The casts assume that the containers hold an AuditListFragment and an
            // AuditSearchFragment; the pair built above is then discarded.
            listFragment = (AuditListFragment) fm.findFragmentById(R.id.fragment_container);
            menuFragment = (AuditSearchFragment) fm.findFragmentById(R.id.id_right_menu);
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.fragment_container, listFragment);
        ft.add(R.id.id_right_menu, menuFragment);
        ft.commit();
    }
}
