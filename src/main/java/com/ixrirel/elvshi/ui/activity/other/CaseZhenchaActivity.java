/*
 * Lists the investigating bodies of one case. afterView sets up the back button and title, shows
 * the right button with the add icon and a CaseZhenchaClickListener, and attaches an empty
 * placeholder and a ViewTypeListAdapter. It then calls search, which is public so the subclass can
 * reload the list later by calling it again.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.ArrayList;

import app.ui.caseclick.CaseZhenchaClickListener;
import app.adapter2.ViewTypeListAdapter;

//侦查机关列表
public class CaseZhenchaActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public View backButton;

    public TextView titleView;

    /**
     * Kept as a field, unlike the other list screens here, because afterView gives it an icon and
     * a click handler.
     */
    public ImageView rightButton;

    public ListView listView;

    public View emptyView;

    public String caseId;

    public ViewTypeListAdapter adapter;

    public ArrayList items;

    // 初始化标题栏、添加按钮和列表，并加载数据
    void afterView() {

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener((v) -> {
            this.finish();
        });
        titleView.setText("侦查机关");

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.add_btn);
        rightButton.setOnClickListener(new CaseZhenchaClickListener(this, 1));
        listView.setEmptyView(emptyView);
        items = new ArrayList();

        adapter = new ViewTypeListAdapter(this, 29);
        listView.setAdapter(adapter);

        search();
    }

    /**
     * Each call posts a fresh Case/GetCaseZhenChaList request with the current caseId. The reload
     * in the subclass clears items and notifies the adapter before calling it.
     */
    public final void search() {
        LogUtil.d("doSearch ");
        AppRequest request = new AppRequest.Build("Case/GetCaseZhenChaList")
                .addParam("CaseId", caseId)
                .create();

        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new ResultDispatchListener(this, 28))
                .execute();
    }

}
