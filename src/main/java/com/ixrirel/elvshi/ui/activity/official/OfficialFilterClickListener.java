/*
 * Handles the filter drawer. Index 0 runs a search; 1, 2 and any other index open pickers for
 * search type, seal matter and audit status, whose choices MenuRightDialogListener writes back
 * into the fields. A search copies the field values into the list activity, resets paging and
 * fetches again.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;

import com.ixrirel.elvshi.pojo.OfficialCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import dialog.ChoiceDialog;

/**
 * 控件点击监听
 * 
 */
public final class OfficialFilterClickListener implements View.OnClickListener {
	
	public final int index;
	public final MenuRightFragment_ fragment;
	
	public OfficialFilterClickListener(MenuRightFragment_ fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		switch (index) {
		case 0: // 查询
		    fragment.listActivity.hideKeyBord(fragment.makerEdit);
	       	fragment.listActivity.drawerLayout.closeDrawers();
		    String maker = fragment.makerEdit.getText().toString();
		    String searchType = BillHelper.appendIntAndString(new StringBuilder(),
		        ((YesNo) fragment.searchTypeEdit.getTag()).id, "");
		    OfficialCols file = (OfficialCols) fragment.fileTypeEdit.getTag();
		    // An empty string is sent when no file type or status is chosen.
		    String file_type = file == null ? "" : file.Tid;
		    YesNo status = (YesNo) fragment.auditStatusEdit.getTag();
		    String statusId = status != null
		        ? BillHelper.appendIntAndString(new StringBuilder(), status.id, "") : "";
		    OfficialListActivity listActivity = fragment.listActivity;
		    String[] values =
		        new String[] {maker, searchType, file_type, statusId};
		    listActivity.searchTitle = values[0];
		    listActivity.searchType = values[1];
		    listActivity.sCols = values[2];
		    listActivity.stat = values[3];
		    // Paging restarts at 1 and the old results are cleared and shown empty before
		    // searchCases, so new results are not added to the previous search.
		    listActivity.pageIndex = 1;
		    listActivity.caseList.clear();
		    listActivity.adapter.notifyDataSetChanged();
		    listActivity.searchCases();
			break;
		case 1:
            new ChoiceDialog(fragment.listActivity, "检索方式", OfficialFilterFragment.SEARCH_TYPES, new MenuRightDialogListener(fragment, 1)).show();
            break;
		case 2:
			// files holds the server's seal-matter list; while it is null the tap does nothing.
			if (fragment.files != null) {
				new ChoiceDialog(fragment.listActivity, "用印事项", fragment.files,
						new MenuRightDialogListener(fragment, 0)).show();
			}
			break;
		default:
			new ChoiceDialog(fragment.listActivity, "审批状态", OfficialFilterFragment.AUDIT_STATUSES,
					new MenuRightDialogListener(fragment, 2)).show();
			break;
		}
	}

}
