/*
 * Bottom-anchored, screen-wide dialog for entering one lawyer's share: a lawyer, a score and a
 * price mode. Given an existing CaseLawyerPrice it fills the fields and shows the cancel button;
 * otherwise the fields start empty. Submitting goes through the Saripaar validator, whose listener
 * writes the entry back to Office_lawyerPrice and reads the private inputs through the static
 * getters.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import image.ImageLoader;
import app.casedetail2.ActivityClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.YesNo;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public final class PriceOptionDialog extends Dialog  {
	
	public static final int defaultMode = 0;
	
	public final Office_lawyerPrice activity;	
	
	/**
	 * The Order values give the check sequence for IMMEDIATE mode: customer, then score, then
	 * mode.
	 */
	@NotEmpty(message="请选择用户")
    @Order(1)
	private EditText customerInput;
	
	@NotEmpty(message="请输入业绩分成")
    @Order(2)
	private EditText scoreInput;
	
	@NotEmpty(message="请选择分成模式")
    @Order(3)
	private EditText modeInput;
	
	public View submitButton;
	public View cancelButton;
	public Validator validator;
	
	public PriceOptionDialog(Office_lawyerPrice activity, Office_lawyerPrice context, CaseLawyerPrice priceItem)
	{
		super(context, R.style.MyDialogStyleBottom);
		this.activity = activity;
		
		Window window = this.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
		window.setGravity(Gravity.BOTTOM);
		
		View v = View.inflate(context, R.layout.dialog_office_lawyerprice, null);
		// The width is fixed to ImageLoader.screenWidth and the height wraps the content.
		addContentView(v, new ViewGroup.LayoutParams(ImageLoader.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		customerInput = (EditText)v.findViewById(android.R.id.text1);
		scoreInput = (EditText)v.findViewById(android.R.id.text2);
		modeInput = (EditText) v.findViewById(R.id.text3);
		submitButton = v.findViewById(android.R.id.button1);
		cancelButton = v.findViewById(android.R.id.button2);
		
		customerInput.setOnClickListener(new ActivityClickListener(context, 17));
		modeInput.setOnClickListener(new LawyerPriceClickListener2(this, 0));
		
		submitButton.setOnClickListener(new LawyerPriceClickListener2(this, 1));
		cancelButton.setOnClickListener(new LawyerPriceClickListener2(this, 2));
		
		// Saripaar reads the annotated fields of this dialog; in IMMEDIATE mode it stops at the
		// first failing field, so at most one error is reported per submit.
		validator = new Validator(this);
		validator.setValidationMode(Validator.Mode.IMMEDIATE);
		validator.setValidationListener(new LawyerPriceValidationListener(this));
		
		if(priceItem != null){			
			customerInput.setText(priceItem.FullName);
			// Only the ID is filled in, which is all the validation listener reads from this tag.
			Lawyer lawyer = new Lawyer();
			lawyer.ID = priceItem.LawyerId;
			customerInput.setTag(lawyer);
			// Shown with Java's double formatting, so a price of 10 appears as "10.0".
			scoreInput.setText("" + priceItem.LawyerPrice);
			// If no price type matches PriceCols the mode field stays empty and the first submit
			// fails on it.
			for(YesNo m : Office_lawyerPrice.priceTypes) {
				if (m.id == priceItem.PriceCols)
				{
					modeInput.setText(m.toString());
					modeInput.setTag(m);
					break;
				}
			}		
			cancelButton.setVisibility(View.VISIBLE);
		}
	}

	public static EditText getCustomerInput(PriceOptionDialog dialog)
	{
		return dialog.customerInput;
	}

	public static EditText getScoreInput(PriceOptionDialog dialog)
	{
		return dialog.scoreInput;
	}

	public static EditText getModeInput(PriceOptionDialog dialog)
	{
		return dialog.modeInput;
	}
}
