/*
 * Turns a validated court-notice form into a save request and reports failed validation back on
 * the form. On success every field is copied into a CourtNotice, and the same values go out as
 * parameters of a Court/EditCourt request run by HttpJsonFuture. A CountdownListener receives the
 * response together with the built notice. The activity's notice field decides between creating
 * and editing.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Iterator;
import java.util.List;

public final class AddValidationListener implements Validator.ValidationListener {

	public final CourtNoticeAddActivity activity;

	public AddValidationListener(CourtNoticeAddActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onValidationSucceeded() {
		LogUtil.d("+++++++++++doCommit+++");
		CourtNotice notice = new CourtNotice();
		// Relies on the related-case view already holding a Case as its tag, which
		// NoticeRequestListener sets after a case is loaded.
		notice.CaseId = ((Case) activity.relatedCase.getTag()).ID;
		notice.Title = AaseActivity.getTextString(activity.litigationStage);
		notice.LiAnDate = AaseActivity.getTextString(activity.filingDate);
		notice.KaiTingDate = AaseActivity.getTextString(activity.hearingDate);
		notice.XuanPanDate = AaseActivity.getTextString(activity.verdictDate);
		notice.ShangSuDate = AaseActivity.getTextString(activity.appealDate);
		notice.LiAnRemind = AaseActivity.getTextString(activity.filingDateRemind);
		notice.KaiTingRemind = AaseActivity.getTextString(activity.hearingDateRemind);
		notice.XuanPanRemind = AaseActivity.getTextString(activity.verdictDateRemind);
		notice.ShangSuRemind = AaseActivity.getTextString(activity.appealDateRemind);
		notice.FaYuan = AaseActivity.getTextString(activity.acceptingCourt);
		notice.FaTing = AaseActivity.getTextString(activity.courtView);
		notice.FaGuan = AaseActivity.getTextString(activity.subCourtView);
		notice.FaGuanPhone = AaseActivity.getTextString(activity.courtPhone);
		notice.ShujiYuan = AaseActivity.getTextString(activity.clerkNameView);
		notice.ShuJiPhone = AaseActivity.getTextString(activity.clerkPhone);
		notice.Des = AaseActivity.getTextString(activity.remarkView);
		// Only the filing date gets a fixed time of day: "yyyy-MM-dd" is sent as "yyyy-MM-dd
		// 10:10:10", while null or empty is sent unchanged. The other dates go out as plain dates.
		AppRequest.Build build = new AppRequest.Build("Court/EditCourt").addParam("CaseId", notice.CaseId)
				.addParam("Title", notice.Title).addParam("LiAnDate", notice.LiAnDate == null || notice.LiAnDate.isEmpty() ? notice.LiAnDate : notice.LiAnDate + " 10:10:10")
				.addParam("KaiTingDate", notice.KaiTingDate).addParam("XuanPanDate", notice.XuanPanDate)
				.addParam("ShangSuDate", notice.ShangSuDate).addParam("LiAnRemind", notice.LiAnRemind)
				.addParam("KaiTingRemind", notice.KaiTingRemind).addParam("XuanPanRemind", notice.XuanPanRemind)
				.addParam("ShangSuRemind", notice.ShangSuRemind).addParam("FaYuan", notice.FaYuan)
				.addParam("FaTing", notice.FaTing).addParam("FaGuan", notice.FaGuan)
				.addParam("FaGuanPhone", notice.FaGuanPhone).addParam("ShujiYuan", notice.ShujiYuan)
				.addParam("ShuJiPhone", notice.ShuJiPhone).addParam("Des", notice.Des);
		// When editing an existing notice, its ID is sent along
		if (activity.notice != null) {
			android.support.v4.media.SharedHelpers.x(new StringBuilder(), activity.notice.ID, "", build, "ID");
		}
		AppRequest request = build.create();
		// The built notice itself, not only the request parameters, is handed to the response
		// listener.
		new HttpJsonFuture.Builder(activity).setData(request)
				.setListener(new CountdownListener(10, activity, notice)).execute();
	}

	
	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Each error is handled in turn: a focusable EditText gets focus and an inline error, and
		// anything else gets a toast. Because focus is requested per error, the last focusable
		// field in the list ends up focused.
		Iterator<ValidationError> iterator = errors.iterator();
		// With the hasNext check at the top, the loop acts as an ordinary while loop, so an empty
		// list does nothing.
		do {
			if (!iterator.hasNext())
				break;
			ValidationError error = iterator.next();
			View view = error.getView();
			// The collated message joins every failed rule for that view into one text, resolved
			// against the activity's base context.
			String message = error.getCollatedErrorMessage(this.activity.getBaseContext());
			if (view instanceof EditText && view.isFocusable()) {
				EditText editText = (EditText) view;
				editText.requestFocus();
				editText.setError(message);
			} else {
				AppUtils.showToast(this.activity, message);
			}
		} while (true);
	}
}
