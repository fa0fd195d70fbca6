/*
 * Lets the user pick a lawyer by keyword search. bindViews wires the back and search controls and
 * sets this activity as the list's listener. onLoadMore advances page and calls the parent's
 * loadData, which sends keyword and page to Users/LawyerUserList.
 */
package com.ixrirel.elvshi.ui.activity.office;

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
 * Binds the lawyer picker. Tapping the title twice quickly scrolls back to the top; a full page
 * lets the list load the next one.
 */
public final class Office_searchLawyerActivity_ extends Office_searchLawyerActivity
        implements ViewFinder, ViewBinder, XListView.IXListViewListener {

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
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_office_search_lawyer);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        View backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        keywordInput = (EditText) finder.findView(R.id.gjc);
        View searchButton = finder.findView(android.R.id.button1);
        listView = (XListView) finder.findView(android.R.id.list);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new SearchLawyerClickListener(this, 0));
        titleView.setText("选择律师");
        titleView.setOnClickListener(new OfficeClickListener(this, 4));
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this, 3));
        searchButton.setOnClickListener(new SearchLawyerClickListener(this, 1));
        // Both pull gestures start disabled; load-more runs only after something enables it.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        adapter = new MultiTypeListAdapter(this, 10);
        listView.setAdapter(adapter);
    }

    /**
     * Pull-to-refresh is switched off in bindViews, and this listener does nothing for it.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // While the progress indicator is showing, load-more is ignored. This keeps page from
        // advancing again before the current page has come back.
        if (!isProgressShowing()) {
            // Example: with page 1 loaded, page becomes 2 and loadData sends Pages=2. If dataList
            // had been emptied in the meantime, loadData resets page to 1 and asks for the first
            // page instead.
            page++;
            loadData();
        }
    }
}
