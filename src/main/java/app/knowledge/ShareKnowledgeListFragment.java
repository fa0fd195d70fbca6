/*
 * Shows the paged list of shared knowledge entries, adding view binding and activity-result
 * handling to the request and paging logic of ShareKnowledgeListBaseFragment. onCreate reads the
 * IsMy argument and registers the fragment with its own SelectListenerHub, and onViewCreated
 * notifies that hub. bindViews, the ViewBinder hook, wires up the list, the search button, the
 * adapter and the pull-to-refresh listener. It also creates the items list that onResume and
 * loadData in the base class rely on. When a started activity returns result 101 under request
 * code 1, loading starts again from page 1.
 */
package app.knowledge;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ListRowClickListener;

import app.adapter2.ViewTypeListAdapter;
import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

/**
 * View lookups go through rootView, so findView works only while the view exists.
 */
final public class ShareKnowledgeListFragment extends ShareKnowledgeListBaseFragment implements ViewFinder, ViewBinder {
    public View rootView;

    /**
     * Hub created per instance in the constructor; onCreate adds this fragment to it and
     * onViewCreated notifies it.
     */
    public final SelectListenerHub injector;

    @Override
    public final View findView(int id) {
        // After onDestroyView clears rootView this returns null, and every caller must allow for
        // that.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                switch (resultCode) {
                    // KnowledgeDetailListener sets 101 after a successful delete, so the list
                    // reloads from page 1 and the deleted entry disappears.
                    case 101:
                        this.page = 1;
                        // The rows are emptied and the adapter is refreshed first, so old rows do
                        // not stay visible while page 1 loads.
                        this.items.clear();
                        this.adapter.notifyDataSetChanged();
                        loadData();
                        break;

                    default:
                }
                break;

            default:
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 创建期间临时切换为本实例的通知器
        SelectListenerHub selectListenerHub = SelectListenerHub.instance;
        // Pointing the static hub at this instance's hub makes addListener register the fragment
        // there.
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate so isMy is ready for the base class; with no IsMy key it
        // keeps its default of 0.
        Bundle bundle = this.getArguments();
        if (bundle != null){
            if (bundle.containsKey("IsMy")) this.isMy = bundle.getInt("IsMy");
        }
        super.onCreate(savedInstanceState);
        // Restores the hub that was current before, limiting the swap to this call.
        SelectListenerHub.instance = selectListenerHub;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifies the hub this fragment registered with in onCreate, now that findView has a view
        // tree to search.
        this.injector.notifyListeners(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cached contentView lives longer than this view, so these references are cleared and
        // bindViews sets listView again on the next view.
        this.rootView = null;
        this.listView = null;
    }

    // 视图绑定：绑定XML中的所有视图组件
    @Override
    public final void bindViews(ViewFinder viewFinder) {
        // ID=android.R.id.list
        this.listView = (XListView) viewFinder.findView(android.R.id.list);

        // ID=R.id.search_button
        View searchBtn = viewFinder.findView(R.id.search_button);
        // findView may return null, so each view is checked before a listener is attached.
        if (searchBtn != null) {
            searchBtn.setOnClickListener(new ActionClickListener(this, 9));
        }

        if (this.listView != null) {
            this.listView.setOnItemClickListener(new ListRowClickListener(this, 17));
        }

        // A tag on contentView means setup already ran. The first bind stores the activity there,
        // and later binds on the same cached view only reattach the listeners above and keep the
        // adapter and items.
        if (this.contentView.getTag() != null) {
            return;
        }
        this.activity = (BaseActivity) this.getActivity();
        this.contentView.setTag(activity);

        this.pullListView = this.listView;
        // Pull-to-refresh is enabled, while load-more stays off at first.
        this.pullListView.setPullRefreshEnable(true);
        this.pullListView.setPullLoadEnable(false);

        // This is where items is first created, so bindViews has to run before onResume uses it.
        this.items = BillHelper.setAutoLoadAndNewList(this.pullListView, true);

        ViewTypeListAdapter adapterVar = new ViewTypeListAdapter(this, 14);

        this.adapter = adapterVar;
        this.pullListView.setAdapter(adapterVar);
        this.pullListView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 13));
    }

    public ShareKnowledgeListFragment() {
        this.injector = new SelectListenerHub();
        new HashMap<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the cached contentView from the base class, so findView searches the same
        // tree that bindViews checks through contentView.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_share_list, container, false);
        }
        return this.rootView;
    }
}
