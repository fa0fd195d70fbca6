/*
 * Detailed-area step of the certification. loadArguments reads the form map "data" and the
 * comma-joined broad-area IDs "fids", both on create and when a new intent is set. bindViews
 * builds a vertical list with MultiTypeAdapter and requests the detailed areas under those fids.
 * The reply goes to AuthDesTagResultListener type 0, while the final submit uses type 1.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpIForensicFuture;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;

import java.util.HashMap;

public final class AuthDesTagActivity_
		extends com.ixrirel.elvshi.ui.activity.auth.AuthDesTagActivity
		implements ViewFinder, ViewBinder
{


	public final SelectListenerHub injector = new SelectListenerHub();

	public AuthDesTagActivity_() {
		new HashMap<>();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		SelectListenerHub previousNotifier = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		// Reads the extras before super.onCreate, so data and fids are set before any base setup
		// runs.
		loadArguments();
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previousNotifier;
		setContentView(R.layout.activity_auth_des_tag);
	}

	/**
	 * Each key is read only when present, so a new intent without it keeps the earlier value.
	 */
	public final void loadArguments() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null) {
			if (extras_ .containsKey("data")) {
				this.data = ((HashMap) extras_ .getSerializable("data"));
			}
			if (extras_ .containsKey("fids")) {
				this.fids = extras_ .getString("fids");
			}
		}
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies the injector after the layout is set, so the views can be found.
		injector.notifyListeners(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injector.notifyListeners(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injector.notifyListeners(this);
	}

	@Override
	public final void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		loadArguments();
	}

	@Override
	public final void bindViews(ViewFinder finder_) {
		titleText = ((TextView) finder_ .findView(R.id.base_title));
		backText = ((TextView) finder_ .findView(R.id.base_back));
		listView = ((RecyclerView) finder_ .findView(R.id.listView));
		View view_ = ((Button) finder_ .findView(R.id.submitBtn));
		if (view_!= null) {
			view_.setOnClickListener(new ViewClickListener(this, 20));
		}
		titleText.setText("精确专业");
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(new DispatchClickListener(this, 10));
		// Vertical list (orientation 1), not reversed.
		listView.setLayoutManager(new LinearLayoutManager(this, 1, false));
		listView.addItemDecoration(new DividerItemDecoration(this, 0));
		adapter = new MultiTypeAdapter(this, 0);
		listView.setAdapter(adapter);
		// The progress indicator is shown before the list request is sent.
		showProgress();
		// fids from the previous step, for example "3,7", selects which detailed areas are
		// returned.
		IForensicRequest request = new IForensicRequest.Build("lawyer/Person/ZhuanYe.ashx").addParam("Fid", fids).create();
		new HttpIForensicFuture.Builder(this).setData(request).setListener(new AuthDesTagResultListener(this, 0)).execute();
	}

}
