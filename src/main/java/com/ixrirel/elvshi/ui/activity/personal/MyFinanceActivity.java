/*
 * Holds the state of a paged finance-record screen and sends the record-list request. search
 * builds a Finance/GetFinanceRecordList request with Type 1, the beginTime and endTime filters and
 * currentPage, and hands the response to ActivityResultListener. MyFinanceActivity_ binds the
 * views and starts the first search.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.caseclick.RecordListAdapter;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class MyFinanceActivity extends BaseFragmentActivity {

    public static final int RESERVED;

    public RecordListAdapter adapter;

    public XListView listView;

    public DrawerLayout drawerLayout;

    public View backButton;
    public TextView titleView;
    public ImageView rightButton;

    public ArrayList financeRecords;
    public int currentPage;
    public final int pageSize = 10;
    public String beginTime = "";
    public String endTime = "";

    static {
        RESERVED = 0;
    }

    /**
     * Reads currentPage, beginTime and endTime at call time, so callers must set them first. Empty
     * filter strings are sent as they are.
     */
    public final void search() {
        LogUtil.d("doSearch page:" + currentPage);
        AppRequest.Build builder = new AppRequest.Build("Finance/GetFinanceRecordList").addParam("Type", "1")
                .addParam("BegTime", beginTime).addParam("EndTime", endTime);
        // 追加页码参数并生成请求
        AppRequest appRequest = android.support.v4.media.SharedHelpers.e(new StringBuilder(), currentPage, "", builder, "Pages");
        new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new ActivityResultListener(this, 2)).execute();
    }

    @Override
    public final void onBackPressed() {
        // An open end-side drawer is closed first, so Back only leaves the screen when no drawer
        // is open.
        if(drawerLayout.isDrawerOpen(GravityCompat.END)){
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

}
