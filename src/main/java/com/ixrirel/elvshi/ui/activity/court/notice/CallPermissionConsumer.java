/*
 * Receives the outcome of a phone-call permission request. It either dials the captured number
 * through the detail activity or shows a fixed toast. Both type branches act the same, and the
 * result must be a Boolean.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import app.util.AppUtils;

import functions.Consumer;

public final class CallPermissionConsumer implements Consumer {

	public final int type;
	public final CourtNoticeDetailActivity activity;
	public final String phone;


	public CallPermissionConsumer(CourtNoticeDetailActivity_ dialogActivity, String callNumber, int t) {
		this.type = t;
		activity = dialogActivity;
		phone = callNumber;
	}

	
	@Override
	public void accept(Object result) {
		switch (type) {
			case 0: {
				Boolean granted = (Boolean) result;
				if (granted) {
					this.activity.dialPhone(phone);
				} else {
					AppUtils.showToast(this.activity, "\u64ad\u6253\u7535\u8bdd\u9700\u8981\u5f00\u542f\u64ad\u53f7\u6743\u9650\u3002");
				}
				break;
			}
			default: {
				Boolean granted = (Boolean) result;
				if (granted) {
					this.activity.dialPhone(phone);
				} else {
					AppUtils.showToast(this.activity, "\u64ad\u6253\u7535\u8bdd\u9700\u8981\u5f00\u542f\u64ad\u53f7\u6743\u9650\u3002");
				}
				break;
			}
		}
	}
}
