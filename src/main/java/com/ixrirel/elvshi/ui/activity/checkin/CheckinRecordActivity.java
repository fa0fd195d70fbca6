package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.MultiTypeListAdapter;
import app.glide.ResponseCallback;

import java.util.List;

/**
 * Check-in records (签到记录) of one user (userid; empty = everybody the user may see), paged by
 * pageIndex from 1 and filtered from the right-hand drawer (MenuRightFragment_) by date range and
 * type. Replies are handled by ResponseCallback 27; rows by MultiTypeListAdapter kind 3.
 */
public class CheckinRecordActivity extends BaseActivity implements XListView.IXListViewListener {

    public static final int DEFAULT_TYPE = 0;

    public View backButton;
    public TextView titleText;
    public TextView rightText;
    public DrawerLayout drawerLayout;
    public XListView listView;
    public MultiTypeListAdapter adapter;
    public List records;

    public String userId = "";
    public String startDate = "";
    public String endDate = "";
    public String typeId = "";
    public String subTypeId = "";
    public int pageIndex = 1;
    public final int pageSize = 10;

    public final void loadData() {
        AppRequest request = new AppRequest.Build("QianDao/GetQianDaoList")
                .addParam("Pages", "" + pageIndex)
                .addParam("Uid", userId)
                .addParam("BegTime", startDate)
                .addParam("EndTime", endDate)
                .addParam("V1", typeId)
                .addParam("V2", subTypeId)
                .create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ResponseCallback(this, 27)).execute();
    }

    @Override
    public final void onRefresh() {
        pageIndex = 1;
        records.clear();
        adapter.notifyDataSetChanged();
        loadData();
        listView.stopRefresh();
    }

    @Override
    public final void onLoadMore() {
        // A second request for the same next page is not sent while one is running.
        if (isProgressShowing()) {
            return;
        }
        pageIndex++;
        loadData();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }
}
