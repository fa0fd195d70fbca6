/*
 * Network callback for cooperation requests whose Results string holds an integer. Kind 0 is the
 * quiet badge refresh used by onResume: it ignores network errors and skips the base onStart. Any
 * other kind is interactive: a non-zero Status shows the server message, and a network error shows
 * a toast. With Status 0, Results of 0 opens publishing with request code 1, and any other number
 * shows the certification dialog.
 */
package app.contacts;

import android.content.Intent;
import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationPublishActivity_;

import app.util.AppUtils;

/**
 * Kind 0 shows the unread message count; otherwise opens publishing or asks for certification first.
 */
public final class CooperationMessageListener extends AgnettyFutureListener {
	public final int kind;
	public final CooperationFragment fragment;

	public CooperationMessageListener(CooperationFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onComplete(AgnettyResult result) {
		switch (kind) {
			case 0: {
				AppResponse response = (AppResponse) result.getAttach();
				if (response.Status == 0) {
					try {
						// For example, Results "3" shows the badge with text "3", while "0" or a
						// negative number hides it. A non-numeric string throws
						// NumberFormatException, which is caught and printed, leaving the badge as
						// it was.
						if (Integer.parseInt(response.Results) > 0) {
							fragment.countView.setVisibility(View.VISIBLE);
							fragment.countView.setText(response.Results);
						} else {
							fragment.countView.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return;
			}
			default: {
				AppResponse response = (AppResponse) result.getAttach();
				if (response.Status == 0) {
					try {
						// Here 0 means publishing may proceed; any other parsed value leads to the
						// certification dialog.
						if (Integer.parseInt(response.Results) == 0) {
							fragment.startActivityForResult(new Intent(fragment.activity, CooperationPublishActivity_.class), 1);
						} else {
							CooperationFragment.showCertifyDialog(fragment);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					AppUtils.showToast(fragment.activity, response.Message);
				}
				return;
			}
		}
	}

	@Override
	public final void onException(AgnettyResult result) {
		switch (kind) {
			case 0:
				return;
			default:
				AppUtils.showToastRes(fragment.activity, R.string.network_exception_message);
				return;
		}
	}

	@Override
	public final void onStart(AgnettyResult result) {
		switch (kind) {
			// Only non-zero kinds run the base onStart.
			case 0:
				break;
			default:
				super.onStart(result);
				break;
		}
	}
}
