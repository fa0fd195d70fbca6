/*
 * Concrete screen for the list that MyAuditListBaseFragment requests. It binds the list view
 * through its own SelectListenerHub and, on the first bind of the cached content view, configures
 * pull-to-refresh, the adapter and its refresh listener before loading page 1. A successful result
 * for request code 1 resets paging and clears the items before searching again. findViewById
 * resolves against rootView, which is null once the view is destroyed.
 */
package app.audit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class MyAuditListFragment extends MyAuditListBaseFragment implements ViewFinder, ViewBinder {
    public View rootView;
    /**
     * Own hub, made the static current instance only while onCreate registers this fragment.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    public MyAuditListFragment() {
        new HashMap<>();
    }

    @Override
    public final View findViewById(int i) {
        return rootView == null ? null : rootView.findViewById(i);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1 with RESULT_OK reloads; page goes back to 1 and items is emptied so
        // the new results replace the old ones.
        if (i == 1 && i2 == Activity.RESULT_OK) {
            page = 1;
            items.clear();
            doSearch();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Make this fragment's notifier current while it registers for view binding
        SelectListenerHub prev = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        // Restoring the previous hub keeps the swap limited to this onCreate call.
        SelectListenerHub.instance = prev;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Normally the superclass's cached contentView; inflation here happens only if that is
        // null.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_auditing_all, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // listView is found again in bindViews for the next view.
        listView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // Looked up on every bind because onDestroyView clears it.
        listView = (XListView) finder.findViewById(android.R.id.list);

        // Set up the list only once per cached view
        if (contentView.getTag() == null) {
            contentView.setTag(new Object());
            // Set here so that doSearch can pass it to the future builder.
            activity = (BaseFragmentActivity) getActivity();
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(false);
            items = BillHelper.setAutoLoadAndNewList(listView, true);
            // This adapter is created with kind 2, where AuditListFragment passes 1.
            adapter = new MultiTypeListAdapter(this, 2);
            listView.setAdapter(adapter);
            listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 0));
            // The first load always begins at page 1.
            page = 1;
            doSearch();
        }
    }
}
