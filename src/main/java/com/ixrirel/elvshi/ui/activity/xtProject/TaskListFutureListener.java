/*
 * Receives replies for a project list fragment: mode 0 is a page of projects, and any other mode
 * is the list of column filters. On start it shows the fragment activity's progress. On completion
 * or failure it hides the progress again and, for page 1, ends the pull-to-refresh. Completion and
 * failure handling are skipped when the fragment no longer has an activity.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.XtCols;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

import java.util.List;

public final class TaskListFutureListener extends AgnettyFutureListener {
    public final XtProjectListBaseFragment fragment;
    public final int type;

    public TaskListFutureListener(XtProjectListBaseFragment fragment, int multi) {
        this.type = multi;
        this.fragment = fragment;
    }
    @Override
    public final void onComplete(AgnettyResult result) {
        switch (type) {
            case 0:
                if (fragment.activity != null) {
                    fragment.activity.dismissProgress();
                    // The refresh indicator is stopped and time-stamped only when page 1 was
                    // loaded; later pages leave it alone.
                    if (fragment.page == 1) {
                        fragment.pullListView.stopRefresh();
                        fragment.pullListView.setRefreshTime(AppUtils.getCurrentTimestamp());
                    }
                    AppResponse response = (AppResponse) result.getAttach();
                    int status = response.Status;
                    if (status == 0) {
                        List<XtProject> projects = response.resultsToList(XtProject.class);
                        // New rows are appended to the existing items rather than replacing them.
                        fragment.items.addAll(projects);
                        fragment.adapter.notifyDataSetChanged();
                        // A full page keeps load-more on: with a pageSize of 10, a reply of 10
                        // rows leaves it enabled and a reply of 7 rows turns it off.
                        if (projects.size() >= fragment.pageSize) {
                            fragment.pullListView.setPullLoadEnable(true);
                        } else {
                            fragment.pullListView.setPullLoadEnable(false);
                        }
                        return;
                    } else if (status == 1) {
                        fragment.pullListView.setPullLoadEnable(false);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                if (fragment.activity == null) {
                    return;
                }
                fragment.activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<XtCols> cols = response.resultsToList(XtCols.class);
                    // The current first entry is kept at the front of the server list. For
                    // example, if colsArray holds one entry and three columns are returned, the
                    // list holds four, and toArray allocates a new four-element array because the
                    // old one is too small.
                    cols.add(0, fragment.colsArray[0]);
                    fragment.colsArray = (XtCols[]) cols.toArray(fragment.colsArray);
                    return;
                } else {
                    return;
                }
        }
    }
    @Override
    public final void onException(AgnettyResult result) {
        switch (type) {
            case 0:
                if (fragment.activity != null) {
                    fragment.activity.dismissProgress();
                    if (fragment.page == 1) {
                        fragment.pullListView.stopRefresh();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (fragment.activity == null) {
                    return;
                }
                fragment.activity.dismissProgress();
                if (fragment.page == 1) {
                    fragment.pullListView.stopRefresh();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (type) {
            case 0:
                fragment.activity.showProgress();
                return;
            default:
                fragment.activity.showProgress();
                return;
        }
    }
}
