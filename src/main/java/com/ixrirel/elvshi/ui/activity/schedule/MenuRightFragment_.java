/*
 * Builds a right-side schedule filter menu fragment and wires up its fields. During onCreate, the
 * static SelectListenerHub.instance points at this fragment's own hub while the fragment registers
 * itself and the superclass runs; the previous hub is then put back. onCreateView keeps the
 * superclass view or inflates fragment_schedule_list_right_menu, and onViewCreated notifies the
 * hub. bindViews reads views through findView, attaches click handlers and requests Job/GetJobCol
 * from the server. View references are valid only between onCreateView and onDestroyView.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class MenuRightFragment_ extends BaseFragment implements ViewFinder, ViewBinder {
	/**
	 * Set in onCreateView and cleared in onDestroyView; findView resolves every id against it.
	 */
	public View rootView;
	/**
	 * This fragment's own hub, swapped into the static slot only for the duration of onCreate.
	 */
	public final SelectListenerHub injector = new SelectListenerHub();

	public MenuRightFragment_() {
		new HashMap<>();
	}

	@Override
	public final View findView(int viewId) {
		// Returns null whenever rootView is unset, that is before onCreateView or after
		// onDestroyView, so lookups at those times give null instead of throwing.
		return (this.rootView == null) ? null : this.rootView.findViewById(viewId);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The previous hub is saved and restored at the end, so the static slot belongs to this
		// fragment only while it registers and super.onCreate runs.
		SelectListenerHub __previousSaver = SelectListenerHub.instance;
		SelectListenerHub.instance = this.injector;
		SelectListenerHub.addListener(this);
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = __previousSaver;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (this.rootView == null) {
			// Inflated with attachToRoot false because the fragment framework attaches the
			// returned view to container itself.
			this.rootView = inflater.inflate(R.layout.fragment_schedule_list_right_menu, container, false);
		}
		return this.rootView;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Every view reference is dropped because the fragment can outlive its view; findView then
		// returns null until the next onCreateView.
		this.rootView = null;
		this.backButton = null;
		this.titleView = null;
		this.titleEdit = null;
		this.typeView = null;
		this.childTypeView = null;
		this.startDateEdit = null;
		this.endDateEdit = null;
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Notifying runs after rootView is set, so anything reached through the hub can already
		// find views.
		this.injector.notifyListeners(this);
	}

	@Override
	public final void bindViews(ViewFinder finder) {
		this.backButton = finder.findView(R.id.base_id_back);
		this.titleView = (TextView) finder.findView(R.id.base_id_title);
		this.titleEdit = (EditText) finder.findView(R.id.rcmc);
		this.typeView = (EditText) finder.findView(R.id.rcnx);
		this.childTypeView = (EditText) finder.findView(R.id.gznb);
		this.startDateEdit = (EditText) finder.findView(R.id.kssj);
		this.endDateEdit = (EditText) finder.findView(R.id.jssj);
		// Codes 0 to 4 tell ScheduleFilterClickListener which control was clicked: button1, type,
		// child type, start date or end date. Each view is checked for null first.
		View v = finder.findView(android.R.id.button1);
		if(v != null) {
			v.setOnClickListener(new ScheduleFilterClickListener(this, 0));
		}
		v = this.typeView;
		if(v != null) {
			v.setOnClickListener(new ScheduleFilterClickListener(this, 1));
		}
		v = this.childTypeView;
		if(v != null) {
			v.setOnClickListener(new ScheduleFilterClickListener(this, 2));
		}
		v = this.startDateEdit;
		if(v != null) {
			v.setOnClickListener(new ScheduleFilterClickListener(this, 3));
		}
		v = this.endDateEdit;
		if(v != null) {
			v.setOnClickListener(new ScheduleFilterClickListener(this, 4));
		}
		// Both casts throw ClassCastException unless the host activity is a BaseActivity that also
		// implements DrawerSearchHost.
		this.menuHost = (DrawerSearchHost) (this.activity = (BaseActivity) getActivity());
		// backButton and titleView are not null-checked, so the layout must contain base_id_back
		// and base_id_title.
		this.backButton.setVisibility(View.VISIBLE);
		this.backButton.setOnClickListener(new ActivityClickListener(this, 13));
		this.titleView.setText("事件检索");
		// Sent with no parameters; the response goes to ScheduleResultListener with code 0.
		AppRequest appReq = new AppRequest.Build("Job/GetJobCol").create();
		HttpJsonFuture.Builder httpFuture = new HttpJsonFuture.Builder(this.activity);
		httpFuture.setData(appReq).setListener(new ScheduleResultListener(this, 0)).execute();
	}
}
