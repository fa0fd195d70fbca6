/*
 * Holds the notice list screen's views, adapter, item list and current page, and fetches one page
 * of notices through loadNotices.
 */
package com.ixrirel.elvshi.ui.activity.notice;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class NoticeListActivity extends BaseActivity {
    public static final int DEFAULT_FLAG_NOTICE_LIST = 0x0;
    public final int pageSize = 10;

    public TextView titleView;
    public View backButton;
    public XListView listView;

    public ViewTypeListAdapter adapter;

    public ArrayList items;
    /**
     * This is the page number sent with each request. The subclass starts it at 1 before the first
     * load.
     */
    public int page;


    public final void loadNotices() {
        // The caller sets page before calling. The GongGao/GetGongGaoList builder is made through
        // BillHelper with the current page, the page is also passed under the name Pages, and the
        // reply goes to ResultDispatchListener.
        AppRequest.Build builder = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "GongGao/GetGongGaoList");
        AppRequest request = SharedHelpers.e(new StringBuilder(), page, "", builder, "Pages");
        new HttpJsonFuture.Builder(this).setData(request)
            .setListener(new ResultDispatchListener(this, 15))
            .execute();
    }


}
