/*
 * Lets the user pick a customer from search results or add a new one. bindViews connects the
 * search-type field, the keyword box and the search button to SearchCustomClickListener and
 * SearchEditorActionListener. It hands the list's scroll events to OfficeMultiListener mode 1. The
 * search itself is the parent's loadData, which sends keyword, selectedTypeId and page. A customer
 * created on the add screen comes back through onActivityResult and is passed straight on to
 * whoever opened this picker.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the customer picker. Tapping the title twice quickly scrolls back to the top; "新增"
 * opens the add-customer form with the typed name (request 1), whose new customer is returned.
 */
public final class Office_searchCustomActivity_ extends Office_searchCustomActivity implements ViewFinder, ViewBinder {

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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        // Registration happens while this activity's hub is the static instance; the previous
        // instance is restored before the layout is set.
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_office_search_custom);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply carrying customItem closes the picker. Cancelling the add form, or a reply
        // without a customer, leaves the search open.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.hasExtra("customItem")) {
            // The add form's intent is reused as this picker's result, so the caller reads the
            // same customItem key as for a row picked from the list.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        View backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        TextView addView = (TextView) finder.findView(R.id.base_right_txt);
        searchTypeView = (EditText) finder.findView(R.id.jsfs);
        keywordInput = (EditText) finder.findView(R.id.gjc);
        View searchButton = finder.findView(android.R.id.button1);
        listView = (XListView) finder.findView(android.R.id.list);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new SearchCustomClickListener(this, 0));
        titleView.setText("选择委托人");
        titleView.setOnClickListener(new OfficeClickListener(this, 3));
        addView.setVisibility(View.VISIBLE);
        addView.setText("新增");
        addView.setOnClickListener(new SearchCustomClickListener(this, 3));
        // The field shows the first search type, which matches the initial value of
        // selectedTypeId, searchTypes[0].id.
        searchTypeView.setText(searchTypes[0].toString());
        searchTypeView.setOnClickListener(new SearchCustomClickListener(this, 1));
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this, 2));
        searchButton.setOnClickListener(new SearchCustomClickListener(this, 2));
        // Both pull gestures start disabled.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new OfficeMultiListener(this, 1));
        adapter = new MultiTypeListAdapter(this, 9);
        listView.setAdapter(adapter);
    }
}
