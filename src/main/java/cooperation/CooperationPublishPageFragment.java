package cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity_;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import fragment.BaseFragment;

import java.util.List;

/**
 * One tab of the cooperation personal centre: a paged list of the signed-in lawyer's own case
 * sources, read from Join/ProList with the list's Type. Replies go to ResultDispatchListener with
 * the list's branch; rows are drawn by ViewTypeListAdapter with the list's kind. A row opens the
 * task detail, and a deleted (101) or changed (102) task reloads the list. page 0 means a reload
 * is due on the next resume.
 */
public abstract class CooperationPublishPageFragment extends BaseFragment
        implements XListView.IXListViewListener, AdapterView.OnItemClickListener {

    public final int pageSize = 10;
    public int page;
    public BaseActivity activity;
    public XListView pullListView;
    public List items;
    public ViewTypeListAdapter adapter;

    /** Type sent to Join/ProList, adapter kind and ResultDispatchListener branch of the list. */
    public final int listType;
    public final int adapterKind;
    public final int resultBranch;

    protected CooperationPublishPageFragment(int listType, int adapterKind, int resultBranch) {
        this.listType = listType;
        this.adapterKind = adapterKind;
        this.resultBranch = resultBranch;
        page = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_cooperation_publish_list, container, false);
            activity = (BaseActivity) getActivity();
            pullListView = contentView.findViewById(android.R.id.list);
            pullListView.setPullRefreshEnable(true);
            pullListView.setPullLoadEnable(false);
            items = BillHelper.setAutoLoadAndNewList(pullListView, true);
            adapter = new ViewTypeListAdapter(this, adapterKind);
            pullListView.setAdapter(adapter);
            pullListView.setXListViewListener(this);
            pullListView.setOnItemClickListener(this);
        }
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (page == 0) {
            reload();
        }
    }

    @Override
    public void onDestroy() {
        activity = null;
        contentView = null;
        super.onDestroy();
    }

    public final void reload() {
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadPage();
    }

    public final void loadPage() {
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Join/ProList");
        build = BillHelper.addParamWithSuffix(new StringBuilder(), listType, "", build, "Type");
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");
        new HttpJsonFuture.Builder(activity).setData(request)
                .setListener(new ResultDispatchListener(this, resultBranch)).execute();
    }

    @Override
    public final void onRefresh() {
        reload();
    }

    @Override
    public final void onLoadMore() {
        // A second request for the same next page is not sent while one is running.
        if (activity.isProgressShowing()) {
            return;
        }
        page++;
        loadPage();
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        if (item instanceof CooperationTask) {
            Intent intent = new Intent(activity, CooperationTaskDetailActivity_.class);
            intent.putExtra("taskItem", (CooperationTask) item);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && (resultCode == 101 || resultCode == 102)) {
            reload();
        }
    }
}
