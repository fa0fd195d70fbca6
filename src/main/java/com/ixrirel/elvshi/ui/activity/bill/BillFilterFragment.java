/*
 * Holds the filter drawer's input fields, the fixed option arrays shown in choice dialogs, and the
 * option lists loaded from the server. The click and dialog listeners in this package read and
 * write these through the public fields. Each input's tag holds the chosen option object, while
 * its text shows that option's toString.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.misc.DateUtil;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;

import java.util.Calendar;
import java.util.Date;

public class BillFilterFragment extends Fragment {
	
    public static final int DEFAULT_ZERO = 0;

	public EditText keywordInput;
	public EditText searchTypeInput;
	public EditText hasBillingInput;
	public EditText billTypeInput;
	public EditText kpTypeInput;
	public EditText caseColInput;
	public EditText startDateInput;
	public EditText endDateInput;
	
	public TextView startDateLabel;
	public TextView endDateLabel;
	
	public View contentView;
	public ListActivityBase parentActivity;
	
	/**
	 * The id of the chosen entry, 1 or 2, is sent as SearchType when a search runs.
	 */
	public final YesNo[] searchTypeOptions = new YesNo[] {
		new YesNo(1, "案号搜索"),
		new YesNo(2, "发票抬头")
	};

	/**
	 * A search turns id 1 into "y" in the Stat parameter and any other id into "n".
	 */
	public final YesNo[] billStatusOptions = new YesNo[] {
    	new YesNo(1, "已开"),
    	new YesNo(0, "未开")
    };
    
	public final YesNo[] invoiceTypeOptions = BillTypes.INVOICE_TYPES;
    
	/**
	 * Stay null until OptionsLoadListener stores a successful response; while null, a click on the
	 * matching field opens no dialog.
	 */
	public KpType[] kpTypes;
    public CaseCols[] caseColumns;
	
	/**
	 * Seeds the picker from the field: empty text starts at today, otherwise the text is parsed as
	 * yyyy-MM-dd. Calendar.MONTH is zero-based, the form DatePickerDialog takes. The dialog is
	 * built on parentActivity, so that must be set first.
	 */
	public final void showDatePicker(EditText input) {
        Calendar calendar = Calendar.getInstance();
        
        String eventDate = input.getText().toString();
        if (TextUtils.isEmpty(eventDate))
        	calendar.setTime(new Date());
        else
        	calendar.setTime(DateUtil.parse(eventDate, "yyyy-MM-dd"));
        
		DatePickerDialog dialog = new DatePickerDialog(parentActivity, new DatePickerListener(calendar, input),
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DATE));
		dialog.show();
	}
}
