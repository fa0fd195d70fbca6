/*
 * Binds the finance list screen through AndroidAnnotations' view-change notification. onCreate
 * registers this activity with its own notifier, and each setContentView override fires that
 * notifier. onViewChanged then looks up the views, wires their listeners, sets up the toolbar and
 * drawer, and loads the first page. The list also reloads after certain activity results.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.DrawerStateListener;
import app.contacts.ui.ActionClickListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import app.ui.caseclick.ListItemClickDispatcher;
import app.ui.caseclick.RecordListAdapter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.finance.MenuRightFragment;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import toolbar.ToolbarClickListener;

import java.util.HashMap;

public final class PersonalFinanceListActivity_ extends PersonalFinanceListActivity implements HasViews, OnViewChangedListener {

    /**
     * Fired after every setContentView call, so onViewChanged runs again whenever a new layout is
     * set.
     */
    public final OnViewChangedNotifier listenerHub = new OnViewChangedNotifier();

    public PersonalFinanceListActivity_() {
        new HashMap();
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.listenerHub.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.listenerHub.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.listenerHub.notifyViewChanged(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // The empty array keeps the current filters and reloads
                // from page 1. Requests 1 and 2 behave the same.
                if (resultCode == Activity.RESULT_OK) {
                    search(new String[0]);
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {

                    search(new String[0]);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static current OnViewChangedNotifier points to this activity's hub only while super.onCreate runs. It is
        // then restored to its previous value.
        OnViewChangedNotifier previousListenerHub =
                OnViewChangedNotifier.replaceNotifier(this.listenerHub);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousListenerHub);
        // Setting the layout after the notifier is restored is what triggers onViewChanged on this
        // hub, so views are bound only after super.onCreate has finished.
        setContentView(R.layout.personal_activity_finance_list);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {

        // The setup below this lookup uses backButton, titleView, rightTextView, drawerLayout and
        // listView directly, so the layout must contain each of these ids.
        this.backButton = (View) hasViews.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView) hasViews.internalFindViewById(R.id.base_id_title);
        ImageView rightButton = (ImageView) hasViews.internalFindViewById(R.id.base_right_btn);
        this.rightTextView = (TextView) hasViews.internalFindViewById(R.id.base_right_txt);

        this.listView = (XListView) hasViews.internalFindViewById(android.R.id.list);
        this.addButton = (ImageButton) hasViews.internalFindViewById(R.id.addBtn);
        this.drawerLayout = (DrawerLayout) hasViews.internalFindViewById(R.id.id_drawerLayout);

        // The numbers passed to ActionClickListener and ListItemClickDispatcher pick which action
        // those shared classes run for this screen.
        if (addButton != null)
            addButton.setOnClickListener(new ActionClickListener(this, 15));

        if (this.listView != null)
            this.listView.setOnItemClickListener(new ListItemClickDispatcher(this, 2));


        MenuRightFragment menuRightFragment = (MenuRightFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ToolbarClickListener(this, 0));

        titleView.setText("个人收支");

        rightTextView.setVisibility(View.VISIBLE);
        // Empty text plus a left compound drawable makes the right toolbar view show only the
        // search icon.
        rightTextView.setText("");
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_normal, 0, 0, 0);
        rightTextView.setOnClickListener(new ToolbarClickListener(this, 1));

        drawerLayout.setDrawerListener(new DrawerStateListener(this, 15));
        // The right drawer starts locked closed, so a swipe cannot reveal it until code opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        // items is assigned before the first doSearch, so later calls to search have a list to
        // clear.
        items = BillHelper.setAutoLoadAndNewList(listView, true);
        adapter = new RecordListAdapter(this, 2);
        listView.setAdapter(adapter);

        listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 21));

        // Starts at page 1, the same starting point search uses.
        page = 1;
        doSearch();
    }

}
