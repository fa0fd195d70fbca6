/*
 * Concrete list screen for one task's lawyers. onCreate takes the int taskId extra and then sets
 * the list layout. bindViews wires the header, the pull-to-refresh list, its item collection, the
 * adapter and the refresh listener. As in the detail screen, the static SelectListenerHub.instance
 * points at this activity's injector only around registration and the parent onCreate, and is then
 * restored. Each setContentView overload notifies the injector after the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import app.adapter2.MultiTypeListAdapter;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

public final class CooperationLawyerListActivity_ extends CooperationLawyerListActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    public CooperationLawyerListActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousValue = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;

        SelectListenerHub.addListener(this);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // The key check keeps any previously set taskId when the extra is absent, rather than
            // overwriting it with getInt's fallback of 0.
            if (extras_.containsKey("taskId")) {
                this.taskId = ((int) extras_.getInt("taskId"));
            }
        }
        // taskId is set before the parent onCreate and before the first resume, so the first
        // search() sends the right Pid.
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousValue;
        setContentView(R.layout.activity_cooperation_lawyer_list);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backView = ((View) finder.findView(R.id.base_id_back));
        this.titleView = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightButton = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView rightText = ((TextView) finder.findView(R.id.base_right_txt));
        this.listView = ((XListView) finder.findView(android.R.id.list));
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new ActivityFinishClickListener(this, 15));
        titleView.setText("申请的律师");
        // Pull-down refresh is turned on and pull-up loading is off; the helper call below is also
        // given the list with true.
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(false);
        // items is created here and becomes the collection that onResume clears before the first
        // search.
        items = com.ixrirel.elvshi.ui.activity.bill.BillHelper.setAutoLoadAndNewList(listView, true);
        adapter = new MultiTypeListAdapter(this, 6);
        listView.setAdapter(adapter);
        // Refresh gestures from the list go to PagedListRefreshListener, built with this activity
        // and index 5.
        listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 5));
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("taskId")) {
                this.taskId = ((int) extras_.getInt("taskId"));
            }
        }
    }

}
