/*
 * Holds the paging state and search filters for the case list and fetches one page at a time from
 * the CaseZhenCha/GetCaseZhenChaList endpoint, with results handled by ZhenChaFutureListener.
 * search resets to page 1 and reloads, replacing the filters first if it is given new ones. A
 * subclass must assign listView, adapter and dataList before search runs.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import app.ui.caseclick.RecordListAdapter;
import fragment.BaseFragment;

import java.util.ArrayList;

public class ZhenChaSearchFragment extends BaseFragment {
    public XListView listView;
    public RecordListAdapter adapter;
    public ZhenChaListActivity activity;
    public int page;
    public ArrayList dataList;
    public final int pageSize = 10;

    /**
     * The filters start empty and are sent as they are, so an unset filter goes out as an empty
     * string.
     */
    public String buMen = "";
    public String caseId = "";
    public String lxRen = "";
    public String cusName = "";

    public final void loadPage() {
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), this.page, "",
            BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), this.page, "CaseZhenCha/GetCaseZhenChaList")
                .addParam("BuMen", this.buMen)
                .addParam("CaseID", this.caseId)
                .addParam("LxRen", this.lxRen)
                .addParam("CusName", this.cusName),
            "Pages");
        new HttpJsonFuture.Builder(this.activity).setData(request).setListener(new ZhenChaFutureListener(this, 3)).execute();
    }

    public final void search(String... params) {
        // Only a call with exactly four values replaces the filters. A call with none, as in
        // onActivityResult of ZhenChaListFragment2, repeats the last filters.
        if (params.length == 4) {
            buMen = params[0];
            caseId = params[1];
            lxRen = params[2];
            cusName = params[3];
        }
        this.dataList.clear();
        this.adapter.notifyDataSetChanged();
        this.page = 1;
        loadPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_zhencha_list, container, false);
        }
        // A view can have only one parent, so the retained view is detached from its old container
        // before it is returned again.
        ViewGroup parent = (ViewGroup) this.contentView.getParent();
        if (parent != null) {
            parent.removeView(this.contentView);
        }
        return this.contentView;
    }
}
