package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.t1_2;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

/**
 * Binds the lawyer list views and sets up the list once per content view.
 */
public final class CooperationLawyerFragment extends LawyerListFragment implements cb.a_2, cb.b_2 {
    public View rootView;
    public final q8.h_2 viewBinder = new q8.h_2();

    public CooperationLawyerFragment() {
        new HashMap<>();
    }

    @Override
    public final View n(int id) {
        // Returns null before the view is created and after onDestroyView.
        View rootView1 = this.rootView;
        return rootView1 == null ? null : rootView1.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous q8.h_2.c is restored after super.onCreate, so this fragment's binder is set
        // only during that call.
        q8.h_2 previous = q8.h_2.c;
        q8.h_2.c = this.viewBinder;
        q8.h_2.b(this);

        super.onCreate(savedInstanceState);

        q8.h_2.c = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class reuses contentView. Inflating here happens only if it returned none.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_cooperation_lawyer_list, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // View references are dropped with the view. p assigns them again when a view is created.
        this.rootView = null;

        this.listView = null;
        this.addressText = null;
        this.zynxText = null;
        this.zylyText = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewBinder.a(this);
    }

    @Override
    public final void p(cb.a_2 views) {
        this.listView = (XListView) views.n(android.R.id.list);
        this.addressText = (TextView) views.n(R.id.address);
        this.zynxText = (TextView) views.n(R.id.zynx);
        this.zylyText = (TextView) views.n(R.id.zyly);

        if (this.addressText != null) {
            this.addressText.setOnClickListener(new FilterClickListener(this, 0));
        }
        if (this.zynxText != null) {
            this.zynxText.setOnClickListener(new FilterClickListener(this, 1));
        }
        if (this.zylyText != null) {
            this.zylyText.setOnClickListener(new FilterClickListener(this, 2));
        }

        if (this.listView != null) {
            this.listView.setOnItemClickListener(new t1_2(this, 10));
        }

        // The tag marks a content view that is already set up. Because the base keeps contentView,
        // the adapter, list listener and default filters are installed only once, and items and
        // filters survive view recreation. Click listeners above are still set every time.
        if (contentView.getTag() == null) {
            this.activity = (HomeActivity) getActivity();
            contentView.setTag(this.activity);

            XListView pullList = this.pullListView = this.listView;
            pullList.setPullRefreshEnable(true);
            pullList.setPullLoadEnable(false);
            this.items = BillHelper.setAutoLoadAndNewList(pullList, true);

            this.adapter = new ViewTypeListAdapter(this, 7);

            pullList.setAdapter(this.adapter);
            pullList.setXListViewListener(new LawyerListCallback(this));

            this.zynxText.setText(this.workYearOptions[0].text);
            this.zylyText.setText(this.specialtyOptions[0].text);

            // Filters start at index 0, the "no limit" entries, whose id is 0.
            this.specialtyId = 0;
            this.yearId = 0;
        }
    }
}
