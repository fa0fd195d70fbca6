/*
 * Handles the filter drawer's buttons by type code. Code 0 reads the keyword and each field's
 * tagged YesNo id, stores them on the activity as its search state, empties the list and starts a
 * new search. The other codes open a ChoiceDialog over a static option array, paired with a
 * ChoiceDialogListener whose own code decides which field gets the pick.
 */
package app.casedetail2;

import android.view.View;

import dialog.ChoiceDialog;

import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayMenuRightFragment_;

public final class UnPayMenuSearchClickListener implements View.OnClickListener {

	public UnPayMenuSearchClickListener(UnPayMenuRightFragment_ fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
    	UnPayMenuRightFragment_ f = fragment;
		switch (type) {
			case 0:
				f.activity.hideKeyBord(f.keywordField);
				f.activity.drawerLayout.closeDrawers();
				String keyword = f.keywordField.getText().toString();
				// searchTypeField must carry a YesNo tag, because it is read with no null check;
				// the year, payment and invoice tags fall back to an empty string.
				String type = String.valueOf(((YesNo)f.searchTypeField.getTag()).id);
				YesNo t = (YesNo) f.yearField.getTag();
				String caseYear = t == null ? "" : String.valueOf(t.id);
				t = (YesNo) f.paymentField.getTag();
				String isFk = t == null ? "" : String.valueOf(t.id);
				t = (YesNo) f.invoiceField.getTag();
				String isKp = t == null ? "" : String.valueOf(t.id);
				UnPayCaseListActivity activity = f.activity;
				activity.searchTitle = keyword;
				activity.searchType = type;
				activity.caseYear = caseYear;
				activity.isFk = isFk;
				activity.isKp = isKp;
				// restart from the first page with the new filters
				activity.page = 1;
				// Clearing and notifying before doSearch keeps rows from the old filters from
				// mixing with the new first page.
				activity.adapterData.clear();
				activity.adapter.notifyDataSetChanged();
				activity.doSearch();
				return;
			case 1:
				(new ChoiceDialog(f.activity, "检索方式", UnPayMenuRightFragmentBase.searchTypes, new ChoiceDialogListener(f, 3))).show();
				return;
			case 2:
				(new ChoiceDialog(f.activity, "选择年份", UnPayMenuRightFragmentBase.years, new ChoiceDialogListener(f, 0))).show();
				return;
			case 3:
				(new ChoiceDialog(f.activity, "付款状态", UnPayMenuRightFragmentBase.paymentStatuses, new ChoiceDialogListener(f, 2))).show();
				return;
			default:
				(new ChoiceDialog(f.activity, "开票状态", UnPayMenuRightFragmentBase.invoiceStatuses, new ChoiceDialogListener(f, 1))).show();
				return;
		}
	}

	public final UnPayMenuRightFragment_ fragment;
	public final int type;
}
