/*
 * Builds the work-log list, filtered by the CaseId and CustomId extras. onCreate installs this
 * object's hub in the static SelectListenerHub slot while it registers and reads both extras, then
 * restores the earlier hub and sets the layout. Each setContentView override notifies the injector
 * after the view is attached. bindViews routes list clicks to listViewItemClicked, wires the back
 * and add buttons, attaches the empty view and adapter, and calls loadJobLogList. onActivityResult
 * clears and refetches only for request code 1 with RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.adapter2.ViewTypeListAdapter;

import app.ui.caseclick.CaseJobLogClickListener;

public final class CaseJobLogActivity_ extends CaseJobLogActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    public CaseJobLogActivity_() {
        new HashMap();
    }

    /**
     * Keys are checked one by one, so an absent key keeps the field's previous value. That value
     * is null on first creation, which makes loadJobLogList skip that parameter.
     */
    public final void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("CaseId")) {
                caseId = extras_.getString("CaseId");
            }
            if (extras_.containsKey("CustomId")) {
                customId = extras_.getString("CustomId");
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder views) {
        backButton = views.internalFindViewById(R.id.base_id_back);
        titleText = (TextView) views.internalFindViewById(R.id.base_id_title);
        addButton = (ImageView) views.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) views.internalFindViewById(R.id.base_right_txt);
        this.listView = (ListView) views.internalFindViewById(android.R.id.list);
        emptyView = views.internalFindViewById(R.id.emptyView);
        if (this.listView != null) {
            // Taps pass only the row position to listViewItemClicked in the base class.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CaseJobLogActivity_.this.listViewItemClicked(position);
                }
            });
        }
        backButton.setVisibility(View.VISIBLE);
        // Both header buttons share CaseJobLogClickListener, with code 0 for back and 1 for add.
        backButton.setOnClickListener(new CaseJobLogClickListener(this, 0));
        titleText.setText("工作日志");
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.add_btn);
        addButton.setOnClickListener(new CaseJobLogClickListener(this, 1));


        // The empty view shows while the adapter reports no rows, including before the first
        // response.
        this.listView.setEmptyView(emptyView);

        items = new ArrayList();
        adapter = new ViewTypeListAdapter(this, 28);
        this.listView.setAdapter(adapter);

        // The first fetch runs after items and adapter exist, which the later clear-and-reload
        // needs.
        loadJobLogList();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub is replaced only for registration and base setup. The saved one is
        // restored right after super.onCreate.
        SelectListenerHub previousListener = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // The ids must be read before base setup and binding, because the fetch in bindViews uses
        // them.
        readIntentExtras();

        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousListener;
        // The layout passes through the overriding setContentView, so the injector is notified
        // after it is attached.
        setContentView(R.layout.activity_case_other_list);
    }

    @Override
    public final void setContentView(View viewParam, ViewGroup.LayoutParams params) {
        super.setContentView(viewParam, params);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View viewParam) {
        super.setContentView(viewParam);
        injector.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the ids are refreshed. The rows stay as fetched until a reload runs.
        readIntentExtras();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK clears items, redraws and refetches. Other
        // results change nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Rows are cleared and redrawn before refetching, so stale entries do not
                    // linger while the new request is pending.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadJobLogList();
                    break;
                }
                break;
        }
    }
}
