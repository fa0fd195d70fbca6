/*
 * Supplies the views for the notice list's search side menu. onCreate registers the fragment with
 * its SelectListenerHub, and onViewCreated notifies the hub once the root view kept by
 * onCreateView exists. bindViews looks up the fields through a ViewFinder and wires the button and
 * both date fields to NoticeFormClickListener. It also links the fragment to its
 * CourtNoticeListActivity. onDestroyView drops every view reference.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class MenuRightFragment_ extends CourtNoticeFragment implements ViewFinder, ViewBinder {
    /**
     * The hub this fragment registers itself with in onCreate and notifies in onViewCreated.
     */
    public final SelectListenerHub injector;
    public View rootView4;

    public MenuRightFragment_() {
		new HashMap();
		injector = new SelectListenerHub(); 
	}

	@Override
	public View findView(int id) {
		View view;
		// Returns null before onCreateView and after onDestroyView, when no root view is held.
		if (rootView4 == null) {
			view = null;
		} else {
			view = rootView4.findViewById(id);
		}
		return view;
	}

	@Override
	public void onCreate(Bundle bundle) {
		// The hub's instance points to this hub only while super.onCreate runs, then the earlier
		// value is restored.
		SelectListenerHub oldContext = injector.instance;
		injector.instance = injector;
		injector.addListener(this);
		super.onCreate(bundle);
		injector.instance = oldContext;
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		// A view from the superclass takes precedence; the fragment's own layout is inflated only
		// when that returns null.
		rootView4 = super.onCreateView(layoutinflater, viewgroup, bundle);
		if (rootView4 == null)
			rootView4 = layoutinflater.inflate(R.layout.fragment_court_notice_right_menu, viewgroup, false);
		return rootView4;
	}

	@Override
	public void onDestroyView() {
		// Clearing the references after super.onDestroyView stops the fragment from holding views
		// past their lifetime, and findView then returns null.
		super.onDestroyView();
		rootView4 = null;
		rootView = null;
		titleView = null;
		nameEdit = null;
		numberEdit = null;
		courtEdit = null;
		judgeEdit = null;
		amountEdit = null;
		startDateEdit = null;
		endDateEdit = null;
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Notified after the superclass has handled the view; by then rootView4 is set, so lookups
		// through findView can succeed.
		injector.notifyListeners(this);
	}

	@Override
	public void bindViews(ViewFinder finder) {
		rootView = finder.findView(R.id.base_id_back);
		titleView = (TextView) finder.findView(R.id.base_id_title);
		nameEdit = (EditText) finder.findView(R.id.jdmc);
		numberEdit = (EditText) finder.findView(R.id.ajbh);
		courtEdit = (EditText) finder.findView(R.id.khmc);
		judgeEdit = (EditText) finder.findView(R.id.zsfg);
		amountEdit = (EditText) finder.findView(R.id.sjy);
		startDateEdit = (EditText) finder.findView(R.id.jdkssj);
		endDateEdit = (EditText) finder.findView(R.id.jdjssj);
		View view = finder.findView(R.id.button1);
		if (view != null) {
			// The button and the start and end date fields get listener types 0, 1 and 2; a view
			// that is missing is skipped.
			NoticeFormClickListener _lstnr = new NoticeFormClickListener(this, 0);
			view.setOnClickListener(_lstnr);
		}
		EditText edit = startDateEdit;
		if (edit != null) {
			NoticeFormClickListener _lstnr = new NoticeFormClickListener(this, 1);
			edit.setOnClickListener(_lstnr);
		}
		edit = endDateEdit;
		if (edit != null) {
			NoticeFormClickListener _lstnr = new NoticeFormClickListener(this, 2);
			edit.setOnClickListener(_lstnr);
		}
		// The host must be a CourtNoticeListActivity, or this cast throws ClassCastException.
		listActivity = (CourtNoticeListActivity) getActivity();
		// Here rootView is the back control looked up from base_id_back, not the fragment's root.
		// It is shown, given its own click handler, and the title gets fixed text.
		rootView.setVisibility(View.VISIBLE);
		ActivityFinishClickListener __lstnr =
				new ActivityFinishClickListener(this, 20);
		rootView.setOnClickListener(__lstnr);
		titleView.setText("检索");
	}

}
