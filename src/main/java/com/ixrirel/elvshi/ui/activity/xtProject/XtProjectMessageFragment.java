/*
 * A notice list bound to a list layout, whose search type comes from the "Type" argument. onCreate
 * sets searchType before the inherited lifecycle starts. bindViews then attaches the XListView,
 * adapter and refresh listener once per content view, and the parent's onResume loads the first
 * page. onActivityResult turns project results from a child screen into XtProjectEvent posts on
 * the default EventBus.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.event.XtProjectEvent;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class XtProjectMessageFragment extends XtMessageListFragment implements ViewFinder, ViewBinder {
    public final SelectListenerHub injector = new SelectListenerHub();
    public View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        // The static hub is swapped for this fragment's own while registering, then restored after
        // super.onCreate.
        SelectListenerHub selectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        // searchType is set here, before any load, because the notice request and
        // notifyCountChanged both read it.
        if (arguments != null && arguments.containsKey("Type")) {
            this.searchType = arguments.getString("Type");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = selectListenerHub;
    }

    public XtProjectMessageFragment() {
        new HashMap<>();
    }

    @Override
    public final View findView(int i) {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(i);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.listView = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The parent reuses or inflates its content view, so this fallback inflates only when the
        // parent returns null.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.rootView = onCreateView;
        if (onCreateView == null) {
            this.rootView = layoutInflater.inflate(R.layout.fragment_xt_message_list, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        this.listView = (XListView) viewFinder.findView(android.R.id.list);
        // Tagging the content view with the activity marks setup as done, so a view rebuilt around
        // the reused content view keeps its adapter and list.
        if (this.contentView.getTag() == null) {
            XtMessageListActivity xtMessageListActivity = (XtMessageListActivity) getActivity();
            this.activity = xtMessageListActivity;
            this.contentView.setTag(xtMessageListActivity);
            this.refreshListView = this.listView;
            this.refreshListView.setPullRefreshEnable(true);
            // Load-more stays off until a first full page arrives in onNoticeListComplete.
            this.refreshListView.setPullLoadEnable(false);
            this.dataList = BillHelper.setAutoLoadAndNewList(this.refreshListView, true);
            MultiTypeListAdapter multiTypeListAdapter = new MultiTypeListAdapter(this, 12);
            this.adapter = multiTypeListAdapter;
            this.refreshListView.setAdapter(multiTypeListAdapter);
            this.refreshListView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 23));
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1 is handled. Result 102 posts event type 2 and result 101 posts event
        // type 3, each carrying the project from the "xtItem" extra; other results post nothing.
        if (i != 1) {
            return;
        }
        if (i2 == 102) {
            EventBus.getDefault().post(new XtProjectEvent(2, (XtProject) intent.getSerializableExtra("xtItem")));
        } else if (i2 == 101) {
            EventBus.getDefault().post(new XtProjectEvent(3, (XtProject) intent.getSerializableExtra("xtItem")));
        }
    }
}
