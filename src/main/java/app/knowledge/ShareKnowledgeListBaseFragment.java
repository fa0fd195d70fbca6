/*
 * Holds the paging state and the network request for the shared knowledge list, while subclasses
 * supply view binding. The first onResume sets page to 1, clears items and calls loadData.
 * loadData sends page and isMy to the Knowledge/ShareKnowledge endpoint and hands the reply to
 * ResultDispatchListener. The content view inflated from fragment_share_list is cached across view
 * recreation and detached from any old parent before it is reused.
 */
package app.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import fragment.BaseFragment;

import java.util.ArrayList;

public class ShareKnowledgeListBaseFragment extends BaseFragment {
    public XListView listView;
    public ViewTypeListAdapter adapter;
    public ArrayList items;
    public final int pageSize = 10;
    /**
     * 0 marks the state before the first load, which onResume checks to start loading.
     */
    public int page = 0;

    public int isMy = 0;

    public BaseActivity activity;
    public XListView pullListView;

    // 按页请求共享知识列表
    public final void loadData() {
        // page and isMy are read at call time and passed with the keys Pages and IsMy, so page has
        // to be set before calling.
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Knowledge/ShareKnowledge");
        AppRequest.Build paramBuild = BillHelper.addParamWithSuffix(new StringBuilder(), isMy, "", build, "IsMy");
        final AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", paramBuild, "Pages");
        new HttpJsonFuture.Builder(this.activity)
                .setData(request)
                .setListener(new ResultDispatchListener(this, 7))
                .execute();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the first resume loads; later resumes keep the rows and the current page.
        if (this.page == 0) {
            this.page = 1;
            // items comes from the subclass's bindViews, so that binding has to happen before this
            // line.
            this.items.clear();
            loadData();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        this.activity = null;
        // Clearing the cached view means a later onCreateView inflates a new layout.
        contentView = null;
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.contentView == null) {
            this.contentView = inflater.inflate(R.layout.fragment_share_list, container, false);
        }
        ViewGroup parent = (ViewGroup) this.contentView.getParent();
        // A view can belong to only one parent, so a cached view still attached to an earlier
        // container is detached first.
        if (parent != null) {
            parent.removeView(this.contentView);
        }
        return this.contentView;
    }
}
