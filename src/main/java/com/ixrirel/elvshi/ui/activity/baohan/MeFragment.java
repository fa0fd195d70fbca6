/*
 * AndroidAnnotations-style subclass that wires up the personal-center view. onCreate installs this
 * fragment's notifier while the base onCreate runs, then restores the previous notifier. Once the
 * view exists, onViewCreated fires the notifier, and onViewChanged looks up the title and the two
 * entry views. The entries open the address list and the Alipay list through TabClickListener with
 * types 0 and 1. The content view's tag records that the title has been set, so a reused content
 * view is not initialized twice.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MeFragment extends BaseMeFragment implements HasViews, OnViewChangedListener {

    public View rootView;

    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    {
        new HashMap();
    }

    @Override
    public final View internalFindViewById(int id) {
        View view = this.rootView;
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base returns its cached content view, so rootView normally equals contentView. The
        // inflate below only runs if the base returns null.
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        this.rootView = onCreateView;
        if (onCreateView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_baohan_me, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Only the view references are dropped here. The base keeps contentView until onDestroy,
        // so the same view returns on recreation.
        this.rootView = null;
        this.titleView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews viewFinder) {
        this.titleView = (TextView) viewFinder.internalFindViewById(R.id.base_id_title);
        // Either entry may be missing from the layout; a missing one is skipped.
        View addressEntry = viewFinder.internalFindViewById(R.id.text1);
        View alipayEntry = viewFinder.internalFindViewById(R.id.text2);
        if (addressEntry != null) {
            addressEntry.setOnClickListener(new TabClickListener(this, 0));
        }
        if (alipayEntry != null) {
            alipayEntry.setOnClickListener(new TabClickListener(this, 1));
        }
        // Relies on contentView having been set by the base onCreateView, which runs before
        // onViewCreated fires the notifier.
        if (this.contentView.getTag() == null) {
            this.contentView.setTag(new Object());
            getActivity();
            this.titleView.setText("个人中心");
        }
    }
}
