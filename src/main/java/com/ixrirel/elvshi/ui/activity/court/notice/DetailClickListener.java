/*
 * Handles the detail screen's actions. Type 0 closes the screen, and type 1 opens the add form
 * with the current notice. Any other type asks for confirmation, and the deletion is carried out
 * by a DialogClickHandler bound to the activity.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.callbacks.DialogClickHandler;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;

public final class DetailClickListener implements android.view.View.OnClickListener {

	public final int type;
	public final CourtNoticeDetailActivity activity;

	public DetailClickListener(CourtNoticeDetailActivity dialogActivity, int type){
		this.type = type;
		activity = dialogActivity;
	}

	@Override
	public void onClick(View v) {
		switch (type) {
			case 0:
				this.activity.finish();
				break;
			case 1: {
				Intent intent = new Intent(this.activity, CourtNoticeAddActivity_.class);
				// The current notice travels under "noticeItem"; ListClickListener opens the same
				// form without this extra. Request code 1 returns the form's result to this
				// activity.
				intent.putExtra("noticeItem", this.activity.notice);
				this.activity.startActivityForResult(intent, 1, null);
				break;
			}
			default: {
				// Ask for confirmation before deleting
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setTitle("\u63d0\u793a\u6d88\u606f");
				builder.setMessage("\u786e\u5b9a\u5220\u9664");
				builder.setPositiveButton(R.string.ok, new DialogClickHandler(this.activity, 11));
				builder.setNegativeButton(R.string.cancel, new DialogButtonListener(10));
				// Not cancelable, so back or an outside touch cannot dismiss it; only one of the
				// two buttons closes it.
				builder.setCancelable(false);
				builder.create().show();
				break;
			}
		}
	}

}
