/*
 * Shows the paged search results list, reusing the fetching and filtering of ZhenChaSearchFragment
 * and adding view binding through the ViewFinder and ViewBinder interfaces. During onCreate the
 * fragment registers itself with its own SelectListenerHub, and onViewCreated asks that hub to
 * notify its listeners with the fragment as the source of views. bindViews wires the add button
 * and row clicks each time it runs. It sets up the adapter, the list and the first page load only
 * the first time a given root view is seen.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import app.ui.caseclick.ListItemClickDispatcher;
import app.ui.caseclick.RecordListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class ZhenChaListFragment2 extends ZhenChaSearchFragment implements ViewFinder, ViewBinder {

    private final SelectListenerHub listenerHub = new SelectListenerHub();

    /**
     * This field hides the inherited contentView: findViewById and bindViews read this one, while
     * ZhenChaSearchFragment.onCreateView keeps the inflated view in the superclass field.
     */
    View contentView;

    public ZhenChaListFragment2() {
        new HashMap<>();
    }

    @Override
    public final View findViewById(int i) {
        View view = this.contentView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 1 with RESULT_OK reloads from page 1. Because search() gets no arguments,
        // the previous filters are kept.
        if (i == 1 && i2 == Activity.RESULT_OK) {
            search();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The shared hub is swapped out only for the span of super.onCreate, so anything
        // registering during creation lands in this fragment's private hub. The previous instance
        // is put back afterwards.
        SelectListenerHub selectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.listenerHub;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = selectListenerHub;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.contentView = onCreateView;
        if (onCreateView == null) {
            this.contentView = layoutInflater.inflate(R.layout.fragment_zhencha_list, viewGroup, false);
        }
        return this.contentView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only this field is cleared; the superclass keeps its view, so the next onCreateView
        // returns the same tagged root and bindViews skips the first-time setup.
        this.contentView = null;
        this.listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.listenerHub.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        this.listView = (XListView) viewFinder.findViewById(android.R.id.list);
        View findViewById = viewFinder.findViewById(R.id.addBtn);
        if (findViewById != null) {
            findViewById.setOnClickListener(new ZhenChaClickListener2(this, 1));
        }
        XListView xListView = this.listView;
        if (xListView != null) {
            xListView.setOnItemClickListener(new ListItemClickDispatcher(this, 6));
        }
        // Initialise the list only once per retained root view
        if (this.contentView.getTag() == null) {
            this.contentView.setTag(new Object());
            this.activity = (ZhenChaListActivity) getActivity();
            this.listView.setPullRefreshEnable(false);
            this.listView.setPullLoadEnable(false);
            this.dataList = BillHelper.setAutoLoadAndNewList(this.listView, true);
            this.adapter = new RecordListAdapter(this, 6);
            this.listView.setAdapter(this.adapter);
            this.listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 28));
            this.page = 1;
            loadPage();
        }
    }
}
