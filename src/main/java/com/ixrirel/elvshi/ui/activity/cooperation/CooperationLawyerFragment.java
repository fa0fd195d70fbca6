/*
 * Binds the lawyer-list views through the AndroidAnnotations notifier and performs first-time list
 * setup. onCreate registers this fragment as the view-changed listener under its own notifier.
 * onViewCreated then fires onViewChanged, which looks up the list and the three filter labels and
 * attaches click listeners. On the first binding for a content view, it also builds the list,
 * adapter and default filter labels. onDestroyView drops the view references again.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CooperationLawyerFragment extends LawyerListFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public CooperationLawyerFragment() {
        new HashMap<>();
    }

    @Override
    public final View internalFindViewById(int id) {
        // Yields null before a view exists and after onDestroyView, so lookups in onViewChanged
        // find nothing outside the view lifetime.
        View rootView1 = this.rootView;
        return rootView1 == null ? null : rootView1.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous current OnViewChangedNotifier is restored after super.onCreate, so this fragment's binder is set
        // only during that call.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates its contentView once, keeps it across view recreations and
        // detaches it from any old parent before returning it.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_cooperation_lawyer_list, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // After this, internalFindViewById returns null until onCreateView assigns a new root.
        this.rootView = null;

        this.listView = null;
        this.addressText = null;
        this.zynxText = null;
        this.zylyText = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reaches onViewChanged only because onCreate registered this fragment with this same
        // notifier; skipping that registration would leave every view field unset.
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews views) {
        this.listView = (XListView) views.internalFindViewById(android.R.id.list);
        this.addressText = (TextView) views.internalFindViewById(R.id.address);
        this.zynxText = (TextView) views.internalFindViewById(R.id.zynx);
        this.zylyText = (TextView) views.internalFindViewById(R.id.zyly);

        if (this.addressText != null) {
            // The type numbers select the dialog in FilterClickListener: 0 for the area picker, 1
            // for work years and 2 for specialty.
            this.addressText.setOnClickListener(new FilterClickListener(this, 0));
        }
        if (this.zynxText != null) {
            this.zynxText.setOnClickListener(new FilterClickListener(this, 1));
        }
        if (this.zylyText != null) {
            this.zylyText.setOnClickListener(new FilterClickListener(this, 2));
        }

        if (this.listView != null) {
            this.listView.setOnItemClickListener(new ListRowClickListener(this, 10));
        }

        // The tag on the reused contentView marks that setup already ran, so a recreated view
        // keeps its existing items, adapter and filter state instead of being reset. The
        // superclass clears contentView in onDestroy, which makes the next instance run setup
        // again.
        if (contentView.getTag() == null) {
            this.activity = (HomeActivity) getActivity();
            contentView.setTag(this.activity);

            // listView and pullListView point to the same XListView. Pull-to-refresh is on and
            // load-more starts off.
            XListView pullList = this.pullListView = this.listView;
            pullList.setPullRefreshEnable(true);
            pullList.setPullLoadEnable(false);
            // items holds the list the helper returns; reload clears it before each first-page
            // load.
            this.items = BillHelper.setAutoLoadAndNewList(pullList, true);

            this.adapter = new ViewTypeListAdapter(this, 7);

            pullList.setAdapter(this.adapter);
            pullList.setXListViewListener(new LawyerListCallback(this));

            // Labels and ids start at option 0, whose id 0 is the no-limit entry in each options
            // array.
            this.zynxText.setText(this.workYearOptions[0].text);
            this.zylyText.setText(this.specialtyOptions[0].text);

            this.specialtyId = 0;
            this.yearId = 0;
        }
    }
}
