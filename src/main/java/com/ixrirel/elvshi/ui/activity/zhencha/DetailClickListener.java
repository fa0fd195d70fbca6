/*
 * Handles clicks on the case-detail screen in one of two modes, chosen by kind. Kind 0 reads a
 * phone number from the clicked EditText and requests the call permission before passing the
 * number on. Any other kind opens the detail screen for the Case stored in the clicked view's tag.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.pojo.Case;

import app.contacts.ui.ErrorPrintConsumer;
import app.util.AppUtils;

public final class DetailClickListener implements View.OnClickListener {

	public final JianChaDetailActivity_ activity;
	public final int kind;

	public DetailClickListener(JianChaDetailActivity_ activity, int kind) {
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public void onClick(View clickView) {
		JianChaDetailActivity_ activity2 = activity;
		switch (kind) {
		case 0:
			// Kind 0 requires the clicked view to be an EditText, otherwise the cast throws. The
			// text is read at click time, so edits made before the click are included.
			String phoneNumber = ((EditText) clickView).getText().toString();
			// ask for the call permission, then act on the number with the result
			reactive.PermissionRequest permissionRequest = new permissions.PermissionBuilder(activity2).request("android.permission.CALL_PHONE");
			com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer onResult =
					new com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer(23, activity2, phoneNumber);
			ErrorPrintConsumer onError = new ErrorPrintConsumer(28);
			// Subscribing starts the request; onResult receives the activity and the number, and
			// errors go to onError.
			permissionRequest.subscribe(new observers.PermissionResultHandler(onResult, onError));
			break;
		default:
			Case caseItem = (Case) clickView.getTag();
			// A view with no Case tag is ignored rather than opening a detail screen with nothing
			// to show.
			if (caseItem != null) {
				AppUtils.startCaseDetail(activity2, caseItem);
			}
			break;
		}
	}

}
