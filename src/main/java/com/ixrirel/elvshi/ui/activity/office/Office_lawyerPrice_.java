/*
 * Shows and edits how one case's performance share is split among lawyers. onCreate copies the
 * case id from the extras into priceText before setting the layout, so binding can send it with
 * Case/GetLawyerPriceList. Rows are held in priceItems behind a MultiTypeListAdapter of kind 8. A
 * lawyer chosen in the separate picker comes back through onActivityResult and goes into the
 * PriceOptionDialog that is open.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.ArrayList;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * 律师业绩分成 of one case (extra "caseId"): loads the split (Case/GetLawyerPriceList), lets rows be
 * added, edited and removed; "保存" sends them all at once (OfficeClickListener 2).
 */
public final class Office_lawyerPrice_ extends Office_lawyerPrice implements ViewFinder, ViewBinder {

    public static final int DEFAULT_MODE = 0;

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    public final void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without a caseId extra, priceText keeps its previous value, and that value is what the
        // list request sends.
        if (extras != null && extras.containsKey("caseId")) {
            priceText = extras.getString("caseId");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Extras come first because bindViews sends priceText in the list request.
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_office_lawyerprice);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIntentExtras();
    }

    /** Request 1 returns the lawyer picked for the open dialog. */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog must still exist; if priceOptionDialog is null, the chosen lawyer is dropped.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && priceOptionDialog != null) {
            Lawyer lawyer = (Lawyer) data.getSerializableExtra("lawyer");
            TextView input = PriceOptionDialog.getCustomerInput(priceOptionDialog);
            input.setText(lawyer.FullName);
            // The whole Lawyer record is kept as the tag, and the text shows only FullName.
            input.setTag(lawyer);
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        View backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        TextView saveView = (TextView) finder.findView(R.id.base_right_txt);
        listView = (ListView) finder.findView(android.R.id.list);
        // The button1 view is stored as contentView and handled by LawyerPriceClickListener mode
        // 1, separately from the back button's mode 0.
        contentView = finder.findView(android.R.id.button1);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new LawyerPriceClickListener(this, 0));
        titleView.setText("律师业绩分成");
        saveView.setVisibility(View.VISIBLE);
        saveView.setText("保存");
        saveView.setOnClickListener(new OfficeClickListener(this, 2));
        contentView.setOnClickListener(new LawyerPriceClickListener(this, 1));

        // priceItems is created before the request goes out, so it already exists when the reply
        // is handled.
        priceItems = new ArrayList<>();
        priceListAdapter = new MultiTypeListAdapter(this, 8);
        listView.setAdapter(priceListAdapter);
        new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/GetLawyerPriceList")
                .addParam("CaseId", priceText).create())
                .setListener(new LawyerPriceFutureListener(this, 0)).execute();
    }
}
