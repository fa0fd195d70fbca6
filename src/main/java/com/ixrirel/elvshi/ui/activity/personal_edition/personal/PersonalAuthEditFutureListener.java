/*
 * Reacts to the two network calls of the qualification screen, picked by mode. Mode 0 handles
 * loading the current auth info: it stores the parsed AuthInfo on the activity and copies its Stat
 * into the global user, saving only when the value changed. Any other mode handles the upload: on
 * Status 0 it returns RESULT_OK, resets the user's Stat to 0, saves it and closes the screen. A
 * non-zero Status shows the server's message instead.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.app.Activity;
import android.text.TextUtils;

import app.util.AppUtils;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.AuthInfo;
import com.ixrirel.elvshi.pojo.User;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class PersonalAuthEditFutureListener extends AgnettyFutureListener
{
	public final PersonalAuthEditActivity activity;

	public final int mode;

	public PersonalAuthEditFutureListener(PersonalAuthEditActivity activity, int mode)
	{
		super();
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onComplete(AgnettyResult agnettyResult) {
		switch (mode) {
			case 0:
			{
				activity.dismissProgress();
				AppResponse appResponse = (AppResponse)agnettyResult.getAttach();
				if (appResponse.Status == 0) {
					// Status 0 with empty Results leaves authInfo as it was, so a later upload may
					// go out without ObjID.
					if (!TextUtils.isEmpty(appResponse.Results)) {
						AuthInfo authInfo = appResponse.resultsToObject(AuthInfo.class);
						activity.authInfo = authInfo;

						User user = AppGlobal.mUser;
						if (authInfo.Stat != user.Stat) {
							user.Stat = authInfo.Stat;
							user.save(activity);
						}
					}
				} else {
					AppUtils.showToast(activity, appResponse.Message);
				}
				break;
			}
			default:
			{
				activity.dismissProgress();
				AppResponse appResponse = (AppResponse)agnettyResult.getAttach();
				if (appResponse.Status == 0) {
					// setResult has to come before finish for the caller to receive RESULT_OK.
					activity.setResult(Activity.RESULT_OK);
					User user = AppGlobal.mUser;
					// The local user record is changed and persisted before the screen closes, so
					// the stored Stat already reflects the submission.
					user.Stat = 0;
					user.save(activity);
					activity.finish();
					AppUtils.showToastRes(activity, R.string.submit_success);
				} else {
					AppUtils.showToast(activity, appResponse.Message);
				}

				break;
			}
		}
	}

	@Override
	public final void onException(AgnettyResult agnettyResult) {
		switch (mode) {
			// Only mode 1 has its own exception handling, which just hides the progress shown in
			// onStart; mode 0 uses the base listener's behaviour.
			case 1:
			{
				PersonalAuthEditActivity personalAuthEditActivity = activity;
				personalAuthEditActivity.dismissProgress();
				break;
			}
			default:
			{
				super.onException(agnettyResult);
				break;
			}
		}

	}
	@Override
	public final void onStart(AgnettyResult agnettyResult) {
		switch (mode) {
			// Mode 1 shows progress when the upload starts; mode 0 keeps the base onStart, while
			// its onComplete still calls dismissProgress.
			case 1:
			{
				PersonalAuthEditActivity personalAuthEditActivity = activity;
				personalAuthEditActivity.showProgress();
				break;
			}
			default:
			{
				super.onStart(agnettyResult);
				break;
			}
		}
	}
}
