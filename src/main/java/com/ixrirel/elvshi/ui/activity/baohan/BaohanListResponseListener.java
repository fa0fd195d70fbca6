/*
 * Handles replies to paged list requests for two screens, picked by kind. For the order list, it
 * stops the swipe refresh and clears rows when page 1 returns. It then appends the new orders and
 * sets pageIndex to the page, or to -1 when paging ends, switching the footer between loading,
 * no-more and load-failed. For the suggestion list, it dismisses progress and replaces or appends
 * items. It resets the refresh header or load-more footer and keeps load-more enabled only while
 * full pages arrive.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.baohan.OrderInfo;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.suggestion.SuggestionListActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

/**
 * Serves two screens. Kind 0 treats target as a BaohanListFragment2, any other kind as a
 * SuggestionListActivity. page is the page that was requested.
 */
public final class BaohanListResponseListener extends AgnettyFutureListener {
    public final int kind;
    public final Object target;
    public final int page;

    public BaohanListResponseListener(Object target, int page, int kind) {
        this.kind = kind;
        this.target = target;
        this.page = page;
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (this.kind) {
            case 0: {
                // A failure leaves orders and pageIndex as they were and only stops the refresh
                // indicator and shows the load-failed footer.
                BaohanListFragment2 owner = (BaohanListFragment2) this.target;
                owner.refreshLayout.setRefreshing(false);
                BaohanListFragment2.showLoadFailed(owner);
                break;
            }
            default: {
                SuggestionListActivity activity = (SuggestionListActivity) this.target;
                activity.dismissProgress();
                XListView listView = activity.listView;
                // Only a load-more in progress is ended: pullLoading is cleared and the footer
                // goes back to state 0.
                if (listView.pullLoading) {
                    listView.pullLoading = false;
                    listView.footerView.setState(0);
                }
                break;
            }
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (this.kind) {
            case 0: {
                BaohanListFragment2 owner = (BaohanListFragment2) this.target;
                owner.refreshLayout.setRefreshing(false);
                AppResponse resp = (AppResponse) result.getAttach();
                // Status 0 carries rows, and Status 1 is treated as the end of the list. Any other
                // status shows resp.Message and the load-failed footer.
                if (resp.Status == 0) {
                    final List data = resp.resultsToList(OrderInfo.class);
                    ArrayList orders = owner.orders;
                    // Page 1 is a refresh: old rows are cleared and the adapter is told before new
                    // rows are inserted.
                    if (this.page == 1) {
                        orders.clear();
                        owner.adapter.notifyDataSetChanged();
                    }
                    // a short page means there is nothing more to load
                    if (data.size() < 10) {
                        owner.pageIndex = -1;
                        BaohanListFragment2.showNoMore(owner);
                    } else {
                        // A full page stores this page number, for example 3, so the next load
                        // follows on from it. Seven rows would instead set -1, which
                        // LoadMoreScrollListener checks before loading.
                        owner.pageIndex = this.page;
                        BaohanListFragment2.showLoading(owner);
                    }
                    // start is read before addAll, so the insert notice uses the old size and the
                    // new count. For example, 20 rows plus 10 new rows gives start 20 and count
                    // 10.
                    final int start = orders.size();
                    orders.addAll(data);
                    RecyclerView.Adapter adapter = owner.adapter;
                    adapter.notifyItemRangeInserted(start, data.size());
                } else if (resp.Status == 1) {
                    owner.pageIndex = -1;
                    BaohanListFragment2.showNoMore(owner);
                } else {
                    AppUtils.showToast(owner.activity, resp.Message);
                    BaohanListFragment2.showLoadFailed(owner);
                }
                break;
            }
            default: {
                SuggestionListActivity activity = (SuggestionListActivity) this.target;
                activity.dismissProgress();
                AppResponse resp = (AppResponse) result.getAttach();
                if (resp.Status == 0) {
                    // currentPage advances only when Status is 0, so a failed load keeps the
                    // earlier page.
                    activity.currentPage = this.page;
                    final List data = resp.resultsToList(Suggestion.class);
                    // Page 1 stamps the refresh time, stops the header and clears old items. Later
                    // pages instead end the footer's load-more state.
                    if (this.page == 1) {
                        activity.listView.setRefreshTime(AppUtils.getCurrentTimestamp());
                        activity.listView.stopRefresh();
                        activity.items.clear();
                    } else {
                        XListView listView = activity.listView;
                        if (listView.pullLoading) {
                            listView.pullLoading = false;
                            listView.footerView.setState(0);
                        }
                    }
                    activity.items.addAll(data);
                    activity.adapter.notifyDataSetChanged();
                    // Load-more stays on only for a full page. With pageSize 10, 10 items keep it
                    // on and 9 turn it off.
                    if (data.size() >= activity.pageSize) {
                        activity.listView.setPullLoadEnable(true);
                    } else {
                        activity.listView.setPullLoadEnable(false);
                    }
                } else if (resp.Status == 1) {
                    // Status 1 ends any load-more in progress and turns load-more off.
                    XListView listView = activity.listView;
                    if (listView.pullLoading) {
                        listView.pullLoading = false;
                        listView.footerView.setState(0);
                    }
                    activity.listView.setPullLoadEnable(false);
                }
                break;
            }
        }
    }
}
