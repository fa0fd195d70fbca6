/*
 * Handles the three controls of PriceOptionDialog by mode: 0 opens a choice of price types, 1
 * hides the keyboard and runs the validator, whose listener saves the entry, and any other value
 * dismisses the dialog.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;

import com.ixrirel.elvshi.pojo.YesNo;

import dialog.ChoiceDialog;

public final class LawyerPriceClickListener2 implements View.OnClickListener
{

	public final int mode;
	public final PriceOptionDialog dialog;
	
	public LawyerPriceClickListener2(PriceOptionDialog _dialog, int mode)
	{
		this.mode = mode;
		this.dialog = _dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		switch (mode)
		{
		case 0:
		{
			Office_lawyerPrice activity = dialog.activity;
			LawyerPriceDialogListener listener = new LawyerPriceDialogListener(activity, 1);
			YesNo[] ms = Office_lawyerPrice.priceTypes;
			new ChoiceDialog(activity, "选择分成模式", ms, listener).show();
			break;
		}
		case 1:
			dialog.activity.hideKeyBord(v);
			dialog.validator.validate();
			break;
		default:
			dialog.dismiss();
		}
	}

}
