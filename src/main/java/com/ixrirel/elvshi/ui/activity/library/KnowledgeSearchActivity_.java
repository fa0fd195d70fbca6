/*
 * Completes the search screen. Filters come from intent extras, and onCreate registers with its
 * own SelectListenerHub notifier around super.onCreate before setting the layout. bindViews wires
 * the controls and the list and requests the column list for inside or shared knowledge. That
 * reply goes to KnowledgeSearchListener mode 0, while doSearch uses mode 1. bindViews also picks
 * the first sort option as the default but sends no search itself.
 */
package com.ixrirel.elvshi.ui.activity.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.PagedListRefreshListener;
import androidx.appcompat.widget.KnowledgeSearchActionListener;
import androidx.appcompat.widget.ListRowClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import app.adapter2.ViewTypeListAdapter;

import app.knowledge.KnowledgeSearchClickListener;
import app.knowledge.KnowledgeSearchListener;

import app.order.tabs.SelectListenerHub;

import views.ViewFinder;
import views.ViewBinder;

public final class KnowledgeSearchActivity_ extends KnowledgeSearchActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();
    /**
     * Intent extra keys read by loadExtras, both as ints.
     */
    public final static String IS_MY_EXTRA = "IsMy";
    public final static String IS_SHARE_EXTRA = "IsShare";

    public KnowledgeSearchActivity_() {
        new HashMap<>();
    }

    // Registers this activity for view binding, reads the extras and then sets the layout.
    @Override
    public final void onCreate(Bundle bundle) {
        // The static instance points at this activity's notifier only while it registers and
        // super.onCreate runs.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Extras are loaded before super.onCreate so isMy and isShare hold their extra values
        // before the layout is set.
        loadExtras();
        super.onCreate(bundle);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_knowledge_search);
    }

    // Binds the views, wires the listeners, sets up the list and loads the column types.
    @Override
    public final void bindViews(ViewFinder hasViews) {
        backButton = ((View) hasViews.findViewById(R.id.base_id_back));
        searchInput = ((EditText) hasViews.findViewById(R.id.search));
        colsTypeView = ((TextView) hasViews.findViewById(R.id.colsType));
        orderTypeView = ((TextView) hasViews.findViewById(R.id.orderType));
        listView = ((XListView) hasViews.findViewById(android.R.id.list));
        // Listeners are attached only to views that exist, yet listView and orderTypeView are used
        // unguarded below, so the layout must contain them.
        if (backButton!= null) {
            backButton.setOnClickListener(new KnowledgeSearchClickListener(this, 0));
        }
        if (colsTypeView!= null) {
            colsTypeView.setOnClickListener(new KnowledgeSearchClickListener(this, 1));
        }
        if (orderTypeView!= null) {
            orderTypeView.setOnClickListener(new KnowledgeSearchClickListener(this, 2));
        }
        if (listView!= null) {
            listView.setOnItemClickListener(new ListRowClickListener(this, 18));
        }
        if (searchInput!= null) {
            searchInput.setOnEditorActionListener(new KnowledgeSearchActionListener(this, 2));
        }

        // Pull to refresh is on and pull to load is off; results then takes the list returned by
        // BillHelper.setAutoLoadAndNewList, which must exist before resetAndSearch clears it.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        results = BillHelper.setAutoLoadAndNewList(listView, true);

        resultAdapter = new ViewTypeListAdapter(this, 15);
        listView.setAdapter(resultAdapter);
        // The list's pull events go to PagedListRefreshListener mode 14.
        listView.setXListViewListener(new PagedListRefreshListener(this, 14));

        // isShare 0 fetches Knowledge/InsideKnowledgeCols and any other value fetches
        // Knowledge/ShareKnowledgeCols, matching the endpoint family doSearch uses.
        AppRequest request = BillHelper.createRequest(isShare == 0 ? "Knowledge/InsideKnowledgeCols" : "Knowledge/ShareKnowledgeCols");
        new HttpJsonFuture.Builder(this).setData(request).setListener(new KnowledgeSearchListener(this, 0)).execute();

        // The default sort is option 0, so sortClick becomes 1 and the order view shows the
        // time-based label.
        YesNo sort = sortOptions[0];
        sortClick = sort.id;
        orderTypeView.setText(sort.text);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    /**
     * Re-reads the filters for the new intent; it does not resend any request.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Missing keys keep the current values, which default to 0.
     */
    public final void loadExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras!= null) {
            if (extras.containsKey(KnowledgeSearchActivity_.IS_MY_EXTRA)) {
                isMy = extras.getInt(KnowledgeSearchActivity_.IS_MY_EXTRA);
            }
            if (extras.containsKey(KnowledgeSearchActivity_.IS_SHARE_EXTRA)) {
                isShare = extras.getInt(KnowledgeSearchActivity_.IS_SHARE_EXTRA);
            }
        }
    }

}
