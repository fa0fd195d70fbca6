/*
 * Handles taps on the notice detail screen's phone fields and its related-case view. Types 0 and 1
 * read the number from the tapped field and request the call permission. They pass the number to
 * CallPermissionConsumer, which dials once permission is granted, and errors from the request go
 * to an ErrorPrintConsumer. Any other type opens the case stored as the view's tag.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.view.View;
import android.widget.EditText;

import app.contacts.ui.ErrorPrintConsumer;
import app.util.AppUtils;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import reactive.PermissionRequest;
import permissions.PermissionBuilder;
import observers.PermissionResultHandler;

public final class DetailCallClickListener implements android.view.View.OnClickListener {

	public final int type;
	public final CourtNoticeDetailActivity_ activity;

	public DetailCallClickListener(CourtNoticeDetailActivity_ activity, int t) {
		type = t;
		this.activity=activity;
	}

	// Phone fields ask for the call permission before dialling
	@Override
	public void onClick(View v) {
		switch (type) {
			case 0: {
				// The clicked view itself must be an EditText; the number is read at tap time and
				// captured by the consumer.
				String phone = AaseActivity.getTextString((EditText) v);
				PermissionRequest request = new PermissionBuilder(activity).request("android.permission.CALL_PHONE");
				CallPermissionConsumer consumer = new CallPermissionConsumer(activity, phone, 0);
				ErrorPrintConsumer errorConsumer = new ErrorPrintConsumer(4);
				request.subscribe(new PermissionResultHandler(consumer, errorConsumer));
				break;
			}
			case 1: {
				String phone = AaseActivity.getTextString((EditText) v);
				PermissionRequest request = new PermissionBuilder(activity).request("android.permission.CALL_PHONE");
				CallPermissionConsumer consumer = new CallPermissionConsumer(activity, phone, 1);
				ErrorPrintConsumer errorConsumer = new ErrorPrintConsumer(5);
				request.subscribe(new PermissionResultHandler(consumer, errorConsumer));
				break;
			}
			default: {
				Case caseItem = (Case) v.getTag();
				// The tag is set only after the case loads in DetailRequestListener, so a tap
				// before that does nothing.
				if (caseItem != null) {
					AppUtils.showCaseDetail(activity, caseItem);
				}
				break;
			}
		}
	}
}
