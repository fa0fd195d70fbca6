/*
 * onCreate reads "selectedCaseCols" while this screen's notifier stands in as the shared hub, runs
 * the base onCreate, restores the previous hub and sets the layout, which leads into bindViews.
 * bindViews wires the fields, the three buttons and a non-paging list with its adapter. onClick
 * sends each tap to back, clear, submit or search, and request 1's OK result is passed on to the
 * caller.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * 利益冲突检索: searches the firm's cases by client and opposing party (the IME search action or
 * the search button). When a case type came in ("selectedCaseCols"), the filing button opens the
 * litigation form after a search; a filed case closes this screen with RESULT_OK.
 */
public final class CaseExamineActivity_ extends CaseExamineActivity implements ViewFinder, ViewBinder, View.OnClickListener {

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

    /**
     * caseCols stays null when the extra is missing, and submit then forwards that null.
     */
    public final void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("selectedCaseCols")) {
            caseCols = (CaseCols) extras.getSerializable("selectedCaseCols");
        }
    }

    /**
     * Extras are read before the base onCreate and the layout, so caseCols is set before any view
     * is bound.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_case_examine);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIntentExtras();
    }

    /**
     * Request 1 is the form opened by submit; on its OK this screen reports RESULT_OK to its own
     * caller and closes, while other codes or a cancel leave it open.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        customEdit = (EditText) finder.findView(R.id.wtr);
        opponentEdit = (EditText) finder.findView(R.id.dfdsr);
        // The search button is kept only as a local; it reaches the last branch of onClick.
        View searchButton = finder.findView(android.R.id.button1);
        clearButton = finder.findView(android.R.id.button2);
        submitButton = finder.findView(android.R.id.button3);
        listView = (XListView) finder.findView(android.R.id.list);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        titleView.setText("利益冲突检索");
        // The IME action on the opposing party field goes through SearchEditorActionListener with
        // code 0.
        opponentEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 0));
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // The filing button starts disabled, so it cannot be pressed until something enables it.
        submitButton.setEnabled(false);
        // Pull to refresh and load more are both off, so the list changes only through search and
        // clear.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        // items is the list BillHelper returns for this view; clear empties it and tells the
        // adapter to redraw.
        items = BillHelper.setAutoLoadAndNewList(listView, false);
        adapter = new ViewTypeListAdapter(this, 19);
        listView.setAdapter(adapter);
    }

    /**
     * Views are matched by identity; any view that is none of the three named ones runs search.
     */
    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == clearButton) {
            customEdit.setText("");
            opponentEdit.setText("");
            items.clear();
            adapter.notifyDataSetChanged();
        } else if (v == submitButton) {
            // The case type is forwarded under the same key it arrived with.
            startActivityForResult(new Intent(this, Office41_1Activity_.class).putExtra("selectedCaseCols", caseCols), 1);
        } else {
            search();
        }
    }
}
