/*
 * Builds the record list screen on top of OfficialListActivity. Each setContentView variant
 * notifies the instance's SelectListenerHub, and onCreate sets the layout only after restoring the
 * static hub. bindViews then finds the views, attaches click, drawer and list listeners, sets up
 * the adapter and calls searchCases with pageIndex at 1.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;
import androidx.drawerlayout.widget.DrawerLayout;

import app.adapter2.DrawerStateListener;
import app.adapter2.ViewTypeListAdapter;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

public final class OfficialListActivity_ extends OfficialListActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void setContentView(int cview) {
        super.setContentView(cview);
        // All three setContentView forms notify only after the layout is attached, so lookups made
        // during binding can find its views.
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams lparams) {
        super.setContentView(view, lparams);
        viewInjector.notifyListeners(this);
    }

    public OfficialListActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle state) {
        // Route view-change notifications to this instance while the superclass initialises
        SelectListenerHub previousCache = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(state);
        SelectListenerHub.instance = previousCache;
        // Setting the layout here triggers the notification in the overridden setContentView,
        // after the static hub has been restored.
        setContentView(R.layout.activity_official_list);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        backButton = viewFinder.findView(R.id.base_id_back);
        titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        rightButton = (ImageView) viewFinder.findView(R.id.base_right_btn);
        TextView rightTextView = (TextView) viewFinder.findView(R.id.base_right_txt);
        listView = (XListView) viewFinder.findView(android.R.id.list);
        drawerLayout = (DrawerLayout) viewFinder.findView(R.id.id_drawerLayout);
        // Only listView is null-checked; the header views and drawerLayout below are used
        // directly, so the layout must contain them.
        if (listView != null) {
            listView.setOnItemClickListener(new ListRowClickListener(this, 23));
        }
        // The right-hand filter panel is looked up by its container id rather than created here.
        filterPanel = (OfficialFilterFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new OfficialListClickListener(this, 0));
        titleView.setText("用印记录");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.search_normal);
        // Back and search share OfficialListClickListener, told apart by actions 0 and 1.
        rightButton.setOnClickListener(new OfficialListClickListener(this, 1));
        drawerLayout.setDrawerListener(new DrawerStateListener(this, 13));
        // Locked closed, the right drawer cannot be opened by a swipe.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        caseList = BillHelper.setAutoLoadAndNewList(listView, true);
        adapter = new ViewTypeListAdapter(this, 22);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 19));
        // pageIndex is reset to 1 before searchCases, which runs as soon as binding completes.
        pageIndex = 1;
        searchCases();
    }
}
