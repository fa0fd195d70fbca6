/*
 * Shows the cash-out history: on binding it sets up a vertical RecyclerView with a
 * BaohanListAdapter, shows progress and requests Finance/EndList.ashx with no parameters, passing
 * the reply to a ResponseCallback. As in the sibling screens, SelectListenerHub.instance points at
 * this activity's helper only during super.onCreate, and each setContentView overload notifies
 * that helper after the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import app.order.tabs.SelectListenerHub;
import app.glide.ResponseCallback;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class JifenOutRecordListActivity_ extends JifenOutRecordListActivity
    implements ViewFinder, ViewBinder
{
    public static final int DEFAULT_VALUE = 0;

    public final SelectListenerHub helper = new SelectListenerHub();

    @Override
    public final void setContentView(int id) {
        super.setContentView(id);
        helper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyListeners(this);
    }

    public JifenOutRecordListActivity_() {
        new HashMap<String, Object>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The old instance is saved first so it can be put back once super.onCreate returns.
        final SelectListenerHub previousHelper = SelectListenerHub.instance;
        SelectListenerHub.instance = helper;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHelper;
        setContentView(R.layout.activity_jifen_out_record_list);
    }


    @Override
    public final void bindViews(ViewFinder finder)
    {
        backButton = (View) finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        ImageView rightBtn = (ImageView) finder.findView(R.id.base_right_btn);
        TextView rightTxt = (TextView) finder.findView(R.id.base_right_txt);
        recyclerView = (RecyclerView) finder.findView(R.id.listView);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 23));
        titleView.setText("兑换记录");
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal, not
        // reversed, order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
        // Tells RecyclerView that adapter changes don't alter its own size, so it need not
        // remeasure itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new JifenOutItemDecoration(this));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BaohanListAdapter(this,2);
        recyclerView.setAdapter(adapter);
        // Progress is shown before the request is sent, so the wait for the reply is covered.
        showProgress();
        AppRequest request = ((AppRequest.Build) (new AppRequest.Build("Finance/EndList.ashx")))
                .create();
        (new com.ixrirel.elvshi.future.HttpBaohanFuture.Builder(this)).setData(request).setListener(new ResponseCallback(this, 23)).execute();
    }
}
