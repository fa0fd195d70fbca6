/*
 * Builds the records screen. It reads the userid extra, binds the list and the filter drawer, and
 * loads the first page. The layout is set only after onCreate has registered the activity with its
 * own SelectListenerHub and restored the previous hub. Each setContentView overload notifies that
 * hub once the content exists. bindViews then fills the fields the base class uses for loadData,
 * onRefresh and onLoadMore.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * The launched records screen: reads the userid extra, binds the list and the filter drawer and
 * loads the first page.
 */
public final class CheckinRecordActivity_ extends CheckinRecordActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Extras are read before super.onCreate, so userId is already set before any base-class
        // code runs and before bindViews sends the first request.
        readExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_checkin_record);
    }

    @Override
    public final void setIntent(Intent intent) {
        // A new intent re-reads userid, but nothing here reloads the list; the next refresh or
        // page request uses the new value.
        super.setIntent(intent);
        readExtras();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // Without a userid extra, userId keeps its empty-string default, and the request then
        // sends an empty Uid.
        if (extras != null && extras.containsKey("userid")) {
            userId = extras.getString("userid");
        }
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Notifying after the content is set lets the hub's listeners find the layout's views.
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleText = finder.findView(R.id.base_id_title);
        rightText = finder.findView(R.id.base_right_txt);
        drawerLayout = finder.findView(R.id.id_drawerLayout);
        listView = finder.findView(android.R.id.list);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new CheckinRecordClickListener(this, 0));
        titleText.setText("签到记录");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("筛选");
        rightText.setOnClickListener(new CheckinRecordClickListener(this, 1));
        // The drawer opens only from the filter button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);

        // records is the list obtained from BillHelper for this list view. onRefresh clears this
        // same list, so it must stay the object that backs the rows.
        records = BillHelper.setAutoLoadAndNewList(listView, true);
        listView.setPullRefreshEnable(true);
        // Pull-to-refresh is on and load-more starts off, so only a pull resets to page 1 and
        // requests again.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(this);
        // Kind 3 chooses how the shared MultiTypeListAdapter draws each row.
        adapter = new MultiTypeListAdapter(this, 3);
        listView.setAdapter(adapter);
        // The first request goes out as soon as the views are bound, with pageIndex 1 and empty
        // date and type filters.
        loadData();
    }
}
