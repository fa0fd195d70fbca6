/*
 * Shows the fee-reduction list for one case. afterView runs once the subclass has bound the views.
 * It shows the back button and title, gives the list an empty placeholder and a CaseListAdapter,
 * then posts Case/GetCaseLessen with caseId and leaves the reply to a ResultDispatchListener.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import app.adapter.CaseListAdapter;

import java.util.ArrayList;

//费用减免
public class CaseLessenActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public View backButton;

    public TextView titleView;

    public ListView listView;

    public View emptyView;

    /**
     * Set from the CaseId extra before afterView runs; null when the launching intent lacks that
     * extra.
     */
    public String caseId;

    public CaseListAdapter adapter;

    public ArrayList items;

    // 初始化标题栏和列表，并加载数据
    void afterView() {

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener((v) -> {
            this.finish();
        });
        titleView.setText("费用减免");

        // Set before the adapter, so the placeholder covers an empty list from the start.
        listView.setEmptyView(emptyView);
        items = new ArrayList();

        adapter = new CaseListAdapter(this, 1);
        listView.setAdapter(adapter);

        AppRequest request = new AppRequest.Build("Case/GetCaseLessen")
                .addParam("CaseId", this.caseId)
                .create();

        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new ResultDispatchListener(this, 25))
                .execute();
    }

}
