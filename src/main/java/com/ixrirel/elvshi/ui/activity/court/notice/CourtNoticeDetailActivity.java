/*
 * Holds the read-only detail screen of one court notice: the fields for its views, a dial helper
 * for the phone numbers, and the code that copies a CourtNotice into the views. fillViews expects
 * notice to be set and also fetches the linked case through DetailRequestListener. The subclass
 * binds the views and calls fillViews after binding and again after a successful edit.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.misc.DateUtil;

public class CourtNoticeDetailActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	public View backButton;
	public TextView titleView;
	public ImageView rightButton;
	public TextView rightTextView;
	public EditText litigationStageView;
	public EditText litigationRemindView;
	public EditText hearingDateView;
	public EditText hearingRemindView;
	public EditText verdictDateView;
	public EditText verdictRemindView;
	public EditText appealDateView;
	public EditText appealRemindView;
	public EditText filingDateView;
	public EditText acceptingCourtView;
	public EditText courtView;
	public EditText subCourtView;
	public EditText courtPhoneView;
	public EditText clerkNameView;
	public EditText clerkPhoneView;
	public EditText remarkView;
	public EditText relatedCaseView;
	public EditText caseNumberView;
	public EditText clientNameView;
	public EditText partyNameView;
	public EditText defendantNameView;

	public CourtNotice notice;

	/**
	 * Starts a direct call to "tel:" plus the number. Without the call permission, Android throws
	 * SecurityException; it is caught and printed, so the screen stays open and no call is made.
	 */
	public final void dialPhone(String phone) {
		try {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ phone));
			startActivity(intent);
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs notice to be non-null. Each view receives the notice value listed here by field, and
	 * the final request reloads the linked case by notice.CaseId with listener code 0.
	 */
	public final void fillViews() {
		relatedCaseView.setText("-------");
		litigationStageView.setText(notice.Title);
		litigationRemindView.setText(DateUtil.formatDate(notice.LiAnDate));
		// Show at most the first 16 characters of the hearing time
		String hearingTime = notice.KaiTingDate;
		if (TextUtils.isEmpty(hearingTime)) {
			hearingTime = "";
		} else if (hearingTime.length() > 16) {
			hearingTime = hearingTime.substring(0, 16);
		}
		hearingRemindView.setText(hearingTime);
		verdictRemindView.setText(DateUtil.formatDate(notice.XuanPanDate));
		appealRemindView.setText(DateUtil.formatDate(notice.ShangSuDate));

		// The four reminder counts are shown with the suffix 天, so a LiAnRemind of "3" appears as
		// "3天".
		hearingDateView.setText(notice.LiAnRemind + "天");
		verdictDateView.setText(notice.KaiTingRemind + "天");
		appealDateView.setText(notice.XuanPanRemind + "天");
		filingDateView.setText(notice.ShangSuRemind + "天");

		acceptingCourtView.setText(notice.FaYuan);
		courtView.setText(notice.FaTing);
		subCourtView.setText(notice.FaGuan);
		courtPhoneView.setText(notice.FaGuanPhone);
		clerkNameView.setText(notice.ShujiYuan);
		clerkPhoneView.setText(notice.ShuJiPhone);
		remarkView.setText(notice.Des);

		AppRequest request = new AppRequest.Build("Case/GetCaseListDetail")
				.addParam("CaseId", notice.CaseId).create();
		new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new DetailRequestListener(this, 0)).execute();
	}


}
