/*
 * Receives the outcome of validating the add/edit form. On failure, each error is shown on its
 * field when that field is a focusable EditText, or as a toast otherwise. On success, the form
 * fields are copied into a new JianCha and sent as parameters to the CaseJianCha/EditCaseJianCha
 * endpoint. The ID of the activity's jianCha is added when one is held, and the response goes to a
 * CountdownListener that holds the same JianCha.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.util.AppUtils;

public final class FormValidationListener implements Validator.ValidationListener {

	public final JianChaAddActivity activity;

	public FormValidationListener(JianChaAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		for (ValidationError validationError : errors) {
			View failedView = validationError.getView();
			String message = validationError.getCollatedErrorMessage(activity.getBaseContext());
			// Each failing EditText requests focus in turn, so after the loop the focus rests on
			// the last such field in the error list.
			if (failedView instanceof EditText && failedView.isFocusable()) {
				failedView.requestFocus();
				((EditText) failedView).setError(message);
			} else {
				AppUtils.showToast(activity, message);
			}
		}
	}

	@Override
	public void onValidationSucceeded() {
		String[] unitNames = JianChaAddActivity.unitNames;
		JianChaAddActivity activity = this.activity;
		LogUtil.d("+++++++++++doCommit+++");
		JianCha updateItem = new JianCha();
		// Precondition: xgaj must carry a Case tag, which ZhenChaFutureListener sets when a case
		// lookup succeeds. Without it caseItem is null and reading ID throws.
		Case caseItem = (Case) activity.xgaj.getTag();
		updateItem.CaseId = caseItem.ID;
		// The JianCha object and the request parameters carry the same values, so the server and
		// the completion listener see one snapshot of the form.
		updateItem.Province = AaseActivity.getTextString(activity.province);
		updateItem.Capital = AaseActivity.getTextString(activity.capital);
		updateItem.City = AaseActivity.getTextString(activity.city);
		updateItem.BuMen = AaseActivity.getTextString(activity.department);
		updateItem.LxRen = AaseActivity.getTextString(activity.cbr);
		updateItem.Phone = AaseActivity.getTextString(activity.lxdh);
		updateItem.Title = AaseActivity.getTextString(activity.caseTitle);
		updateItem.ScBegDate = AaseActivity.getTextString(activity.scBegDate);
		updateItem.ScEndDate = AaseActivity.getTextString(activity.scEndDate);
		updateItem.Des = AaseActivity.getTextString(activity.remark);
		AppRequest.Build requestBuild = (new AppRequest.Build("CaseJianCha/EditCaseJianCha"))
				.addParam("CaseId", updateItem.CaseId)
				.addParam("Province", updateItem.Province)
				.addParam("Capital", updateItem.Capital)
				.addParam("City", updateItem.City)
				.addParam("BuMen", updateItem.BuMen)
				.addParam("LxRen", updateItem.LxRen)
				.addParam("Phone", updateItem.Phone)
				.addParam("Title", updateItem.Title)
				.addParam("ScBegDate", updateItem.ScBegDate)
				.addParam("ScEndDate", updateItem.ScEndDate)
				.addParam("Des", updateItem.Des);
		// The ID parameter is added only when the activity holds a jianCha; otherwise the same
		// endpoint receives no ID.
		if (activity.jianCha != null) {
			android.support.v4.media.SharedHelpers.x(new StringBuilder(),
					(activity.jianCha.ID), "", requestBuild, "ID");
		}
		AppRequest request = requestBuild.create();
		(new HttpJsonFuture.Builder(activity)).setData(request)
				.setListener(new CountdownListener(22, activity, updateItem)).execute();
	}

}
