/*
 * Builds the court notice detail screen: it reads the notice from the intent, sets the layout,
 * binds the views and fills them. Tapping a phone view or the related case goes to
 * DetailCallClickListener, and the header back, edit and delete-icon controls go to
 * DetailClickListener. When an edit comes back with RESULT_OK, the new notice replaces the old
 * one, the views are filled again, and RESULT_OK is passed on to the caller. The setContentView
 * overrides notify this instance's SelectListenerHub.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CourtNotice;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CourtNoticeDetailActivity_ extends CourtNoticeDetailActivity
	implements ViewFinder, ViewBinder {

	public CourtNoticeDetailActivity_() {
		new HashMap<>();
	}

	public final SelectListenerHub injector = new SelectListenerHub();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The shared hub instance points to this activity's injector only while super.onCreate
		// runs, and the previous instance is restored afterwards.
		SelectListenerHub previous = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		// The notice must be read before setContentView, because binding ends in fillViews, which
		// uses notice. Without a noticeItem extra, notice stays null when fillViews runs.
		Bundle extras = getIntent().getExtras();
		if ((extras != null) && extras.containsKey("noticeItem")) {
			notice = (CourtNotice) extras.getSerializable("noticeItem");
		}
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previous;
		setContentView(R.layout.activity_court_notice_detail);
	}

	@Override
	public final void bindViews(ViewFinder finder) {
		finder.findView(R.id.rootLayout);
		backButton = finder.findView(R.id.base_id_back);
		titleView = (TextView) finder.findView(R.id.base_id_title);
		rightButton = (ImageView) finder.findView(R.id.base_right_btn);
		rightTextView = (TextView) finder.findView(R.id.base_right_txt);
		litigationStageView = (EditText) finder.findView(R.id.ssjd);
		litigationRemindView = (EditText) finder.findView(R.id.larq);
		hearingDateView = (EditText) finder.findView(R.id.larqtx);
		hearingRemindView = (EditText) finder.findView(R.id.ktsj);
		verdictDateView = (EditText) finder.findView(R.id.ktsjtx);
		verdictRemindView = (EditText) finder.findView(R.id.xprq);
		appealDateView = (EditText) finder.findView(R.id.xprqtx);
		appealRemindView = (EditText) finder.findView(R.id.ssrq);
		filingDateView = (EditText) finder.findView(R.id.ssrqtx);
		acceptingCourtView = (EditText) finder.findView(R.id.slfy);
		courtView = (EditText) finder.findView(R.id.ft);
		subCourtView = (EditText) finder.findView(R.id.zsfg);
		courtPhoneView = (EditText) finder.findView(R.id.fgdh);
		clerkNameView = (EditText) finder.findView(R.id.sjy);
		clerkPhoneView = (EditText) finder.findView(R.id.sjydh);
		remarkView = (EditText) finder.findView(R.id.ajbz);
		relatedCaseView = (EditText) finder.findView(R.id.xgaj);
		caseNumberView = (EditText) finder.findView(R.id.ah);
		clientNameView = (EditText) finder.findView(R.id.wtr);
		partyNameView = (EditText) finder.findView(R.id.dsr);
		defendantNameView = (EditText) finder.findView(R.id.zbls);
		// Codes 0 and 1 are the judge and clerk phone views, and 2 is the related-case view; a
		// view missing from the layout is skipped.
		if (courtPhoneView != null)
			courtPhoneView.setOnClickListener(new DetailCallClickListener(this, 0));
		if (clerkPhoneView != null)
			clerkPhoneView.setOnClickListener(new DetailCallClickListener(this, 1));
		if (relatedCaseView != null)
			relatedCaseView.setOnClickListener(new DetailCallClickListener(this, 2));
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new DetailClickListener(this, 0));
		titleView.setText("法院提醒详情");
		// The right image button shows the edit icon and uses code 1; the right text view shows no
		// text but a delete icon on its left and uses code 2.
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.mipmap.edit_normal);
		rightButton.setOnClickListener(new DetailClickListener(this, 1));
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText("");
		rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.delete_normal, 0, 0, 0);
		rightTextView.setOnClickListener(new DetailClickListener(this, 2));
		// Views are filled only once every view has been bound, since fillViews writes to all of
		// them.
		fillViews();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				// Setting RESULT_OK here lets the screen that opened this detail know the notice
				// changed, even if the user then just goes back.
				setResult(Activity.RESULT_OK);
				Intent intent = data;
				notice = (CourtNotice) intent.getSerializableExtra("noticeItem");
				fillViews();
			}
		}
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
	public final void setIntent(Intent intent) {
		super.setIntent(intent);
		// Same extraction as in onCreate; an intent without noticeItem leaves the current notice
		// in place.
		Bundle extras = getIntent().getExtras();
		if ((extras != null) && extras.containsKey("noticeItem")) {
			notice = (CourtNotice) extras.getSerializable("noticeItem");
		}
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injector.notifyListeners(this);
	}
}
