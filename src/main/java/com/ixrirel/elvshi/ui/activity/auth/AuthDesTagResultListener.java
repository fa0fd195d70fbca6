/*
 * Handles the results of the tag screen's network requests, and type says which request it
 * answers. Type 0 loads the tag list. On Status 0 it stores the decoded IProduct array on the
 * activity and refreshes the adapter; on any other status it shows the server message. Any other
 * type is a submission: on success it sets RESULT_OK, shows a confirmation toast and posts a
 * ScreenTaskRunnable half a second later. Every path, success or failure, first dismisses the
 * progress dialog.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.app.Activity;
import android.os.Handler;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.huawei.hms.locationSdk.ScreenTaskRunnable;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.IProduct;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import app.util.AppUtils;

public final class AuthDesTagResultListener extends AgnettyFutureListener {

	public final int type;
	public final AuthDesTagActivity activity;

	public AuthDesTagResultListener(AuthDesTagActivity act, int type) {
		this.type = type;
		this.activity = act;
	}

	@Override
	public void onComplete(AgnettyResult result) {
        switch (type) {
            case 0: {
                activity.dismissProgress();
                AppResponse attach = (AppResponse) result.getAttach();
                // Status 0 is the only value treated as success; any other status shows
                // attach.Message as a toast.
                if (attach.Status == 0) {
                    IProduct[] tagParas = attach.resultsToArray(IProduct.class);
                    activity.products = tagParas;
                    activity.adapter.notifyDataSetChanged();
                } else {
                    AppUtils.showToast(activity, attach.Message);
                }
                break;
            }
            default:
            {
                activity.dismissProgress();
                AppResponse attach = (AppResponse) result.getAttach();
                if (attach.Status == 0) {
                    activity.setResult(Activity.RESULT_OK);
                    AppUtils.showToast(activity, "我们会及时审核您的认证");
                    // The Handler is bound to the calling thread's looper. The 500 ms delay lets
                    // the toast appear before the runnable, built with code 9, runs.
                    new Handler().postDelayed(new ScreenTaskRunnable(activity, 9), 500);
                } else
                    AppUtils.showToast(activity, attach.Message);
                break;
            }
        }
	}

	@Override
	public void onException(AgnettyResult result) {
		// Both branches behave the same: a network failure only dismisses the progress dialog and
		// shows the shared network error string.
		switch (type) {
        case 0:
        {
            activity.dismissProgress();
            AppUtils.showToastRes(activity, R.string.network_exception_message);
            break;
        }
		default:
        {
            activity.dismissProgress();
            AppUtils.showToastRes(activity, R.string.network_exception_message);
            break;
        }
		}
	}
}
