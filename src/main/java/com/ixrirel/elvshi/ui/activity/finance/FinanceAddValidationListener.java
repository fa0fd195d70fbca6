/*
 * Receives the form validator's outcome for the finance-add screen. On failure, each error is
 * shown on its field or as a toast. On success, the lawyer price rows, remark and category are
 * packed into the activity's Finance object and posted to Finance/CaseInCome.
 * FinanceAddFutureListener type 3 handles the reply.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import app.util.AppUtils;

import java.util.List;

public final class FinanceAddValidationListener implements Validator.ValidationListener {
	public final FinanceAdd2Activity activity;
	public FinanceAddValidationListener(FinanceAdd2Activity finance) {
		activity = finance;
	}

	@Override
	public final void onValidationFailed(List<ValidationError> errors) {
		for (ValidationError error : errors) {
			View view = error.getView();
			String message = error.getCollatedErrorMessage(activity
					.getBaseContext());
	
			// display error messages to the user
			if (view instanceof EditText && view.isFocusable()) {
				EditText v = (EditText) view;
				view.requestFocus();
				v.setError(message);
			} else {
				AppUtils.showToast(activity, message);
			}
		}
	}

	@Override
	public final void onValidationSucceeded() {
		int state = FinanceAdd2Activity.DEFAULT_FLAG;
		LogUtil.d("+++++++++++doCommit+++");
		// each entry: lawyer id|price, entries separated by \u2640
		String priceList = "";
		for (int i = 0; i < activity.editFields.length; i++) {
			CaseLawyerPrice tag = (CaseLawyerPrice) activity.editFields[i].getTag();
			priceList = priceList + BillHelper.appendIntAndString(new StringBuilder(), tag.LawyerId, "") + "|"
					+ AaseActivity.getTextString(activity.editFields[i]) + "\u2640";
		}
		Finance finance = activity.finance;
		finance.priceList = priceList;
		finance.Make = AaseActivity.getTextString(activity.remarkEdit);
		// This needs the secondary field's tag to hold a FinanceCols. It is set when categories
		// load or a choice is made.
		activity.finance.FinCols = ((FinanceCols) activity.secondCategoryEdit.getTag()).ID;
		AppRequest request = new AppRequest.Build("Finance/CaseInCome").addParam("CaseId", activity.finance.CaseId)
				.addParam("Ptime", activity.finance.Ptime).addParam("Price", "" + activity.finance.Price)
				.addParam("PayCols", ((PayCols) activity.zffs.getTag()).Tid).addParam("priceList", activity.finance.priceList)
				.addParam("Drawee", activity.payerEdit).addParam("Make", activity.finance.Make)
				.addParam("FinCols", activity.finance.FinCols).create();
		// Listener type 3 falls into the commit branch, which finishes with RESULT_OK on status 0.
		new HttpJsonFuture.Builder(activity).setData(request).setListener(new FinanceAddFutureListener(activity, 3)).execute();
	}

}
