/*
 * Builds the court-hearing list for one case, with a back button, an add button and a reload when
 * a started screen returns. onCreate puts its own hub into the static SelectListenerHub slot while
 * it registers and reads CaseId, then restores the earlier hub and sets the layout. Each
 * setContentView override notifies the injector after the view is attached. bindViews hooks list
 * clicks to listViewItemClicked, wires both header buttons, attaches the empty view and adapter,
 * and then calls loadCourtList. onActivityResult clears the rows and fetches again only for
 * request code 1 with RESULT_OK.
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

import app.ui.caseclick.CaseCourtClickListener;

public final class CaseCourtActivity_ extends CaseCourtActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    public CaseCourtActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swapping the static instance is limited to registration and base setup. The earlier hub
        // is restored before the layout is set.
        SelectListenerHub previousListener = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);

        // Extras are read before super.onCreate. A null bundle or a missing CaseId key leaves
        // caseId null for the first fetch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("CaseId")) {
                caseId = extras.getString("CaseId");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousListener;
        // Setting the layout here goes through the overriding setContentView, which notifies the
        // injector afterwards.
        setContentView(R.layout.activity_case_other_list);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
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
        // Only caseId is updated. The list is not refetched, so the rows keep showing the earlier
        // case until a reload runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("CaseId")) {
                caseId = extras.getString("CaseId");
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
            // Clicks pass only the row position to the base class. The parent, view and id are
            // dropped.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CaseCourtActivity_.this.listViewItemClicked(position);
                }
            });
        }
        backButton.setVisibility(View.VISIBLE);
        // Both header buttons use CaseCourtClickListener and differ only by the code: 0 for back,
        // 1 for add.
        backButton.setOnClickListener(new CaseCourtClickListener(this, 0));
        titleText.setText("法院开庭");
        // The add button is forced visible and given an image, so this screen always offers
        // adding.
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.add_btn);
        addButton.setOnClickListener(new CaseCourtClickListener(this, 1));

        // The empty view appears whenever the adapter has no rows, including before the first
        // response arrives.
        this.listView.setEmptyView(emptyView);

        items = new ArrayList();
        adapter = new ViewTypeListAdapter(this, 24);
        this.listView.setAdapter(adapter);

        // The first fetch runs last, after items and adapter exist. onActivityResult depends on
        // both being set when it clears and redraws.
        loadCourtList();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers a reload. Any other code or result
        // leaves the current rows as they are.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Rows are emptied and redrawn before refetching, so stale entries are not
                    // left on screen while the new request is pending.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadCourtList();
                    break;
                }
                break;
        }
    }
}
