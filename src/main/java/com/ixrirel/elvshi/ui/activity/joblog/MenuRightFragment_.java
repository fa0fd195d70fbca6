/*
 * Filter drawer fragment. It uses the superclass view or else inflates the right-menu layout,
 * binds the title, keyword, name and date fields, and connects to the host activity as a
 * JobLogSearchable. onCreate installs its own SelectListenerHub around super.onCreate, and
 * onViewCreated notifies that hub after the base call. onDestroyView clears the root and each view
 * field that bindViews sets.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.HashMap;

public final class MenuRightFragment_ extends JobLogFilterFragment
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub injector = new SelectListenerHub();
    /**
     * Root used by findView. It is set in onCreateView and cleared in onDestroyView, so lookups
     * outside that span return null.
     */
    public View rootView3;

    public MenuRightFragment_()
    {
        new HashMap();
    }

    @Override
    public final View findView(int i)
    {
        // A null root gives null for every id instead of throwing.
        if (rootView3 == null)
        {
            return null;
        } else
        {
            return rootView3.findViewById(i);
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The previous global hub is restored right after super.onCreate, so the swap covers only
        // base-class setup.
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The superclass view is kept when it supplies one. Otherwise the layout is inflated
        // without attaching to the container, because the fragment manager attaches it itself.
        rootView3 = super.onCreateView(layoutinflater, viewgroup, bundle);
        if (rootView3 == null)
        {
            rootView3 = layoutinflater.inflate(com.ixrirel.elvshi.R.layout.fragment_joblog_right_menu, viewgroup, false);
        }
        return rootView3;
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        rootView3 = null;
        // Dropping these references lets the old view tree be collected while the fragment stays
        // alive. bindViews sets them again when a new view is created.
        rootView = null;
        titleView = null;
        keywordEdit = null;
        nameEdit = null;
        startDateEdit = null;
        endDateEdit = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // The notification comes after onViewCreated, when rootView3 is set and findView can reach
        // the views.
        injector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        rootView = viewfinder.findView(com.ixrirel.elvshi.R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(com.ixrirel.elvshi.R.id.base_id_title);
        keywordEdit = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.ajbh);
        nameEdit = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.khmc);
        startDateEdit = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.kssj);
        endDateEdit = (EditText)viewfinder.findView(com.ixrirel.elvshi.R.id.jssj);
        // button1 is optional in the layout, and its listener with code 0 is attached only if it
        // is found.
        View view = viewfinder.findView(com.ixrirel.elvshi.R.id.button1);
        if (view != null)
        {
            view.setOnClickListener(new JobLogFilterClickListener(this, 0));
        }
        View view1 = startDateEdit;
        if (view1 != null)
        {
            view1.setOnClickListener(new JobLogFilterClickListener(this, 1));
        }
        View view2 = endDateEdit;
        if (view2 != null)
        {
            view2.setOnClickListener(new JobLogFilterClickListener(this, 2));
        }
        // The host activity must be both an AaseActivity and a JobLogSearchable, or these casts
        // throw ClassCastException.
        baseActivity = (com.ixrirel.elvshi.ui.activity.base.AaseActivity)getActivity();
        filterCallback = (JobLogSearchable)getActivity();
        // rootView holds the header back view bound above; it is shown and given an
        // ActivityFinishClickListener.
        rootView.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(new ActivityFinishClickListener(this, 26));
        titleView.setText("\u68C0\u7D22");
    }
}
