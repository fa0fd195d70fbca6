/*
 * Shows an order's attached-files tab. It reads the OrderDetail from the "item" argument. On the
 * first bind of the cached content view it requests policy/FileList.ashx for that order's ID, and
 * a ResponseCallback tied to this fragment handles the response. Like the summary tab, it swaps
 * its own hub into the static slot during onCreate and notifies that hub once the view exists. Its
 * view lookups resolve through rootView.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.support.v4.media.SharedHelpers;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.OrderDetail;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.HashMap;

import app.glide.ResponseCallback;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class BaohanDetailTab2Fragment extends BaohanDetailTabBaseFragment implements ViewFinder, ViewBinder {
    public static final int DEFAULT_TYPE;
    public View rootView;
    public final SelectListenerHub binder = new SelectListenerHub();

    public BaohanDetailTab2Fragment() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Register with this fragment's own notifier while the base class is created
        SelectListenerHub tmp = SelectListenerHub.instance;
        SelectListenerHub.instance = binder;
        SelectListenerHub.addListener(this);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("item")) {
            orderDetail = (OrderDetail) bundle.getSerializable("item");
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = tmp;
    }

    @Override
    public final View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class always returns its cached content view, inflated from the tab2 layout on
        // first use and detached from any earlier parent.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_baohan_detail_tab2, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // containerLayout is looked up again in bindViews for the next view.
        containerLayout = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        containerLayout = (LinearLayout) finder.findViewById(R.id.container_layout);

        // contentView lives until onDestroy, so its tag stays set across view recreations and the
        // file list is requested only once per content view.
        Object obj = contentView.getTag();
        if (obj == null) {

            activity = (BaohanDetailActivity) getActivity();
            contentView.setTag(activity);

            AppRequest.Build build = new AppRequest.Build("policy/FileList.ashx");
            // The request carries the order ID under the "pid" key, the same FileList call the
            // upload screen makes.
            AppRequest request = SharedHelpers.e(new StringBuilder(), orderDetail.ID, "", build, "pid");
            new HttpBaohanFuture.Builder(activity)
                    .setData(request)
                    .setListener(new ResponseCallback(this, 20))
                    .execute();
        }
    }

    static {
        DEFAULT_TYPE = 0;
    }
}
