/*
 * Applies a choice from one of the filter drawer's picker dialogs. Index 0 picks from the
 * fragment's files array, 1 from SEARCH_TYPES and any other value from AUDIT_STATUSES. The chosen
 * object is written to the matching field both as its text and as its tag, and
 * OfficialFilterClickListener reads the tag back when searching.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.OfficialCols;
import com.ixrirel.elvshi.pojo.YesNo;

/**
 * Dialog点击事件
 */
public final class MenuRightDialogListener implements DialogInterface.OnClickListener {
	
	public final int index;
    public final OfficialFilterFragment fragment;
	 
	public MenuRightDialogListener(MenuRightFragment_ fragment, int index) {
		this.index = index;
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch(index) {
		case 0:
		    // which is the tapped row, used directly as the array index, so the dialog's list
		    // order must match the array.
		    OfficialCols files = fragment.files[which];
		    fragment.fileTypeEdit.setText(files.toString());
		    fragment.fileTypeEdit.setTag(files);
			break;
		case 1:
            YesNo type = OfficialFilterFragment.SEARCH_TYPES[which];
	        fragment.searchTypeEdit.setText(type.toString());
          fragment.searchTypeEdit.setTag(type);
			break;
		default:
            YesNo status = OfficialFilterFragment.AUDIT_STATUSES[which];
            fragment.auditStatusEdit.setText(status.toString());
            fragment.auditStatusEdit.setTag(status);
			break;
		}
	}
}
