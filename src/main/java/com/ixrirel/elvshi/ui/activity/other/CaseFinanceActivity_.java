/*
 * Builds the payment-received list for one case. onCreate puts this object's hub into the static
 * SelectListenerHub slot while it registers and reads CaseId, then restores the earlier hub and
 * sets the layout. Each setContentView override notifies the injector after the view is attached.
 * bindViews wires the back button, and shows the add button only when AppGlobal.mUser's role
 * passes checkRole(36). It then attaches the empty view and adapter and calls loadFinanceList.
 * onActivityResult reloads only for request code 1 with RESULT_OK.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;

import java.util.ArrayList;
import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.adapter2.ViewTypeListAdapter;

import app.ui.caseclick.CaseFinanceClickListener;

public final class CaseFinanceActivity_ extends CaseFinanceActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    public CaseFinanceActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The static hub is swapped only around registration and base setup. The previous one is
        // restored before the layout is set.
        SelectListenerHub previousListener = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);

        // Extras are read before super.onCreate. A null bundle or a missing CaseId key leaves
        // caseId null for the first request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("CaseId")) {
                caseId = extras.getString("CaseId");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousListener;
        // Goes through the overriding setContentView, so the injector is notified once the layout
        // is attached.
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
        // Only caseId changes here. No request is made, so the rows on screen stay tied to the
        // earlier case.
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
        listView = (ListView) views.internalFindViewById(android.R.id.list);
        emptyView = views.internalFindViewById(R.id.emptyView);

        backButton.setVisibility(View.VISIBLE);
        // Code 0 of CaseFinanceClickListener is the back action. Code 1 is used for the add button
        // below.
        backButton.setOnClickListener(new CaseFinanceClickListener(this, 0));
        titleText.setText("收款信息");
        // 查看权限
        if (AppGlobal.mUser.mRole.checkRole(36)) {
            // Reached only when checkRole(36) passes. Otherwise the add button keeps the layout's
            // visibility and gets no listener here, so code 1 cannot be triggered from this
            // screen.
            addButton.setVisibility(View.VISIBLE);
            addButton.setImageResource(R.mipmap.add_btn);
            addButton.setOnClickListener(new CaseFinanceClickListener(this, 1));
        }

        // The empty view shows whenever the adapter has no rows, including before the first
        // response.
        listView.setEmptyView(emptyView);

        items = new ArrayList();
        adapter = new ViewTypeListAdapter(this, 26);
        listView.setAdapter(adapter);

        // Fetching last ensures items and adapter exist for the later clear-and-reload in
        // onActivityResult.
        loadFinanceList();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK clears items, redraws and refetches. Other
        // results change nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Rows are cleared and redrawn before refetching, so old entries are not left
                    // on screen while the new request is pending.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    loadFinanceList();
                    break;
                }
                break;
        }
    }
}
