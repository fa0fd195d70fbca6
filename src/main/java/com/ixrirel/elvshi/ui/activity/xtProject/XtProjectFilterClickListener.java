/*
 * Click handler for the project list's filter bar: type 0 and type 1 open choice dialogs for
 * project type and sort order, type 2 opens the search box, and any other value closes it and
 * brings the menu back.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dialog.ChoiceDialog;

public final class XtProjectFilterClickListener implements View.OnClickListener {
	private final int type;
	private final XtProjectListFragment owner;

	public XtProjectFilterClickListener(XtProjectListFragment owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		XtProjectListFragment owner = this.owner;
		switch (type) {
			case 0:
				new ChoiceDialog(owner.activity, "请选择", owner.colsArray, new XtColsYesNoDialogListener(owner, 0)).show();
				return;
			case 1:
				new ChoiceDialog(owner.activity, "请选择", owner.orderTypeArray, new XtColsYesNoDialogListener(owner, 1)).show();
				return;
			case 2:
				owner.menuLayout.setVisibility(View.GONE);
				owner.searchLayout.setVisibility(View.VISIBLE);

				// Prefills the current search title with the cursor after it; title starts as ""
				// and must not be null, since length() is called on it. Focus and the soft
				// keyboard then go to the field.
				owner.searchEdit.setText(owner.title);
				owner.searchEdit.setSelection(owner.title.length());
				owner.searchEdit.requestFocus();
				View edit = owner.searchEdit;
				((InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edit, 0);

				return;
			default:
				owner.menuLayout.setVisibility(View.VISIBLE);
				owner.searchLayout.setVisibility(View.GONE);
		}
	}
}
