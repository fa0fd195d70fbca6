/*
 * Handles progress and results for the two verification requests, chosen by mode: mode 0 handles
 * the submit response, and any other mode handles the result query. Start shows the activity's
 * progress indicator, and completion or an exception hides it. A successful submit stores the
 * certify id on the activity and opens the returned link. A successful query marks the user
 * verified, saves the user, navigates by the activity's target and finishes.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.task;

import android.content.Intent;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthEditActivity_;

import app.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZmxyResultListener extends AgnettyFutureListener {
    static final int MODE_AUTHENTICATE = 0;

    /**
     * 0 selects the submit branch; any other value, including the 1 used by onNewIntent, takes the
     * default query branch.
     */
    public final int mode;
    public final ZmxyActivity activity;

    public ZmxyResultListener(ZmxyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (this.mode) {
            case MODE_AUTHENTICATE:
                activity.showProgress();
                break;
            default:
                activity.showProgress();
                break;
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        switch (this.mode) {
            case MODE_AUTHENTICATE:
                ZmxyActivity activity = this.activity;
                activity.dismissProgress();
                AppResponse appResponse = (AppResponse) result.getAttach();
                // 提交信息结束
                if (appResponse.Status == 0) {
                    try {
                        // Results must be a JSON string with url and certify_id. A missing key
                        // throws JSONException and shows a toast; if certify_id is the missing
                        // key, certifyId keeps its old value.
                        JSONObject mObject = new JSONObject(appResponse.Results);
                        String url = mObject.getString("url");
                        // Stored before the external app opens, because the later query in
                        // onNewIntent reads it from the activity.
                        this.activity.certifyId = mObject.getString("certify_id");
                        ZmxyActivity.startAlipayAuth(activity, url);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        AppUtils.showToast(activity, "系统返回错误");
                    }
                } else {
                    AppUtils.showToast(activity, appResponse.Message);
                }
                break;
            default:
                ZmxyActivity activity1 = this.activity;
                activity1.dismissProgress();
                AppResponse appResponse1 = (AppResponse) result.getAttach();
                if (appResponse1.Status == 0) {
                    // The verified flag is set in memory and then persisted with save before any
                    // navigation.
                    AppGlobal.mUser.Attestation = 1;
                    AppGlobal.mUser.save(activity1);
                    // 返回联系人
                    String target = this.activity.target;
                    // Example: a null target or "PublicContactsCategory" opens the contacts
                    // category, and "PersonalAuthEditActivity" opens the auth edit screen. Any
                    // other string opens nothing, but the activity still finishes.
                    if (target == null) {
                        Intent intent = new Intent(activity1, PublicContactsCategoryActivity_.class);
                        activity1.startActivity(intent);
                    }
                    else if ("PersonalAuthEditActivity".equals(target)) {
                        Intent intent = new Intent(activity1, PersonalAuthEditActivity_.class);
                        activity1.startActivity(intent);
                    } else if ("PublicContactsCategory".equals(this.activity.target)) {
                        Intent intent = new Intent(activity1, PublicContactsCategoryActivity_.class);
                        activity1.startActivity(intent);
                    }
                    activity1.finish();
                } else {
                    // On a nonzero Status the activity stays open and shows the server's message.
                    AppUtils.showToast(activity1, appResponse1.Message);
                }
                break;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        switch (this.mode) {
            case MODE_AUTHENTICATE:
                activity.dismissProgress();
                break;
            default:
                activity.dismissProgress();
                break;
        }
    }
}
