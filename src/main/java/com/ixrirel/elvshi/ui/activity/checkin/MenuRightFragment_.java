/*
 * Builds the filter drawer of the records screen as a fragment. onCreate registers it with its own
 * SelectListenerHub while super.onCreate runs. onCreateView inflates the layout into contentView,
 * and onViewCreated notifies the hub. bindViews resolves views through findView, ties the fragment
 * to its host CheckinRecordActivity, and requests the filter columns. onDestroyView drops every
 * view reference so that the next view is bound afresh.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import app.glide.ResponseCallback;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * The check-in records filter drawer: binds the type, sub-type and date fields of
 * CheckinMenuFragment and loads the types (ResponseCallback 29).
 */
public final class MenuRightFragment_ extends CheckinMenuFragment implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();
    public View contentView;

    @Override
    public final View findView(int id) {
        // contentView is null before onCreateView and after onDestroyView, so a lookup at those
        // times returns null instead of reaching an old view.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        // The previous hub is restored right after super.onCreate, so only this registration uses
        // the fragment's hub.
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, since the fragment manager attaches the
        // returned view itself.
        contentView = inflater.inflate(R.layout.fragment_checkin_right_menu, container, false);
        return contentView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hub is notified after super.onViewCreated, when contentView is set and findView can
        // resolve ids.
        injector.notifyListeners(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing each reference keeps the fragment from holding the destroyed layout while it
        // lives on; bindViews sets them again for the next view.
        contentView = null;
        rootView = null;
        titleView = null;
        caseTypeView = null;
        subTypeView = null;
        startDateView = null;
        endDateView = null;
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        rootView = finder.findView(R.id.base_id_back);
        titleView = finder.findView(R.id.base_id_title);
        caseTypeView = finder.findView(R.id.caseType);
        subTypeView = finder.findView(R.id.subType);
        startDateView = finder.findView(R.id.kssj);
        endDateView = finder.findView(R.id.jssj);
        // Kinds 0 to 4 tell the shared CheckinMenuClickListener which control was tapped: the
        // confirm button, type, sub-type, start date or end date.
        finder.findView(android.R.id.button1).setOnClickListener(new CheckinMenuClickListener(this, 0));
        caseTypeView.setOnClickListener(new CheckinMenuClickListener(this, 1));
        subTypeView.setOnClickListener(new CheckinMenuClickListener(this, 2));
        startDateView.setOnClickListener(new CheckinMenuClickListener(this, 3));
        endDateView.setOnClickListener(new CheckinMenuClickListener(this, 4));
        // The host must be a CheckinRecordActivity; in any other activity this cast throws
        // ClassCastException.
        recordActivity = (CheckinRecordActivity) getActivity();
        rootView.setVisibility(View.VISIBLE);
        rootView.setOnClickListener(new ActivityFinishClickListener(this, 0));
        titleView.setText("筛选");

        // The columns are requested each time a view is bound, and the reply goes to
        // ResponseCallback kind 29 with this fragment.
        AppRequest request = new AppRequest.Build("QianDao/GetQianDaoCols").create();
        new HttpJsonFuture.Builder(getActivity()).setData(request).setListener(new ResponseCallback(this, 29)).execute();
    }
}
