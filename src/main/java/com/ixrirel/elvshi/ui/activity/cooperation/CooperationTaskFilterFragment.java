/*
 * Shows the cooperation task list with address, case-type and sort filters, acting as its own view
 * finder so widgets are looked up in the view it returned. In onCreate the fragment registers with
 * its own SelectListenerHub while the superclass is created. After the view exists, onViewCreated
 * notifies that hub. bindViews looks up the list and filter labels and attaches a
 * FilterClickListener2 to each label. On the first setup of a content view it also configures
 * pull-to-refresh, the adapter and the default filters.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CooperationTaskFilterFragment extends CooperationTaskListFragment implements ViewFinder, ViewBinder {

    /**
     * Hub owned by this fragment; onCreate puts it into the static SelectListenerHub.instance only
     * while the superclass is created.
     */
    public final SelectListenerHub viewBinder = new SelectListenerHub();
    /**
     * View returned by onCreateView; findView searches it, and onDestroyView clears it.
     */
    public View rootView;

    public CooperationTaskFilterFragment() {
        new HashMap<>();
    }

    @Override
    public final View findView(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is null then.
        View v = rootView;
        if (v == null) {
            return null;
        }
        return v.findViewById(id);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 is handled; result 101 or 102 restarts the list from page 1 through
        // reload.
        if (requestCode != 1) {
            return;
        }
        if (resultCode == 102 || resultCode == 101) {
            reload();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Register this fragment with its own hub while the superclass is created, then restore the previous one
        SelectListenerHub oldBinder = SelectListenerHub.instance;
        SelectListenerHub.instance = this.viewBinder;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        // Restoring the earlier instance after super.onCreate keeps this fragment's hub out of
        // later registrations.
        SelectListenerHub.instance = oldBinder;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle data) {
        // The superclass inflates or reuses its cached contentView and detaches it from any old
        // parent; inflating here happens only if it returns null.
        this.rootView = super.onCreateView(layoutInflater, parent, data);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_cooperation_task_list, parent, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the destroyed views are not kept; bindViews looks them up
        // again.
        this.rootView = null;
        this.listView = null;

        this.addressView = null;
        this.colsTypeView = null;
        this.orderTypeView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Passes this fragment to the hub once the views exist, so lookups through findView search
        // rootView.
        this.viewBinder.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        LinearLayout menuLayout = (LinearLayout) finder.findView(R.id.menu_layout);
        listView = (XListView) finder.findView(android.R.id.list);
        addressView = (TextView) finder.findView(R.id.address);
        colsTypeView = (TextView) finder.findView(R.id.colsType);
        orderTypeView = (TextView) finder.findView(R.id.orderType);
        View v = addressView;
        // Each listener is attached only if the layout has that view; indices 0, 1 and 2 pick the
        // address, case-type and sort dialogs.
        if(v != null)
            v.setOnClickListener(
                    new FilterClickListener2(this, 0));
        v = colsTypeView;
        if(v != null)
            v.setOnClickListener(
                new FilterClickListener2(this, 1));
        v = orderTypeView;
        if(v != null)
            v.setOnClickListener(
                new FilterClickListener2(this, 2));
        AdapterView av = listView;
        if(av != null) {
            av.setOnItemClickListener(
                    new ListRowClickListener(this, 11));
        }
        // The tag marks a root view that has already been set up
        if(contentView.getTag() == null) {
            // contentView survives view recreation until onDestroy, so later binds skip this block
            // and keep the adapter, items and chosen filters.
            activity = (HomeActivity) getActivity();
            contentView.setTag(this.activity);
            this.pullListView = this.listView;
            // Pull-to-refresh is on and loading more is off.
            this.pullListView.setPullRefreshEnable(true);
            this.pullListView.setPullLoadEnable(false);
            this.items = BillHelper.setAutoLoadAndNewList(this.pullListView, true);
            this.adapter = new ViewTypeListAdapter(this, 8);
            this.pullListView.setAdapter(this.adapter);
            this.pullListView.setXListViewListener(new CompanyListCallback(this));
            // The labels show the first entry of each list, and the ids are set to match index 0.
            this.colsTypeView.setText(this.colsTypes[0].text);
            this.orderTypeView.setText(this.orderTypes[0].text);
            this.colsId = 0;
            this.orderTypeId = 0;
        }
    }
}
