/*
 * First step of choosing practice areas. onCreate takes the "data" map from the intent, then
 * inflates activity_auth_big_tag, and the setContentView overrides notify the injector. bindViews
 * sets up a three-column grid with BigTagAdapter and requests the top-level areas. The submit
 * click starts the detailed step as request 1, and that step's RESULT_OK closes this screen with
 * RESULT_OK too.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.glide.ResponseCallback;
import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpIForensicFuture;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;

import java.util.HashMap;

public final class AuthBigTagActivity_
		extends com.ixrirel.elvshi.ui.activity.auth.AuthBigTagActivity
		implements ViewFinder, ViewBinder
{


	public final SelectListenerHub injector = new SelectListenerHub();

	public AuthBigTagActivity_() {
		new HashMap<>();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The static hub points at this injector only while super.onCreate runs, and is restored
		// afterwards.
		SelectListenerHub previousNotifier = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null && extras_ .containsKey("data")) {
			// This map is passed on unchanged to the next step in submitBtnOnClick.
			this.data = ((HashMap) extras_ .getSerializable("data"));
		}
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previousNotifier;
		setContentView(R.layout.activity_auth_big_tag);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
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
		Bundle extras_ = getIntent().getExtras();
		if (extras_!= null && extras_ .containsKey("data")) {
			// A new intent replaces data only when it carries the key.
			this.data = ((HashMap) extras_ .getSerializable("data"));
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				// Passing RESULT_OK back lets the screen that opened this one close as well. Any
				// other result keeps this step open.
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK);
					finish();
				}
				break;
		}
	}

	@Override
	public final void bindViews(ViewFinder finder_) {
		titleText = ((TextView) finder_ .findView(R.id.base_title));
		backText = ((TextView) finder_ .findView(R.id.base_back));
		listView = ((RecyclerView) finder_ .findView(R.id.listView));
		View view_ = finder_ .findView(R.id.submitBtn);
		if (view_!= null) {
			view_.setOnClickListener(new ViewClickListener(this, 19));
		}
		titleText.setText("专业领域");
		backText.setVisibility(View.VISIBLE);
		backText.setOnClickListener(new DispatchClickListener(this, 9));
		// Three spans in a vertical grid (orientation 1). BigTagSpanSizeLookup decides how many
		// spans each item takes.
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		manager.setOrientation(1);
		manager.setSpanSizeLookup(new BigTagSpanSizeLookup(this, manager));
		listView.setLayoutManager(manager);
		adapter = new BigTagAdapter(this);
		listView.setAdapter(adapter);
		listView.addItemDecoration(new BigTagItemDecoration(this));
		// The progress indicator is shown before the request is sent.
		showProgress();
		// Fid "0" asks for the top-level areas.
		IForensicRequest request = new IForensicRequest.Build("lawyer/Person/ZhuanYe.ashx").addParam("Fid", "0")
				.create();
		// The reply goes to ResponseCallback with type 14.
		new HttpIForensicFuture.Builder(this).setData(request).setListener(new ResponseCallback(this, 14)).execute();
	}

}
