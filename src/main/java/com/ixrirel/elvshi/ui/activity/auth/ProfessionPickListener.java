/*
 * Applies a choice from a list dialog to the profession form of AuthProfessionActivity. Type names
 * the list that was shown: 0 for leverItems, 1 for degreeItems, any other value for
 * educationItems. The chosen ProfessionItem's title is written to the matching value view, and the
 * item is stored as that view's tag. Picking the first entry hides the related file label, upload
 * control and file value; any other entry shows them.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.DialogInterface;
import android.view.View;

import com.ixrirel.elvshi.pojo.ProfessionItem;

public final class ProfessionPickListener implements DialogInterface.OnClickListener {
	public final AuthProfessionActivity activity;
	public final int type;
	public ProfessionPickListener(AuthProfessionActivity_ act, int type) {
		this.type = type;
		activity = act;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // which is the dialog's clicked index and must fall within the array the dialog
                // was built from.
                ProfessionItem item = activity.leverItems[which];
                activity.zyzcValue.setText(item.Title);
                // The tag keeps the whole item, not just its title, so it can be read back from
                // the view.
                activity.zyzcValue.setTag(item);
                // For example, choosing index 2 shows all three upload views, and choosing index 0
                // again hides them.
                if (which == 0) {
                    activity.djzsFileLabel.setVisibility(View.GONE);
                    activity.djzsUploadButton.setVisibility(View.GONE);
                    activity.djzsFileValue.setVisibility(View.GONE);
                } else {
                    activity.djzsFileLabel.setVisibility(View.VISIBLE);
                    activity.djzsUploadButton.setVisibility(View.VISIBLE);
                    activity.djzsFileValue.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                ProfessionItem item = activity.degreeItems[which];
                activity.xwValue.setText(item.Title);
                activity.xwValue.setTag(item);
                if (which == 0) {
                    activity.xwFileLabel.setVisibility(View.GONE);
                    activity.upload2Label.setVisibility(View.GONE);
                    activity.xwFileValue.setVisibility(View.GONE);
                } else {
                    activity.xwFileLabel.setVisibility(View.VISIBLE);
                    activity.upload2Label.setVisibility(View.VISIBLE);
                    activity.xwFileValue.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                ProfessionItem item = activity.educationItems[which];
                activity.xlValue.setText(item.Title);
                activity.xlValue.setTag(item);
                if (which == 0) {
                    activity.xlFileLabel.setVisibility(View.GONE);
                    activity.uploadLabel.setVisibility(View.GONE);
                    activity.xlFileValue.setVisibility(View.GONE);
                } else {
                    activity.xlFileLabel.setVisibility(View.VISIBLE);
                    activity.uploadLabel.setVisibility(View.VISIBLE);
                    activity.xlFileValue.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

	}
}
