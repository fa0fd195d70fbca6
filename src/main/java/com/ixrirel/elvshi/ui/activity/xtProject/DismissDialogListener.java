/*
 * Click handler for dialog buttons that only close the dialog: whatever type it was built with,
 * every branch of onClick dismisses the dialog and does nothing else.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
	private final int type;
	private final Object owner;

	public DismissDialogListener(Object owner, int type) {
		this.type = type;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (type != 0) {
			if (type != 1) {
				if (type != 2) {
					dialog.dismiss();
					return;
				}
				dialog.dismiss();
				return;
			}
			dialog.dismiss();
			return;
		}
		dialog.dismiss();
	}
}
