/*
 * Wires the add/edit notice form to the screen: it reads the notice and case id from the intent,
 * sets the layout, binds every view, and attaches click listeners and the validator. With a notice
 * in the extras the form opens filled for editing; with only a CaseId it opens empty and loads
 * that case. Picking a related case comes back through onActivityResult, which copies the chosen
 * Case into the case fields. Each setContentView override tells this instance's SelectListenerHub
 * that the content has changed.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.mobsandgeeks.saripaar.Validator;

import app.order.tabs.SelectListenerHub;
import app.util.misc.DateUtil;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CourtNoticeAddActivity_ extends CourtNoticeAddActivity
	implements ViewFinder, ViewBinder {

	public CourtNoticeAddActivity_() {
		new HashMap<>();
	}

	public final SelectListenerHub injector = new SelectListenerHub();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// While super.onCreate runs, this activity's own injector is installed as the shared hub
		// instance, and this activity is registered with it; the previous instance is put back
		// right after, so other screens keep their own hub.
		SelectListenerHub previous = SelectListenerHub.instance;
		SelectListenerHub.instance = injector;
		SelectListenerHub.addListener(this);
		// The extras are read before super.onCreate and before the layout is set, so notice and
		// caseId already hold values when bindViews decides between edit and create.
		loadIntentExtras();
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previous;
		// The layout is set only after the hub has been restored; the setContentView override then
		// notifies the injector, whose listeners run once the views exist.
		setContentView(R.layout.activity_court_notice_add);
	}

	@Override
	public final void bindViews(ViewFinder finder) {
		backButton = finder.findView(R.id.base_id_back);
		titleView = (TextView) finder.findView(R.id.base_id_title);
		ImageView filterButton = (ImageView) finder.findView(R.id.base_right_btn);
		TextView rightView = (TextView) finder.findView(R.id.base_right_txt);
		litigationStage = (EditText) finder.findView(R.id.ssjd);
		filingDate = (EditText) finder.findView(R.id.larq);
		filingDateRemind = (EditText) finder.findView(R.id.larqtx);
		hearingDate = (EditText) finder.findView(R.id.ktsj);
		hearingDateRemind = (EditText) finder.findView(R.id.ktsjtx);
		verdictDate = (EditText) finder.findView(R.id.xprq);
		verdictDateRemind = (EditText) finder.findView(R.id.xprqtx);
		appealDate = (EditText) finder.findView(R.id.ssrq);
		appealDateRemind = (EditText) finder.findView(R.id.ssrqtx);
		acceptingCourt = (EditText) finder.findView(R.id.slfy);
		courtView = (EditText) finder.findView(R.id.ft);
		subCourtView = (EditText) finder.findView(R.id.zsfg);
		courtPhone = (EditText) finder.findView(R.id.fgdh);
		clerkNameView = (EditText) finder.findView(R.id.sjy);
		clerkPhone = (EditText) finder.findView(R.id.sjydh);
		remarkView = (EditText) finder.findView(R.id.ajbz);
		relatedCase = (EditText) finder.findView(R.id.xgaj);
		caseNumber = (EditText) finder.findView(R.id.ah);
		clientName = (EditText) finder.findView(R.id.wtr);
		partyName = (EditText) finder.findView(R.id.dsr);
		defendantName = (EditText) finder.findView(R.id.zbls);
		View confirmButton = finder.findView(android.R.id.button1);
		// Codes 0 to 3 are the four date fields, 4 is the related-case field and 5 is the confirm
		// button. A missing view gets no listener.
		if (filingDate != null)
			filingDate.setOnClickListener(new AddClickListener(this, 0));
		if (hearingDate != null)
			hearingDate.setOnClickListener(new AddClickListener(this, 1));
		if (verdictDate != null)
			verdictDate.setOnClickListener(new AddClickListener(this, 2));
		if (appealDate != null)
			appealDate.setOnClickListener(new AddClickListener(this, 3));
		if (relatedCase != null)
			relatedCase.setOnClickListener(new AddClickListener(this, 4));
		if (confirmButton != null)
			confirmButton.setOnClickListener(new AddClickListener(this, 5));
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener(this, 19));
		titleView.setText("创建提醒");

		// Immediate mode stops at the first failing rule in @Order order, so AddValidationListener
		// receives one error at a time.
		validator = new Validator(this);
		validator.setValidationMode(Validator.Mode.IMMEDIATE);
		validator.setValidationListener(new AddValidationListener(this));
		// A null notice means create mode: the form stays empty and the case is fetched only when
		// a CaseId extra was given. Otherwise every field is filled from the notice, and the case
		// of that notice is loaded.
		if (notice == null) {
			if (!TextUtils.isEmpty(caseId)) {
				loadCaseDetail(caseId);
			}
		} else {
			relatedCase.setText("-------");
			litigationStage.setText(notice.Title);
			filingDate.setText(DateUtil.formatDate(notice.LiAnDate));
			// Show at most the first 16 characters of the hearing time
			String hearingTime = notice.KaiTingDate;
			if (TextUtils.isEmpty(hearingTime)) {
				hearingTime = "";
			} else if (hearingTime.length() > 16) {
				hearingTime = hearingTime.substring(0, 16);
			}
			hearingDate.setText(hearingTime);
			verdictDate.setText(DateUtil.formatDate(notice.XuanPanDate));
			appealDate.setText(DateUtil.formatDate(notice.ShangSuDate));

			filingDateRemind.setText(notice.LiAnRemind);
			hearingDateRemind.setText(notice.KaiTingRemind);
			verdictDateRemind.setText(notice.XuanPanRemind);
			appealDateRemind.setText(notice.ShangSuRemind);

			acceptingCourt.setText(notice.FaYuan);
			courtView.setText(notice.FaTing);
			subCourtView.setText(notice.FaGuan);
			courtPhone.setText(notice.FaGuanPhone);
			clerkNameView.setText(notice.ShujiYuan);
			clerkPhone.setText(notice.ShuJiPhone);
			remarkView.setText(notice.Des);

			loadCaseDetail(notice.CaseId);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 with RESULT_OK. The "caseItem" extra must hold a Case; its tag keeps
		// the selected Case object.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK) {
				Intent intent = data;
				// The Case is kept as the tag of the related-case field as well as being shown in
				// the text fields.
				Case caze = (Case) intent.getSerializableExtra("caseItem");
				relatedCase.setText(caze.AyMake);
				relatedCase.setTag(caze);
				caseNumber.setText(caze.CaseID);
				clientName.setText(caze.Title);
				partyName.setText(caze.LxRen);
				defendantName.setText(caze.ZBLS);
			}
		}
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifies after super.setContentView so listeners see the new content; the two other
		// overloads do the same.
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
		loadIntentExtras();
	}

	/**
	 * Missing extras leave notice and caseId unchanged, so a later setIntent without these keys
	 * keeps the earlier values.
	 */
	public final void loadIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras == null)
			return;
		if (extras.containsKey("noticeItem"))
			notice = (CourtNotice) extras.getSerializable("noticeItem");
		if (extras.containsKey("CaseId"))
			caseId = extras.getString("CaseId");
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injector.notifyListeners(this);
	}
}
