/*
 * Lists the user's personal finance records page by page, with a right-hand drawer supplying
 * search filters. search stores new filters, clears the list and restarts at page 1. doSearch then
 * sends the page and all filters to Finance/GetFinanceRecordList, and ActivityResultListener of
 * type 4 handles the reply. PersonalFinanceListActivity_ binds the views and makes the first call.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.finance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.ui.caseclick.RecordListAdapter;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogSearchable;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class PersonalFinanceListActivity extends BaseFragmentActivity implements JobLogSearchable {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public XListView listView;
    public ImageButton addButton;
    public DrawerLayout drawerLayout;

    public TextView titleView;
    public View backButton;
    public TextView rightTextView;

    public RecordListAdapter adapter;
    public ArrayList items;
    public int page;
    public final int pageSize = 10;
    /**
     * Sent as Type in every request; only the other filters vary.
     */
    public final String filterType = "1";
    public String filterTitle = "";
    public String filterValue1 = "";
    public String filterValue2 = "";
    public String filterPayCols = "";
    public String filterBegTime = "";
    public String filterEndTime = "";

    /**
     * Sends the current page and every filter field, so page must be set before the call, as
     * search and the first load both do.
     */
    public final void doSearch()
    {
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Finance/GetFinanceRecordList")
                .addParam("Type", this.filterType)
                .addParam("title", this.filterTitle)
                .addParam("V1", this.filterValue1)
                .addParam("V2", this.filterValue2)
                .addParam("PayCols", this.filterPayCols)
                .addParam("BegTime", this.filterBegTime)
                .addParam("EndTime", this.filterEndTime);
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");
        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new ActivityResultListener(this, 4))
                .execute();
    }

    @Override
    public final void search(String... params) {
        // Only exactly six values replace the filters, in the order title, V1, V2, PayCols,
        // BegTime, EndTime; any other count, such as the empty array used after an edit screen
        // returns, keeps the current filters and only reloads.
        if(params.length == 6) {
            this.filterTitle = params[0];
            this.filterValue1 = params[1];
            this.filterValue2 = params[2];
            this.filterPayCols = params[3];
            this.filterBegTime = params[4];
            this.filterEndTime = params[5];
        }

        // Clearing and notifying before the request keeps old rows from mixing with the new first
        // page.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        doSearch();
    }

    @Override
    public final DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open end drawer, and leaves the activity only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
            drawerLayout.closeDrawers();
        else
            super.onBackPressed();
    }

}
