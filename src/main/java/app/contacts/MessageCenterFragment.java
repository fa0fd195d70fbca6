package app.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * The "消息" tab: the push message list of PushListFragment, with its views bound from
 * fragment_page1 (title, android:id/list, emptyView).
 */
public final class MessageCenterFragment extends PushListFragment implements ViewFinder, ViewBinder {
    public View rootView;
    public TextView titleView;
    public final SelectListenerHub binder = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's hub receives the registrations made while the superclass is created.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = binder;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyListeners(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    @Override
    public final View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        titleView = (TextView) finder.findViewById(R.id.base_id_title);
        pullListView = (XListView) finder.findViewById(android.R.id.list);
        emptyView = finder.findViewById(R.id.emptyView);
        // The kept view is set up once; a tab switch only binds the same views again.
        if (contentView.getTag() == null) {
            activity = (HomeActivity) getActivity();
            contentView.setTag(activity);
            titleView.setText("消息");
            pullListView.setPullRefreshEnable(true);
            pullListView.setPullLoadEnable(false);
            adapter = new MultiTypeListAdapter(this, 15);
            pullListView.setAdapter(adapter);
            pullListView.setXListViewListener(this);
            // Asked once the tab's fragment transaction is over.
            pullListView.post(this::checkNotification);
        }
    }
}
