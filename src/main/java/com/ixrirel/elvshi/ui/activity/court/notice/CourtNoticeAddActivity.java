/*
 * Defines the add or edit form for a court notice reminder: a set of text fields, the Saripaar
 * validation rules on them, and the call that fetches the linked case. The @Order values give the
 * order in which the validator walks the annotated fields. Three fields must be non-empty and the
 * two phone fields are checked with OptionalPhone. The subclass binds the fields and drives the
 * screen, calling loadCaseDetail to fill in case data.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.validation.OptionalPhone;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class CourtNoticeAddActivity extends BaseActivity{
	public static final int DEFAULT_VALUE = 0;
	public View backButton;
	public TextView titleView;
	/**
	 * Only stage, accepting court and related case carry NotEmpty; the date and reminder fields
	 * have an order but no rule, so they pass validation even when blank.
	 */
	@NotEmpty(message = "诉讼阶段不能为空")
	@Order(1)
	EditText litigationStage;
	@Order(2)
	EditText filingDate;
	@Order(3)
	EditText filingDateRemind;

	@Order(4)
	EditText hearingDate;
	@Order(5)
	EditText hearingDateRemind;

	@Order(6)
	EditText verdictDate;
	@Order(7)
	EditText verdictDateRemind;

	@Order(8)
	EditText appealDate;
	@Order(9)
	EditText appealDateRemind;

	@NotEmpty(message = "受理法院不能为空")
	@Order(10)
	EditText acceptingCourt;
	public EditText courtView;
	public EditText subCourtView;
	@OptionalPhone(message = "法官电话格式不正确")
	@Order(11)
	EditText courtPhone;
	public EditText clerkNameView;
	@OptionalPhone(message = "书记员电话格式不正确")
	@Order(12)
	EditText clerkPhone;
	public EditText remarkView;

	@NotEmpty(message = "相关案件不能为空")
	@Order(13)
	EditText relatedCase;
	public EditText caseNumber;
	public EditText clientName;
	public EditText partyName;
	public EditText defendantName;

	public CourtNotice notice;
	public String caseId;
	public Validator validator;

	/**
	 * Posts a Case/GetCaseListDetail request carrying the given CaseId; the JSON reply goes to
	 * NoticeRequestListener with code 0, which receives this activity so it can fill the case
	 * views.
	 */
	public final void loadCaseDetail(String caseId) {
		AppRequest request = new AppRequest.Build("Case/GetCaseListDetail")
				.addParam("CaseId", caseId).create();
		new HttpJsonFuture.Builder(this).setData(request)
				.setListener(new NoticeRequestListener(this, 0)).execute();
	}

	/**
	 * Forces a usable hearing reminder count: an empty field or "0" becomes "1", and any other
	 * text, for example "3", stays as it is.
	 */
	public static void handleSelection(CourtNoticeAddActivity activity){
		String hearingRemind = AaseActivity.getTextString(activity.hearingDateRemind);
		if (hearingRemind.isEmpty() || "0".equals(hearingRemind))
			activity.hearingDateRemind.setText("1");
	}
}
