/*
 * Builds the finance list screen. onCreate swaps in its injector around super.onCreate, then sets
 * the layout, which makes the injector call bindViews. bindViews finds the views and wires the
 * back, search, add, row, tab, drawer and paging listeners. It also sets up the list adapter and
 * loads page 1. onActivityResult reloads the list through search() when a child screen returns
 * RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.DrawerStateListener;
import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import app.contacts.ui.ActionClickListener;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class FinanceListActivity_
    extends FinanceListActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Notified by every setContentView overload, which is how bindViews gets called.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyListeners(this);
    }

    {
        new HashMap();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of RESULT_OK on request code 1 or 2 reloads the list. Case 1 falls through
        // to default, which only breaks, so both codes behave the same.
        switch(requestCode) {
            case 2:
                if(resultCode == Activity.RESULT_OK) {
                    search();
                }
                break;
            case 1:
                if(resultCode == Activity.RESULT_OK) {
                    search();
                }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        // This activity is registered while its injector is the global instance. The previous
        // instance is restored right after super.onCreate.
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        // The layout is set last, so bindViews runs only after the base class is initialised.
        setContentView(R.layout.activity_finance_list);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton_backBtn = finder.findView(R.id.base_id_back);
        this.titleView_titleText = ((TextView) finder.findView(R.id.base_id_title));
        this.title = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView textView = ((TextView) finder.findView(R.id.base_right_txt));
        this.radioGroup1 = ((RadioGroup) finder.findView(R.id.tabs));
        RadioButton button1 = (RadioButton) finder.findView(R.id.button1);
        RadioButton button2 = (RadioButton) finder.findView(R.id.button2);
        this.listView = ((XListView) finder.findView(android.R.id.list));
        this.addButton = ((ImageButton) finder.findView(R.id.addBtn));
        this.drawerLayout = ((DrawerLayout) finder.findView(R.id.id_drawerLayout));
        // The add button and the row click listener are attached only when the layout has those
        // views.
        if(this.addButton != null) {
            this.addButton.setOnClickListener(new ActionClickListener(this, 7));
        }
        if(this.listView != null) {
            this.listView.setOnItemClickListener(new ListRowClickListener(this, 15));
        }
        MenuRightFragment menuRightFragment = (MenuRightFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);
        // The right button is reused as the search icon.
        this.backButton_backBtn.setVisibility(View.VISIBLE);
        // The back arrow and the search icon share one listener class, told apart by 0 and 1.
        this.backButton_backBtn.setOnClickListener(new FinanceListClickListener(this, 0));
        this.titleView_titleText.setText("律所收支");
        this.title.setVisibility(View.VISIBLE);
        this.title.setImageResource(R.mipmap.search_normal);
        this.title.setOnClickListener(new FinanceListClickListener(this, 1));
        this.radioGroup1.setOnCheckedChangeListener(new TabCheckedListener(this, 3));
        this.drawerLayout.setDrawerListener(new DrawerStateListener(this, 7));
        // Locked closed on the right edge, so a swipe gesture does not open the filter drawer.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        // Both pull gestures are off, and paging is left to the XListView listener set below.
        this.listView.setPullRefreshEnable(false);
        this.listView.setPullLoadEnable(false);
        // items is the list returned for this list view. search() clears it before each reload.
        items = BillHelper.setAutoLoadAndNewList(this.listView, true);
        adapter = new ViewTypeListAdapter(this, 12);
        this.listView.setAdapter(adapter);
        this.listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 9));
        // Page must be 1 before the first load, since loadRecords sends the current page.
        page = 1;
        loadRecords();
    }

}
