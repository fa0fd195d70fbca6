/*
 * Handles two drawer buttons, chosen by mode: mode 0 hides the keyboard and closes the drawer
 * without searching, and any other mode clears every filter field. The reset sets the search type
 * to the first option, with that option as its tag, because a search reads this tag's id. The
 * other tags are set to null, which a search sends as empty parameters.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.View;

public final class FilterClickListener implements View.OnClickListener {
	
	public final BillFilterFragment owner;
	public final int mode;
	
	@Override
	public final void onClick(View v) {
		switch (mode) {
		case 0:
			owner.parentActivity.hideKeyBord(owner.keywordInput);
			owner.parentActivity.drawerLayout.closeDrawers();
			break;
		default:
			owner.keywordInput.setText("");
			owner.searchTypeInput.setText(owner.searchTypeOptions[0].toString());
			owner.searchTypeInput.setTag(owner.searchTypeOptions[0]);
			owner.hasBillingInput.setText("");
			owner.hasBillingInput.setTag(null);
			owner.billTypeInput.setText("");
			owner.billTypeInput.setTag(null);
			owner.kpTypeInput.setText("");
			owner.kpTypeInput.setTag(null);
			owner.caseColInput.setText("");
			owner.caseColInput.setTag(null);
			owner.startDateInput.setText("");
			owner.endDateInput.setText("");
			break;
		}
	}

	public FilterClickListener(BillFilterFragment owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}
}
