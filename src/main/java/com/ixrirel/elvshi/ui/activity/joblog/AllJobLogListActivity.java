/*
 * Shows a paged, grouped list of job logs fetched from the "Log/GetAllLogList" endpoint. The
 * filter values are held on the activity and sent with every request. search optionally replaces
 * the filters, empties both lists, and reloads from page 1 through loadLogs, with
 * JobLogListFutureListener handling the response. Tapping a child opens the detail screen with
 * request code 1, and group taps are consumed so groups do not expand or collapse. The pinned
 * header shows the title of the first visible group, and back closes an open end drawer before
 * leaving.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderXExpandableListView;

import java.util.ArrayList;

import app.contacts.ui.RecordListAdapter;
import header.OnHeaderUpdateListener;

public class AllJobLogListActivity extends BaseFragmentActivity implements
        JobLogSearchable, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener,
        OnHeaderUpdateListener {

    public static final int DEFAULT_GROUP_ID = 0;

    public View backView;

    public TextView titleView;

    public TextView rightTextView;

    public RadioGroup tabs;

    public PinnedHeaderXExpandableListView listView;

    public DrawerLayout drawerLayout;

    /**
     * Raw lists of groups and children. search clears both and refreshes the adapter before
     * reloading, so rows from an earlier search never mix with the new first page.
     */
    public ArrayList groupList;
    public ArrayList childList;

    public RecordListAdapter adapter;

    public final int pageSize = 10;

    /**
     * Page number sent with each request. search and the initial bind reset it to 1.
     */
    public int page;

    /**
     * OrderType stays "0" because search never changes it. The other four filters start empty and
     * are overwritten only by a four-argument search.
     */
    public String orderType = "0";
    public String caseId = "";
    public String custName = "";
    public String begTime = "";
    public String endTime = "";

    public final void loadLogs() {
        // The builder is tagged with a log prefix and the current page, then gets the five filter
        // parameters in a fixed order.
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Log/GetAllLogList")
                .addParam("OrderType", orderType)
                .addParam("CaseId", caseId)
                .addParam("CustName", custName)
                .addParam("BegTime", begTime)
                .addParam("EndTime", endTime);

        // A helper combines the page and the builder into the final AppRequest that the future
        // sends.
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");

        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new JobLogListFutureListener(this, 0));

        builder.execute();
    }

    @Override
    public void search(String... args) {
        // Only exactly four arguments replace the filters, in the order case id, customer name,
        // begin time, end time. Any other count, including none as the subclass passes after a
        // detail screen returns, reruns the search with the current filters.
        if (args.length == 4) {
            caseId = args[0];
            custName = args[1];
            begTime = args[2];
            endTime = args[3];
        }
        // Clearing and notifying before the request means the list shows empty until the new page
        // arrives.
        groupList.clear();
        childList.clear();
        adapter.notifyDataSetChanged();

        page = 1;
        loadLogs();
    }

    @Override
    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    /*
    XListView
     */
    @Override
    public View getPinnedHeader() {
        // Inflated with no parent, so the layout params are set by hand to full width and
        // wrap-content height.
        View headerView = getLayoutInflater().inflate(
                R.layout.group_joblog_list, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));

        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        LogUtil.d("updatePinnedHeader firstVisibleGroupPos:" + firstVisibleGroupPos);
        // A negative position means no group is visible, for example on an empty list, so the
        // header is hidden.
        if (firstVisibleGroupPos < 0) {
            headerView.setVisibility(View.GONE);
            return;
        }
        // The cast assumes group entries are strings. A null group leaves the header's visibility
        // and text as they were.
        final String groupData = (String) adapter.getGroup(firstVisibleGroupPos);
        if (groupData != null) {
            headerView.setVisibility(View.VISIBLE);
            ((TextView) headerView).setText(groupData);
        }
    }


    @Override
    public void onBackPressed() {
        // Only the drawer on the END side is checked. When it is open, back closes the drawers
        // instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        JobLog record = (JobLog) adapter.getChild(groupPosition, childPosition);

        // The record travels as the "joblogItem" extra, so JobLog must be Serializable or
        // Parcelable. Request code 1 is the one the subclass's onActivityResult reacts to.
        Intent intent = new Intent(this, JobLogDetailActivity_.class);
        intent.putExtra("joblogItem", record);
        startActivityForResult(intent, 1, null);

        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so the list's default expand or collapse on a group
        // tap never runs.
        return true;
    }

}
