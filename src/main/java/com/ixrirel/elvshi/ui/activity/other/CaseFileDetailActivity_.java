/*
 * Builds the related-files list from the Mid and Cols extras. onCreate installs this object's hub
 * in the static SelectListenerHub slot while it registers and reads the extras, restores the
 * earlier hub after base setup, then sets the list layout. Each setContentView override notifies
 * the injector after the view is attached. bindViews wires the back button, attaches the empty
 * view and adapter, makes this activity the item-click handler, and posts Case/FileStoreList with
 * Mid and Cols. setIntent re-reads both extras but does not fetch again.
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

public final class CaseFileDetailActivity_ extends CaseFileDetailActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    public CaseFileDetailActivity_() {
        new HashMap();
    }

    /**
     * Each key is checked separately, so a bundle holding only Mid leaves cols at its previous
     * value, which is null on first creation. A null bundle changes neither field.
     */
    public final void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("Mid")) {
                mid = extras_.getString("Mid");
            }
            if (extras_.containsKey("Cols")) {
                cols = extras_.getString("Cols");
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
        // Code 23 picks this screen's back action within the shared ActivityClickListener.
        backButton.setOnClickListener(new ActivityClickListener(this, 23));
        titleText.setText("相关文件");

        listView.setEmptyView(emptyView);

        items = new ArrayList();
        adapter = new ViewTypeListAdapter(this, 25);
        listView.setAdapter(adapter);
        // The base class's onItemClick receives row taps. It indexes items by position, so rows
        // must stay in the same order as items.
        listView.setOnItemClickListener(this);

        // 初始化查询
        AppRequest req = new AppRequest.Build("Case/FileStoreList")
                .addParam("Mid", mid)
                .addParam("Cols", cols)
                .create();

        // The fetch runs inside bindViews using the Mid and Cols values read before
        // super.onCreate. Result code 21 tags the response.
        new HttpJsonFuture.Builder(this)
                .setData(req)
                .setListener(new ResultDispatchListener(this, 21))
                .execute();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The earlier static hub is saved here and put back after super.onCreate. This object's
        // injector is the instance only during registration and base setup.
        SelectListenerHub previousListener = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);

        // The extras must be read before base setup and binding, because the request built in
        // bindViews uses mid and cols.
        readIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousListener;
        // The layout is set after the hub is restored, and it passes through the overriding
        // setContentView, which notifies the injector.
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
        // Only mid and cols are refreshed. The list keeps the rows from the earlier values until
        // binding runs again.
        readIntentExtras();
    }
}
