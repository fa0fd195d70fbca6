/*
 * Base list screen for job logs, holding the filter values, the page index and the date-grouped
 * data behind an expandable list. loadData sends a Log/GetLogList request with the current order
 * type, filters and page, and JobLogListFutureListener with kind 1 merges the reply into
 * groupDates and groupItems. search replaces the filters, clears the lists and starts again from
 * page 1. Tapping a log opens its detail screen with request code 1.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderXExpandableListView;

import app.contacts.ui.RecordListAdapter;
import header.OnHeaderUpdateListener;

import java.util.ArrayList;

public class JobLogListActivity extends BaseFragmentActivity
    implements JobLogSearchable, ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, OnHeaderUpdateListener
{

    public static final int NO_FILTER = 0;
    public RecordListAdapter adapter;
    public View backButton;
    public String begTime;
    public String caseId;
    public String custName;
    public DrawerLayout drawerLayout;
    public View emptyView;
    /**
     * groupDates and groupItems are parallel lists: the date key at index k labels the list of
     * logs at index k of groupItems.
     */
    public ArrayList groupDates;
    public ArrayList groupItems;
    public PinnedHeaderXExpandableListView listView;
    public String orderType;
    /**
     * Page numbers start at 1. search resets the value to 1, and the response listener treats page
     * 1 as a refresh.
     */
    public int pageIndex;
    public String endTime;
    public ImageView rightButton;
    public TextView rightTextView;
    public RadioGroup tabGroup;
    public TextView titleView;

    public JobLogListActivity()
    {
        // With orderType "0", the response listener groups logs by AddTime, and with any other
        // value by BegTime. The filters start empty and are sent empty.
        orderType = "0";
        caseId = "";
        custName = "";
        begTime = "";
        endTime = "";
    }

    public final void loadData()
    {
        // Every filter is sent on every request, with empty strings for the ones that are unset.
        AppRequest.Build build = (new AppRequest.Build("Log/GetLogList")).addParam("OrderType", orderType).addParam("CaseId", caseId).addParam("CustName", custName).addParam("BegTime", begTime).addParam("EndTime", endTime);
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), pageIndex, "", build, "Pages");
        (new com.ixrirel.elvshi.future.HttpJsonFuture.Builder(this)).setData(request).setListener(new JobLogListFutureListener(this, 1)).execute();
    }

    @Override
    public final void search(String... as)
    {
        // Only an array of exactly four values replaces the filters, in the order case id,
        // customer name, begin time, end time. Any other length, such as the no-argument call from
        // JobLogListActivity_, reruns the current filters.
        if (as.length == 4)
        {
            caseId = as[0];
            custName = as[1];
            begTime = as[2];
            endTime = as[3];
        }
        // The old rows are cleared and the adapter is notified before the request, so stale rows
        // are not shown while page 1 loads.
        groupDates.clear();
        groupItems.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        loadData();
    }

    @Override
    public final DrawerLayout getDrawerLayout()
    {
        return drawerLayout;
    }

    @Override
    public final View getPinnedHeader()
    {
        // The header is inflated without a parent, so its layout params are set here: -1 is
        // MATCH_PARENT width and -2 is WRAP_CONTENT height.
        View view = getLayoutInflater().inflate(com.ixrirel.elvshi.R.layout.group_joblog_list, null);
        view.setLayoutParams(new android.widget.AbsListView.LayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void updatePinnedHeader(View view, int i)
    {
        LogUtil.d((new StringBuilder("updatePinnedHeader firstVisibleGroupPos:")).append(i).toString());
        // A negative position means no group is visible, so the pinned header is hidden.
        if (i < 0)
        {
            view.setVisibility(View.GONE);
            return;
        }
        String group = (String)adapter.getGroup(i);
        if (group != null)
        {
            // The header's root must be a TextView for this cast. A null group leaves the header
            // unchanged.
            view.setVisibility(View.VISIBLE);
            ((TextView)view).setText(group);
        }
    }

    @Override
    public final void onBackPressed()
    {
        // Back first closes an open filter drawer. Only when the drawer is closed does the
        // activity handle back as usual.
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
        {
            drawerLayout.closeDrawers();
            return;
        } else
        {
            super.onBackPressed();
            return;
        }
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l)
    {
        JobLog joblog = (JobLog)adapter.getChild(i, j);
        Intent intent = new Intent(this, JobLogDetailActivity_.class);
        intent.putExtra("joblogItem", joblog);
        Object lock = compat.AppConstants.LOCK;
        // Request code 1 matches the check in JobLogListActivity_.onActivityResult, which reruns
        // the search when the detail screen returns RESULT_OK.
        startActivityForResult(intent, 1, null);
        return true;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        // Returning true marks the click as handled, so the default expand or collapse does not
        // run and groups expanded after loading stay open.
        return true;
    }


}
