/*
 * Base screen for the lawyers listed under one cooperation task. It pages through results for
 * taskId and loads the first page the first time the activity resumes.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.adapter2.MultiTypeListAdapter;

public class CooperationLawyerListActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public View backView;
    public TextView titleView;
    public XListView listView;


    public int taskId;

    public MultiTypeListAdapter adapter;
    public ArrayList items;
    public final int pageSize = 10;
    /**
     * 0 means nothing has been loaded yet; onResume moves it to 1 before the first search.
     */
    public int page = 0;



    /**
     * Builds a Join/ProSqList request through helpers that pair taskId with Pid and the current
     * page with Pages, then sends it. The response goes to CooperationLawyerListListener.
     */
    public final void search() {
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page,
                "Join/ProSqList");
        AppRequest.Build build1 = BillHelper.addParamWithSuffix(new StringBuilder(), taskId, "", build, "Pid");
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", build1, "Pages");

        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new CooperationLawyerListListener(this, 0))
                .execute();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the first resume triggers a load: page 0 becomes 1, items is emptied and page 1 is
        // requested. Later resumes with page at 1 or above leave the list as it is. items must
        // already exist here; the subclass assigns it in bindViews.
        if (page == 0) {
            page = 1;
            items.clear();
            search();
        }
    }
}
