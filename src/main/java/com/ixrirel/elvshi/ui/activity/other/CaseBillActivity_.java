/*
 * Builds the invoicing-record list for one case. onCreate swaps this object's own
 * SelectListenerHub into the shared static slot while it registers itself and copies the CaseId
 * extra. It restores the earlier hub after the base onCreate, then sets the list layout. Each
 * setContentView override notifies the injector once the content view is in place. bindViews wires
 * the header, attaches the empty view and adapter, and posts a Case/GetCaseBillList request with
 * caseId.
 */
package com.ixrirel.elvshi.ui.activity.other;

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
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.ArrayList;
import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.adapter2.ViewTypeListAdapter;

import app.casedetail2.ActivityClickListener;

public final class CaseBillActivity_ extends CaseBillActivity implements ViewFinder, ViewBinder {

    /**
     * This hub is the one notified after each setContentView. It is the static instance only
     * during onCreate's registration and base setup.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    public CaseBillActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous static hub is kept so it can be put back once super.onCreate returns. Other
        // code reading SelectListenerHub.instance afterwards sees the earlier hub, not this one.
        SelectListenerHub previousListener = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);

        // Extras are read before super.onCreate, so caseId is already set during the base setup. A
        // null bundle or a missing CaseId key leaves caseId null, and that null goes into the
        // request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("CaseId")) {
                caseId = extras.getString("CaseId");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousListener;
        // The layout is set only after the hub is restored. It passes through the overriding
        // setContentView below, which notifies the injector.
        setContentView(R.layout.activity_case_other_list);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification comes after super.setContentView, so it runs with the layout already
        // attached to the window.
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
        // Only caseId is refreshed here. The fetch in bindViews is not repeated, so the rows on
        // screen still belong to the case that was bound earlier.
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
        ImageView rightButton = (ImageView) views.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) views.internalFindViewById(R.id.base_right_txt);
        listView = (ListView) views.internalFindViewById(android.R.id.list);
        emptyView = views.internalFindViewById(R.id.emptyView);

        backButton.setVisibility(View.VISIBLE);
        // The back button gets a shared listener class, distinguished from other screens' uses
        // only by the code 22.
        backButton.setOnClickListener(new ActivityClickListener(this, 22));
        titleText.setText("开票记录");

        // The ListView shows emptyView whenever the adapter reports no rows, including while the
        // request is still pending.
        listView.setEmptyView(emptyView);

        items = new ArrayList();
        adapter = new ViewTypeListAdapter(this, 23);
        listView.setAdapter(adapter);

        // 初始化查询
        AppRequest req = new AppRequest.Build("Case/GetCaseBillList")
                .addParam("CaseId", caseId)
                .create();
        // The request is sent from inside bindViews with whatever caseId holds at that moment.
        // Code 19 is passed to the result listener so this screen's response can be told apart.
        new HttpJsonFuture.Builder(this)
                .setData(req)
                .setListener(new ResultDispatchListener(this, 19))
                .execute();
    }

}
