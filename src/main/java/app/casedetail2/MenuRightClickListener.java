/*
 * Handles a filter panel's buttons, chosen by the constructor's type code. Code 0 hides the
 * keyboard, closes the drawer and runs the fragment's search from the fields' text and tags. The
 * other codes open a choice dialog whose FilterChoiceListener writes the pick back into the
 * fragment. Click and listener codes differ: click 1 uses listener 0, click 2 uses 2, click 3 uses
 * 3, and any other value uses 1.
 */
package app.casedetail2;

import android.view.View;

import dialog.ChoiceDialog;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.mycase.MenuRightFragment_;

public final class MenuRightClickListener implements View.OnClickListener {

	public MenuRightClickListener(MenuRightFragment_ fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
    	MenuRightFragment_ f = fragment;
		switch (type) {
			case 0:
				f.activity.hideKeyBord(f.nameInput);
				f.getDrawerLayout().closeDrawers();
				String keyword = f.nameInput.getText().toString();
				// typeInput must already hold a YesNo tag, because its id is read with no null
				// check; the cols, state and audit tags each fall back to an empty string.
				String type = String.valueOf(((YesNo)f.typeInput.getTag()).id);
				CaseCols caseCol = (CaseCols) f.colsInput.getTag();
				String caseType = caseCol == null ? "" : caseCol.ID;
				YesNo t = (YesNo) f.stateInput.getTag();
				String state = t == null ? "" : String.valueOf(t.id);
				t = (YesNo) f.auditInput.getTag();
				String caseYear = t == null ? "" : String.valueOf(t.id);
				f.onSearch(keyword, type, caseType, state, caseYear);
				return;
			case 1:
				(new ChoiceDialog(f.activity, "检索方式", SearchFormFragment.searchTypes, new FilterChoiceListener(f, 0))).show();
				return;
			case 2:
				// With no colsOptions loaded, the click does nothing.
				if (f.colsOptions != null) {
					(new ChoiceDialog(f.activity, "案件类型", f.colsOptions, new FilterChoiceListener(f, 2))).show();
				}
				return;
			default:
				(new ChoiceDialog(f.activity, "收案状态", SearchFormFragment.auditStates, new FilterChoiceListener(f, 1))).show();
				return;
			case 3:
				(new ChoiceDialog(f.activity, "选择年份", SearchFormFragment.choiceOptions, new FilterChoiceListener(f, 3))).show();
				return;
			}
	}

	public final MenuRightFragment_ fragment;
	public final int type;
}
