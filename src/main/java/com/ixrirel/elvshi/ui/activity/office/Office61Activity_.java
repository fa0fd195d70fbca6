/*
 * Extends Office61Activity with the setup for a search screen: it reads the selected case type
 * from the intent, binds and wires the views, and closes itself when a screen it started reports
 * success. During onCreate the static SelectListenerHub.instance is pointed at this activity's own
 * hub, so that addListener registers the activity there, and the previous hub is restored
 * afterwards. Each setContentView overload then notifies that hub's listeners with this activity,
 * so they react only once a layout exists. Extras are read in both onCreate and setIntent, so
 * selectedCaseCols follows the current intent.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class Office61Activity_ extends Office61Activity
    implements views.ViewFinder, views.ViewBinder {

  public final SelectListenerHub viewInjector = new SelectListenerHub();

    public Office61Activity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Route view-change notifications to this instance while the superclass initializes
        final SelectListenerHub previousViewInjector = SelectListenerHub.instance;
        // The previous hub is kept so it can be put back after super.onCreate; because addListener
        // is static, swapping instance first decides which hub receives this activity.
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Extras are read before super.onCreate, so selectedCaseCols is already set while the
        // superclass initializes; a missing bundle or key leaves the field unchanged.
        Bundle b_ = getIntent().getExtras();
        if (b_ != null && b_.containsKey("selectedCaseCols")) {
            selectedCaseCols = (CaseCols) b_.getSerializable("selectedCaseCols");
        }
        super.onCreate(savedInstanceState);
        // The previous hub is restored before the layout is set; later notifications go through
        // the viewInjector field directly, not through the static instance.
        SelectListenerHub.instance = previousViewInjector;
        setContentView(R.layout.activity_office61);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are told only after the view tree exists, so lookups by id made in response
        // can find the views.
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // getIntent now returns newIntent, so the case type is refreshed from it; an intent
        // without the key keeps the old value.
        Bundle b_ = getIntent().getExtras();
        if (b_ != null && b_.containsKey("selectedCaseCols")) {
            selectedCaseCols = (CaseCols) b_.getSerializable("selectedCaseCols");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 with RESULT_OK passes the success on to this activity's caller and
            // closes it; any other code or result leaves the screen open.
            case 1:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public final void bindViews(views.ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleText = (TextView) finder.findView(R.id.base_id_title);
        ImageView view1 = (ImageView) finder.findView(R.id.base_right_btn);
        TextView view2 = (TextView) finder.findView(R.id.base_right_txt);
        searchLayout = finder.findView(R.id.search_layout);
        resultLayout = finder.findView(R.id.search_result_layout);
        searchInput = (EditText) finder.findView(android.R.id.text1);
        searchInput2 = (EditText) finder.findView(android.R.id.text2);
        searchButton1 = (TextView) finder.findView(android.R.id.button1);
        searchButton2 = (TextView) finder.findView(android.R.id.button2);
        searchButton3 = (TextView) finder.findView(android.R.id.button3);
        resultList = (XListView) finder.findView(android.R.id.list);

        backButton.setVisibility(View.VISIBLE);
        // Each click listener gets this activity and a distinct index from 0 to 3, one per
        // control.
        backButton.setOnClickListener(new Office61ClickListener(this, 0));
        titleText.setText("利益冲突预测");
        searchInput2.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
        searchButton1.setOnClickListener(new Office61ClickListener(this, 1));
        searchButton2.setOnClickListener(new Office61ClickListener(this, 2));
        searchButton3.setOnClickListener(new Office61ClickListener(this, 3));
        // Without a case type there is nothing to file, so 继续立案 is hidden.
        if (selectedCaseCols == null) {
            searchButton3.setVisibility(View.GONE);
        }
        // Both the pull-to-refresh and load-more gestures are switched off, so the list never
        // fetches through them.
        resultList.setPullRefreshEnable(false);
        resultList.setPullLoadEnable(false);
        // items holds the list BillHelper returns for resultList; the adapter with view type 21 is
        // attached only after that call.
        items = BillHelper.setAutoLoadAndNewList(resultList, false);
        adapter = new ViewTypeListAdapter(this, 21);
        resultList.setAdapter(adapter);
    }

}
