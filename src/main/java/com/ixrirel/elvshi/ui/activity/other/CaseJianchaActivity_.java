/*
 * Builds the procuratorate list for one case, with back and add buttons and a reload when a
 * started screen returns. onCreate installs its own hub in the static SelectListenerHub slot while
 * it registers and reads CaseId, then restores the earlier hub and sets the layout. Each
 * setContentView override notifies the injector after the view is attached. bindViews routes list
 * clicks to listViewItemClicked, wires both header buttons, attaches the empty view and adapter,
 * and then calls loadJianchaList. onActivityResult clears and refetches only for request code 1
 * with RESULT_OK.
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

import app.ui.caseclick.CaseJianchaClickListener;

public final class CaseJianchaActivity_ extends CaseJianchaActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    public CaseJianchaActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The earlier static hub is saved and restored after super.onCreate, so this injector is
        // the instance only during registration and base setup.
        SelectListenerHub previousListener = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);

        // Read before super.onCreate. A null bundle or a missing CaseId key leaves caseId null for
        // the first fetch.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("CaseId")) {
                caseId = extras.getString("CaseId");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousListener;
        // The layout call passes through the overriding setContentView, which notifies the
        // injector after attaching it.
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
        // Only refreshes caseId. The rows are not refetched, so they still match the earlier case.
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
            // Taps forward just the position to the base class, which shows a toast.
            this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CaseJianchaActivity_.this.listViewItemClicked(position);
                }
            });
        }
        backButton.setVisibility(View.VISIBLE);
        // Code 0 is the back action and code 1 the add action of the same listener class.
        backButton.setOnClickListener(new CaseJianchaClickListener(this, 0));
        titleText.setText("检察机关");
        addButton.setVisibility(View.VISIBLE);
        addButton.setImageResource(R.mipmap.add_btn);
        addButton.setOnClickListener(new CaseJianchaClickListener(this, 1));

        // The empty view is shown while the adapter has no rows, including before the first
        // response.
        this.listView.setEmptyView(emptyView);

        items = new ArrayList();
        adapter = new ViewTypeListAdapter(this, 27);
        this.listView.setAdapter(adapter);

        // The first fetch comes after items and adapter are created, which the reload in
        // onActivityResult also relies on.
        loadJianchaList();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK triggers a reload. Any other result leaves the
        // rows unchanged.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Emptying and redrawing before the new request keeps old rows off screen
                    // while it is pending.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadJianchaList();
                    break;
                }
                break;
        }
    }
}
