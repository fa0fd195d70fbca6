/*
 * Writes a choice-dialog pick back into the filter drawer: mode picks which option array is
 * indexed by the chosen position and which input gets that option's text, with the option itself
 * as the tag. Modes 0, 1 and 2 cover item, case type and invoice type; any other mode, 3 as used,
 * sets the search type.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;

public final class FilterSelectListener implements DialogInterface.OnClickListener {
	
	public final BillFilterFragment owner;
	public final int mode;
	
	@Override
	public final void onClick(DialogInterface dialog, int pos) {
		switch (mode) {
		case 0:
			// pos indexes kpTypes directly, so the dialog must have been built over this same
			// array, which FilterFieldClickListener does by passing owner.kpTypes.
			KpType type = owner.kpTypes[pos];
			owner.kpTypeInput.setText(type.toString());
			owner.kpTypeInput.setTag(type);
			break;
			
		case 1:
			CaseCols col = owner.caseColumns[pos];
			owner.caseColInput.setText(col.toString());
			owner.caseColInput.setTag(col);
			break;
			
		case 2:
			YesNo billType = owner.invoiceTypeOptions[pos];
			owner.billTypeInput.setText(billType.toString());
			owner.billTypeInput.setTag(billType);
			break;
			
		default:
			YesNo searchType = owner.searchTypeOptions[pos];
			owner.searchTypeInput.setText(searchType.toString());
			owner.searchTypeInput.setTag(searchType);
			break;
		}
	}

	public FilterSelectListener(MenuRightFragment_ owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}
	
}
