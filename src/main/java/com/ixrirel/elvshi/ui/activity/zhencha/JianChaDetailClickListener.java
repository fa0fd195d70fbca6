/*
 * Handles the detail screen's buttons by kind. Kind 0 closes the activity, and kind 1 opens the
 * add/edit form for a result, passing the current jianCha as the jianchaItem extra. Any other kind
 * asks for delete confirmation in a dialog that back presses and outside taps cannot dismiss.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.callbacks.DialogClickHandler;
import compat.AppConstants;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;

public final class JianChaDetailClickListener implements View.OnClickListener {

	public final int kind;
	public final JianChaDetailActivity activity;

	public JianChaDetailClickListener(JianChaDetailActivity activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onClick(View clickView) {
		JianChaDetailActivity activity2 = activity;
		switch (kind) {
		case 0:
			activity2.finish();
			break;
		case 1:
			Intent invokeIntent = new Intent(activity2, JianChaAddActivity_.class);
			invokeIntent.putExtra("jianchaItem", activity2.jianCha);
			Object compat = AppConstants.LOCK;
			// Request code 1 lets the activity's onActivityResult recognise the return from the
			// form.
			activity2.startActivityForResult(invokeIntent, 1, null);
			break;
		default:
			(new AlertDialog.Builder(activity2))
				.setTitle(R.string.notice)
				.setMessage(R.string.confirm_delete)
				.setPositiveButton(R.string.ok, new DialogClickHandler(activity2, 25))
				.setNegativeButton(R.string.cancel, new DialogButtonListener(29))
				.setCancelable(false)
				.create().show();
			break;
		}
	}

}
