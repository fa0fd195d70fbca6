/*
 * Case picker that, instead of returning the chosen case, opens BillAddActivity_ with it as
 * caseItem and no billItem, so the form starts in apply mode.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.content.Intent;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity;

public class BillCaseActivity extends SelectCaseActivity {
	@Override
	public final void finishWithResult(Case item) {
		Intent intent = new Intent(BillCaseActivity.this, BillAddActivity_.class);
		intent.putExtra("caseItem", item);
		startActivityForResult(intent, 1, null);
	}
}
