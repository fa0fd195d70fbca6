/*
 * Handles server replies for the promotion screen. Type 0 loads the share info, showing its remark
 * text and its QR code image. Any other type shows the reply's result text after a share is
 * reported. Both branches dismiss the progress indicator first, whatever the status.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.text.TextUtils;

import app.util.AppUtils;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.AppShareInfo;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import image.ImageLoader;

public final class TuiguangResultListener extends AgnettyFutureListener {

    public final int type;
    public final TuiguangActivity activity;

    public TuiguangResultListener(TuiguangActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        TuiguangActivity activity = this.activity;
        switch (type) {
        case 0: {
            activity.dismissProgress();

            AppResponse response = (AppResponse) result.getAttach();
            // Only Status 0 counts as success; any other status leaves the screen unchanged.
            if (response.Status == 0) {

                AppShareInfo shareInfo = response.resultsToObject(AppShareInfo.class);
                activity.shareInfo = shareInfo;
                activity.inviteText.setText(shareInfo.FxRemark);

                ImageLoader.getInstance();
                // The Ewm value of the stored share info is the image source loaded into the QR
                // code view.
                ImageLoader.display(activity.qrCodeView, activity.shareInfo.Ewm);
            }
            return;
        }

        default: {

            activity.dismissProgress();
            AppResponse response = (AppResponse) result.getAttach();
            if (response.Status != 0) {
                return;
            }
            // TextUtils.isEmpty is true for null as well as for "", so neither shows a dialog.
            if (!TextUtils.isEmpty(response.Results)) {
                AppUtils.showNoticeDialog(activity, response.Results);
            }
            return;
        }
        }
    }
}
