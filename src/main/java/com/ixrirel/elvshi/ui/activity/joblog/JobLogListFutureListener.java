/*
 * Takes the result of a job-log list request and updates the screen that sent it. Kind 0 serves
 * AllJobLogListActivity and every other kind serves JobLogListActivity, with matching steps on
 * each side. onStart shows progress, and onComplete and onException both hide it; on page 1 they
 * also end a running pull refresh and record the refresh time. On status 0, onComplete merges the
 * returned logs into per-date groups, expands every group and enables load-more only after a full
 * page, while status 1 turns load-more off.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XExpandableListView;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class JobLogListFutureListener extends AgnettyFutureListener
{

    public final BaseFragmentActivity activity;
    /**
     * Decides which type activity is cast to. A kind that does not match the real activity type
     * throws ClassCastException.
     */
    public final int kind;

    @Override
    public final void onComplete(AgnettyResult agnettyresult)
    {
        int type = kind;
        BaseFragmentActivity basefragmentactivity = activity;
        switch (type)
        {
        case 0:
        {
            AllJobLogListActivity alljobloglistactivity = (AllJobLogListActivity)basefragmentactivity;
            alljobloglistactivity.dismissProgress();
            // Refresh bookkeeping applies only to page 1, the page that a pull refresh or a new
            // search starts from.
            if (alljobloglistactivity.page == 1)
            {
                XExpandableListView xexpandablelistview = alljobloglistactivity.listView;
                // stopRefresh is called only when a pull refresh is actually running, and the flag
                // is cleared first.
                if (xexpandablelistview.pullRefreshing)
                {
                    xexpandablelistview.pullRefreshing = false;
                    xexpandablelistview.stopRefresh();
                }
                alljobloglistactivity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
            }
            // The attachment is cast to AppResponse, and its Status selects the next step.
            AppResponse appresponse = (AppResponse)agnettyresult.getAttach();
            switch (appresponse.Status)
            {
            // Any status other than 0 or 1 leaves the groups and the load-more setting unchanged.
            default:
                return;

            case 0: // '\0'
                List list = appresponse.resultsToList(JobLog.class);
                // Group the logs by date (yyyy-MM-dd)
                for (JobLog joblog : (List<JobLog>)list)
                {
                    // The key is the first 10 characters of AddTime when orderType is "0", and of
                    // BegTime otherwise. A value shorter than 10 characters throws
                    // StringIndexOutOfBoundsException.
                    String s = ("0".equals(alljobloglistactivity.orderType) ? joblog.AddTime : joblog.BegTime).substring(0, 10);
                    // groupList and childList stay parallel. A new key is appended together with a
                    // new one-item list at the same index, and a known key adds to its list, so
                    // logs on later pages join groups already shown.
                    int i = alljobloglistactivity.groupList.indexOf(s);
                    if (i < 0)
                    {
                        alljobloglistactivity.groupList.add(s);
                        ArrayList arraylist = new ArrayList();
                        arraylist.add(joblog);
                        alljobloglistactivity.childList.add(arraylist);
                    } else
                    {
                        ((List)alljobloglistactivity.childList.get(i)).add(joblog);
                    }
                }

                // The adapter is notified before the groups are expanded so the list knows about
                // new groups. Every group, old or new, is then expanded.
                alljobloglistactivity.adapter.notifyDataSetChanged();
                for (int j = 0; j < alljobloglistactivity.groupList.size(); j++)
                {
                    alljobloglistactivity.listView.expandGroup(j);
                }

                // A reply with at least pageSize logs is taken as a sign that another page may
                // exist, so load-more is enabled. A shorter reply ends paging.
                if (list.size() >= alljobloglistactivity.pageSize)
                {
                    alljobloglistactivity.listView.setPullLoadEnable(true);
                    return;
                } else
                {
                    alljobloglistactivity.listView.setPullLoadEnable(false);
                    return;
                }

            case 1: // '\001'
                // Status 1 turns load-more off and keeps the groups already loaded.
                alljobloglistactivity.listView.setPullLoadEnable(false);
                return;
            }
        }
        default:
        {
            // Same steps as kind 0, but using pageIndex, groupDates and groupItems, and a fixed
            // page size of 10.
            JobLogListActivity jobloglistactivity = (JobLogListActivity)basefragmentactivity;
            jobloglistactivity.dismissProgress();
            if (jobloglistactivity.pageIndex == 1)
            {
                XExpandableListView xexpandablelistview1 = jobloglistactivity.listView;
                if (xexpandablelistview1.pullRefreshing)
                {
                    xexpandablelistview1.pullRefreshing = false;
                    xexpandablelistview1.stopRefresh();
                }
                jobloglistactivity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
            }
            AppResponse appresponse1 = (AppResponse)agnettyresult.getAttach();
            switch (appresponse1.Status)
            {
            default:
                return;

            case 0: // '\0'
                List list1 = appresponse1.resultsToList(JobLog.class);
                // Group the logs by date (yyyy-MM-dd)
                for (JobLog joblog1 : (List<JobLog>)list1)
                {
                    String s1 = ("0".equals(jobloglistactivity.orderType) ? joblog1.AddTime : joblog1.BegTime).substring(0, 10);
                    int k = jobloglistactivity.groupDates.indexOf(s1);
                    if (k < 0)
                    {
                        jobloglistactivity.groupDates.add(s1);
                        ArrayList arraylist1 = new ArrayList();
                        arraylist1.add(joblog1);
                        jobloglistactivity.groupItems.add(arraylist1);
                    } else
                    {
                        ((List)jobloglistactivity.groupItems.get(k)).add(joblog1);
                    }
                }

                jobloglistactivity.adapter.notifyDataSetChanged();
                for (int l = 0; l < jobloglistactivity.groupDates.size(); l++)
                {
                    jobloglistactivity.listView.expandGroup(l);
                }

                // With the fixed threshold, 10 or more logs enable load-more and 9 or fewer
                // disable it.
                if (list1.size() >= 10)
                {
                    jobloglistactivity.listView.setPullLoadEnable(true);
                    return;
                } else
                {
                    jobloglistactivity.listView.setPullLoadEnable(false);
                    return;
                }

            case 1: // '\001'
                jobloglistactivity.listView.setPullLoadEnable(false);
                return;
            }
        }
        }
    }

    /**
     * On failure, progress and the page-1 refresh state are reset as in onComplete. The data and
     * the load-more setting stay as they were.
     */
    @Override
    public final void onException(AgnettyResult agnettyresult)
    {
        int type = kind;
        BaseFragmentActivity basefragmentactivity = activity;
        switch (type)
        {
        case 0:
        {
            AllJobLogListActivity alljobloglistactivity = (AllJobLogListActivity)basefragmentactivity;
            alljobloglistactivity.dismissProgress();
            if (alljobloglistactivity.page == 1)
            {
                XExpandableListView xexpandablelistview = alljobloglistactivity.listView;
                if (xexpandablelistview.pullRefreshing)
                {
                    xexpandablelistview.pullRefreshing = false;
                    xexpandablelistview.stopRefresh();
                }
                alljobloglistactivity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
            }
            return;
        }
        default:
        {
            JobLogListActivity jobloglistactivity = (JobLogListActivity)basefragmentactivity;
            jobloglistactivity.dismissProgress();
            if (jobloglistactivity.pageIndex == 1)
            {
                XExpandableListView xexpandablelistview1 = jobloglistactivity.listView;
                if (xexpandablelistview1.pullRefreshing)
                {
                    xexpandablelistview1.pullRefreshing = false;
                    xexpandablelistview1.stopRefresh();
                }
                jobloglistactivity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
            }
            return;
        }
        }
    }

    @Override
    public final void onStart(AgnettyResult agnettyresult)
    {
        // Shows progress before the request runs. onComplete or onException hides it again.
        int type = kind;
        BaseFragmentActivity basefragmentactivity = activity;
        switch (type)
        {
        case 0:
            ((AllJobLogListActivity)basefragmentactivity).showProgress();
            return;
        default:
            ((JobLogListActivity)basefragmentactivity).showProgress();
            return;
        }
    }

    public JobLogListFutureListener(BaseFragmentActivity basefragmentactivity, int i)
    {
        kind = i;
        activity = basefragmentactivity;
    }
}
