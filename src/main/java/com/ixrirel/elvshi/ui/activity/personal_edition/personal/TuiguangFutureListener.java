/*
 * Applies server replies on the invite screen by mode. Mode 0 parses the share info, stores it on
 * the activity, shows its remark text and loads the QR code image from Ewm. Other modes show
 * Results in a notice dialog when Status is 0 and Results is non-empty. Every completion and any
 * exception hide the progress indicator.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.text.TextUtils;

import app.util.AppUtils;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.AppShareInfo;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import image.ImageLoader;

public final class TuiguangFutureListener extends AgnettyFutureListener
{
    public final int mode;
    public final PersonalTuiguangActivity activity;

    public TuiguangFutureListener(PersonalTuiguangActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        switch (mode) {
            case 0:
            {
                activity.dismissProgress();

                AppResponse appResponse = (AppResponse) agnettyResult.getAttach();

                // A non-zero Status leaves shareInfo unset and shows no message, so the share
                // action stays inert.
                if (appResponse.Status == 0) {
                    AppShareInfo r = appResponse.resultsToObject(AppShareInfo.class);
                    activity.shareInfo = r;
                    activity.tuiguangText.setText(r.FxRemark);
                    // activity.shareInfo is the object r stored just above, so Ewm comes from the
                    // same reply as the remark text.
                    ImageLoader.display(activity.qrCodeView, activity.shareInfo.Ewm);
                }
                break;
            }
            default:
            {
                activity.dismissProgress();
                AppResponse appResponse = (AppResponse) agnettyResult.getAttach();

                // Both checks must hold: a successful reply with empty Results opens no dialog.
                if (appResponse.Status == 0 && !TextUtils.isEmpty(appResponse.Results)) {
                    AppUtils.showNoticeDialog(activity, appResponse.Results);
                }
                break;
            }
        }

    }

    @Override
    public final void onException(AgnettyResult agnettyResult) {
        activity.dismissProgress();
    }
}
