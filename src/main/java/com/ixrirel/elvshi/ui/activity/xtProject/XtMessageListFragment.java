/*
 * Pages notices from the XtProject/GetNoticeList endpoint, filtered by searchType, into a
 * pull-to-refresh list backed by an adapter. A pageIndex of 0 means a fresh load is needed:
 * onResume and the update event clear dataList and request page 1. The result callbacks append
 * each page and turn on load-more only when a full page of pageSize rows arrives. isPaused decides
 * whether an update reloads now or waits for the next resume. activity is cleared in onDestroy,
 * and the exception and complete callbacks return early when it is null, so late responses are
 * dropped.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtMessage;
import com.ixrirel.elvshi.pojo.event.XtMessageUpdateEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import app.adapter2.MultiTypeListAdapter;
import app.util.AppUtils;
import fragment.BaseFragment;

public class XtMessageListFragment extends BaseFragment {
    public static final int INITIAL_TYPE = 0;
    public MultiTypeListAdapter adapter;
    public XListView refreshListView;
    public XtMessageListActivity activity;
    public ArrayList dataList;
    public boolean isPaused;
    public XListView listView;
    public int pageIndex;
    public final int pageSize;
    public String searchType;

    /**
     * The request carries the current pageIndex and searchType; its outcome is handled by
     * onNoticeListStart, onNoticeListException and onNoticeListComplete.
     */
    public final void loadNoticeList() {
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), this.pageIndex,
                "XtProject/GetNoticeList").addParam("SearchType", "" + this.searchType);
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), this.pageIndex, "", build, "Pages");
        new HttpJsonFuture.Builder(this.activity).setData(request).setListener(new ActivityResultListener(this, 9)).execute();
    }

    /**
     * Both the count and searchType must parse as integers. A non-numeric or null value, or a null
     * activity, throws inside the try and is only printed, leaving the badge unchanged. For
     * example, searchType "3" and count "5" call updateBadge(3, 5).
     */
    public static void notifyCountChanged(XtMessageListFragment xtMessageListFragment, String str) {
        try {
            int count = Integer.parseInt(str);
            int type = Integer.parseInt(xtMessageListFragment.searchType);
            xtMessageListFragment.activity.updateBadge(type, count);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Sends the message ID as ObjID and the new state as State; the listener also gets the message
     * so the response can be applied to it.
     */
    public final void setNoticeState(XtMessage xtMessage, int i) {
        AppRequest.Build build = new AppRequest.Build("XtProject/SetNoticeState");
        AppRequest create = BillHelper.addParamWithSuffix(new StringBuilder(), xtMessage.ID, "", build, "ObjID")
                .addParam("State", "" + i).create();
        new HttpJsonFuture.Builder(this.activity).setData(create).setListener(new CountdownListener(18, this, xtMessage)).execute();
    }

    public XtMessageListFragment() {
        // pageIndex starts at 0 so the first onResume loads page 1, and isPaused stays true until
        // that resume.
        this.pageSize = 10;
        this.pageIndex = 0;
        this.isPaused = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The content view is inflated once and reused when the view is recreated; a view can have
        // only one parent, so it is detached from any previous container before being returned.
        if (this.contentView == null) {
            this.contentView = layoutInflater.inflate(R.layout.fragment_xt_message_list, viewGroup, false);
        }
        ViewGroup viewGroup2 = (ViewGroup) this.contentView.getParent();
        if (viewGroup2 != null) {
            viewGroup2.removeView(this.contentView);
        }
        return this.contentView;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
    }

    @Override
    public final void onDestroy() {
        // With activity cleared, pending list callbacks return early instead of touching an
        // activity that is gone.
        this.activity = null;
        this.contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.isPaused = false;
        // Only a reset list (pageIndex 0) reloads on resume, so returning to a list that is
        // already loaded keeps its rows.
        if (this.pageIndex == 0) {
            this.pageIndex = 1;
            this.dataList.clear();
            loadNoticeList();
        }
    }

    @Subscribe
    public void onEvent(XtMessageUpdateEvent xtMessageUpdateEvent) {
        // Only the list whose searchType is "3" reacts. While paused it just resets pageIndex to 0
        // so that onResume reloads; when visible it reloads page 1 at once.
        if ("3".equals(this.searchType)) {
            if (this.isPaused) {
                this.pageIndex = 0;
                return;
            }
            this.pageIndex = 1;
            this.dataList.clear();
            loadNoticeList();
        }
    }

    /**
     * Instance form of notifyCountChanged(fragment, count), for callers that hold the fragment.
     */
    public final void notifyCountChanged(String count) {
        notifyCountChanged(this, count);
    }

    // Results of XtProject/GetNoticeList (loadNoticeList): the page's XtMessage rows are appended;
    // a full page enables loading the next one.
    public final void onNoticeListStart() {
        this.activity.showProgress();
    }

    public final void onNoticeListException(AgnettyResult result) {
        if (this.activity == null) {
            return;
        }
        this.activity.dismissProgress();
        // The pull-to-refresh indicator only belongs to page 1, so it is stopped only then.
        if (this.pageIndex == 1) {
            this.refreshListView.stopRefresh();
        }
    }

    public final void onNoticeListComplete(AgnettyResult result) {
        if (this.activity == null) {
            return;
        }
        this.activity.dismissProgress();
        if (this.pageIndex == 1) {
            this.refreshListView.stopRefresh();
            this.refreshListView.setRefreshTime(AppUtils.getCurrentTimestamp());
        }
        AppResponse response = (AppResponse) result.getAttach();
        // Status 0 appends the page: with pageSize 10, a page of 10 rows turns load-more on and a
        // page of 7 turns it off. Status 1 turns load-more off, and any other status changes
        // nothing beyond hiding the progress.
        if (response.Status == 0) {
            List<XtMessage> list = response.resultsToList(XtMessage.class);
            this.dataList.addAll(list);
            this.adapter.notifyDataSetChanged();
            this.refreshListView.setPullLoadEnable(list.size() >= this.pageSize);
        } else if (response.Status == 1) {
            this.refreshListView.setPullLoadEnable(false);
        }
    }
}
