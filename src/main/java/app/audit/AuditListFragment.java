/*
 * Concrete approval-list screen built on AuditListBaseFragment. It binds the list and empty views,
 * sets up pull-to-refresh and the adapter once per cached content view, and reloads from page 1
 * when a child screen returns a successful result. onCreate registers the fragment with its own
 * SelectListenerHub and onViewCreated notifies that hub with the fragment. bindViews then resolves
 * ids through findViewById, which searches rootView. The isHistory argument must be present before
 * onCreate, because the first doSearch already reads it.
 */
package app.audit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingListActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class AuditListFragment extends AuditListBaseFragment implements ViewFinder, ViewBinder {
    public static final int defaultFlag = (0);
    /**
     * Per-fragment hub; it is the static current instance only while onCreate runs, so
     * registration lands on this fragment's hub.
     */
    public final SelectListenerHub injector = new SelectListenerHub();
    /**
     * The view returned by onCreateView; findViewById searches it and returns null once
     * onDestroyView has cleared it.
     */
    public View rootView;

    public AuditListFragment() {
        new HashMap<>();
    }

    @Override
    public final View findViewById(int i) {
        return rootView == null ? null : rootView.findViewById(i);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1 with RESULT_OK triggers a reload. Any other result leaves the
        // list unchanged.
        if (i == 1 && i2 == Activity.RESULT_OK) {
            // Resetting page and clearing items means the reload starts from an empty list instead
            // of appending to the old results.
            page = 1;
            items.clear();
            // Notifying now empties the visible list at once, before the new response arrives.
            adapter.notifyDataSetChanged();
            doSearch();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Make this fragment's notifier current while it registers for view binding
        SelectListenerHub prev = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        Bundle arguments = getArguments();
        // Without the key, isHistory keeps its current value, which is false for a new instance,
        // so the non-history endpoint is used.
        if (arguments != null && arguments.containsKey("isHistory")) {
            isHistory = arguments.getBoolean("isHistory");
        }
        super.onCreate(bundle);
        // Restores whichever hub was current before, so later registrations by other fragments are
        // not redirected to this one.
        SelectListenerHub.instance = prev;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The superclass returns its cached contentView, so rootView is normally that same view;
        // the inflate below runs only if it returned null.
        rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (rootView == null) {
            rootView = layoutInflater.inflate(R.layout.fragment_auditing_all, viewGroup, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these makes findViewById return null between onDestroyView and the next
        // onCreateView, and drops references to the old views.
        rootView = null;
        listView = null;
        emptyView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // Both views are looked up on every bind because onDestroyView nulls them.
        listView = (XListView) finder.findViewById(android.R.id.list);
        emptyView = finder.findViewById(R.id.emptyView);

        // Set up the list only once per cached view
        if (contentView.getTag() == null) {
            contentView.setTag(new Object());
            // activity must be set before doSearch, which passes it to the HTTP future builder.
            activity = (AuditingListActivity) getActivity();
            listView.setPullRefreshEnable(true);
            listView.setPullLoadEnable(false);
            // items comes from the helper together with the auto-load setup; later reloads clear
            // this same list.
            items = BillHelper.setAutoLoadAndNewList(listView, true);
            adapter = new MultiTypeListAdapter(this, 1);
            listView.setAdapter(adapter);
            listView.setXListViewListener(new com.google.android.material.internal.MultiKindHelper(this, 29));
            // The first load always starts at page 1.
            page = 1;
            doSearch();
        }
    }
}
