/*
 * Handles the responses for CooperationTaskListFragment's requests, with mode choosing the
 * behaviour. Mode 0 is a task-list page: it shows and hides progress, ends the pull-to-refresh on
 * page 1, appends the parsed CooperationTask rows and toggles load-more by page size. A successful
 * first page for a user with a nonzero ayCount fires a "Join/SetAll" request handled by this class
 * in mode 1. When that request succeeds, it zeroes the count and posts a CooperationMessageEvent.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.event.CooperationMessageEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import app.util.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class CooperationListFutureListener extends AgnettyFutureListener {
    public final int mode;
    public final CooperationTaskListFragment owner;

    public CooperationListFutureListener(CooperationTaskListFragment owner,
                                  int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onStart(AgnettyResult attachment) {
        switch (mode) {
            case 0:
                owner.activity.showProgress();
                break;
            default:
                super.onStart(attachment);
                break;
        }
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0: {
                owner.activity.dismissProgress();

                // Page 1 is the refresh case, so only then is the pull header stopped and stamped
                // with the current time.
                if (owner.page == 1) {
                    owner.pullListView.stopRefresh();

                    owner.pullListView.setRefreshTime(AppUtils.getCurrentTimestamp());
                }

                AppResponse appResponse = (AppResponse) result
                        .getAttach();
                if (appResponse.Status == 0) {
                    if (owner.page == 1) {
                        // Checked only on page 1, so at most one SetAll request goes out per
                        // first-page load, and only for a logged-in user with pending ayCount.
                        if (AppGlobal.mUser != null) {
                            if (AppGlobal.mUser.ayCount != 0) {
                                AppRequest request = BillHelper.createRequest("Join/SetAll");
                                new HttpJsonFuture.Builder(owner.activity).setData(request)
                                        .setListener(new CooperationListFutureListener(owner,
                                                1))
                                        .execute();
                            }
                        }
                    }

                    List list = appResponse
                            .resultsToList(CooperationTask.class);
                    // Rows are appended to what is already shown, so loading later pages extends
                    // the list.
                    owner.items.addAll(list);
                    owner.adapter.notifyDataSetChanged();

                    // A short page marks the end of the data. For example, with a pageSize of 10,
                    // a page of 7 rows disables load-more and a page of 10 rows keeps it on.
                    if (list.size() < owner.pageSize) {
                        owner.pullListView.setPullLoadEnable(false);
                    } else {
                        owner.pullListView.setPullLoadEnable(true);
                    }
                } else if (appResponse.Status == 1) {
                    // Status 1 stops further paging and leaves the items as they are.
                    owner.pullListView.setPullLoadEnable(false);
                }
                break;
            }
            default: {
                AppResponse appResponse = (AppResponse) result
                        .getAttach();

                if (appResponse.Status == 0) {
                    // Zeroing the count keeps the next first-page load from sending SetAll again.
                    AppGlobal.mUser.ayCount = 0;
                    EventBus.getDefault().post(new CooperationMessageEvent(0));
                }
                break;
            }
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        switch (mode) {
            case 0:
                owner.activity.dismissProgress();

                // On failure, only a first-page load has a refresh header to stop.
                if (owner.page == 1) {
                    owner.pullListView.stopRefresh();
                }
                break;
            default:
                super.onException(result);
                break;
        }
    }
}
