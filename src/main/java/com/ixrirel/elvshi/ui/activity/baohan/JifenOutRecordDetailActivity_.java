/*
 * Shows one cash-out record: the record is read from the launching intent, and on binding its
 * total, time and status are added as rows before a request with the record ID as Fid goes to
 * Finance/FList.ashx, its reply handled by a ResponseCallback. As in the sibling screens,
 * SelectListenerHub.instance points at this activity's helper only during super.onCreate, and each
 * setContentView overload notifies that helper after the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.JifenOutRecord;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import app.order.tabs.SelectListenerHub;
import app.glide.ResponseCallback;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class JifenOutRecordDetailActivity_ extends JifenOutRecordDetailActivity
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

    public JifenOutRecordDetailActivity_() {
        new HashMap<String, Object>();
    }

    /**
     * Keeps record in step with a replaced intent; rows already built are not redrawn here.
     */
    @Override public final void setIntent(Intent newIntent)
    {
        super.setIntent(newIntent);
        readIntentBundle();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final SelectListenerHub previousHelper = SelectListenerHub.instance;
        SelectListenerHub.instance = helper;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate and before the layout is set, so record is filled before any
        // later step uses it.
        readIntentBundle();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHelper;
        setContentView(R.layout.activity_jifen_out_record_detail);
    }


    /**
     * bindViews dereferences record, so the launching intent must carry it under "item"; if that
     * key is absent, record keeps its earlier value.
     */
    public final void readIntentBundle()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            if (extras.containsKey("item"))
            {
                record = (JifenOutRecord) extras.getSerializable("item");
            }
            if (extras.containsKey("ID"))
            {
                extras.getInt("ID");
            }
        }
    }

    @Override
    public final void bindViews(ViewFinder finder)
    {
        backButton = (View) finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        container = (LinearLayout) finder.findView(R.id.container_layout);
        listContainer = (LinearLayout) finder.findView(R.id.order_list_layout);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 22));
        titleView.setText("详情");
        // A Money of 120.5 shows as "120.5 元".
        container.addView(createFieldView("兑现总额", (new StringBuilder()).append(record.Money).append(" 元").toString()));
        container.addView(createFieldView("兑现时间", record.Times));
        container.addView(createFieldView("状态", record.StatName));
        AppRequest.Build build = new AppRequest.Build("Finance/FList.ashx");
        // Same request helper as on the cash-out screen, here with the record ID under Fid.
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), record.ID, "", build, "Fid");
        (new com.ixrirel.elvshi.future.HttpBaohanFuture.Builder(this)).setData(request).setListener(new ResponseCallback(this, 22)).execute();
    }
}
