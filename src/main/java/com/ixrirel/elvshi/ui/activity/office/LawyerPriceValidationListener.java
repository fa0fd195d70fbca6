/*
 * Receives the result of validating PriceOptionDialog. On success it copies the dialog's inputs
 * into the activity's price list and marks the activity as having unsaved data; on failure it
 * shows each error on its field or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.YesNo;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class LawyerPriceValidationListener implements Validator.ValidationListener
{

	public final PriceOptionDialog dialog;
	
	public LawyerPriceValidationListener(PriceOptionDialog dialog)
	{
		this.dialog = dialog;
	}

	// Updates the entry of the chosen lawyer, or adds a new one
	@Override
	public void onValidationSucceeded()
	{
		Office_lawyerPrice activity = dialog.activity;
		String customerName = PriceOptionDialog.getCustomerInput(activity.priceOptionDialog).getText().toString();
		// The customer tag must hold a Lawyer and the mode tag a YesNo; PriceOptionDialog sets
		// both when editing an existing entry.
		int customerId = ((Lawyer) PriceOptionDialog.getCustomerInput(activity.priceOptionDialog).getTag()).ID;
		String scoreString = PriceOptionDialog.getScoreInput(activity.priceOptionDialog).getText().toString();
		int mode = ((YesNo) PriceOptionDialog.getModeInput(activity.priceOptionDialog).getTag()).id;
		boolean hasExisted = false;
		CaseLawyerPrice existed = null;
		// Matching is on lawyer ID alone, so choosing a lawyer who already has an entry overwrites
		// that entry instead of adding a second one.
		for (CaseLawyerPrice item2 : activity.priceItems)
		{
			if (item2.LawyerId == customerId)
			{
				hasExisted = true;
				existed = item2;
				break;
			}
		}
		if (!hasExisted)
		{
			existed = new CaseLawyerPrice();
			activity.priceItems.add(existed);
		}
		existed.CaseId = activity.priceText;
		existed.FullName = customerName;
		existed.LawyerId = customerId;
		// The validator only requires the score to be non-empty; text such as "12.5" parses to
		// 12.5.
		existed.LawyerPrice = Double.parseDouble(scoreString);
		existed.PriceCols = mode;
		
		activity.priceListAdapter.notifyDataSetChanged();
		
		activity.hasUnsavedData = true;
		dialog.dismiss();
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors)
	{
		for (ValidationError error : errors)
        {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(dialog.activity.getBaseContext());

            // Display error messages ;)
            if (view instanceof EditText && view.isFocusable())
            {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else
            {
				AppUtils.showToast(dialog.activity, message);
            }
        }
	}
}
