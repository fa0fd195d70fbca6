/*
 * Lists the cases linked to customId. afterView shows the back button and title, gives the list an
 * empty placeholder and a RecordListAdapter, then posts Case/GetCaseList with Type "1" and the
 * CustomId, leaving the reply to a ResultDispatchListener.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.ArrayList;

import app.ui.caseclick.RecordListAdapter;

//相关案列列表
public class CustomCaseActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public View backButton;

    public TextView titleView;

    public ListView listView;

    public View emptyView;

    /**
     * Set from the CustomId extra before afterView runs; null when the launching intent lacks that
     * extra.
     */
    public String customId;

    public RecordListAdapter adapter;

    public ArrayList items;

    // 初始化标题栏和列表，并加载数据
    void afterView() {

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener((v) -> {
            this.finish();
        });
        titleView.setText("相关案件");

        listView.setEmptyView(emptyView);
        items = new ArrayList();

        adapter = new RecordListAdapter(this, 0);
        listView.setAdapter(adapter);

        // Built once per afterView call and never re-sent here, so the list loads a single time
        // per view binding.
        AppRequest request = new AppRequest.Build("Case/GetCaseList")
                .addParam("Type", "1")
                .addParam("CustomId",this.customId)
                .create();

        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new ResultDispatchListener(this, 29))
                .execute();
    }

}
