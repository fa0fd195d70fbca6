/*
 * Serves the promotion screen in two roles. As a Consumer, it takes the storage permission result
 * and either saves the root layout to the gallery or explains why the permission is needed. As a
 * ShareResultCallback, it reports how a share went. A successful share also reports the share type
 * to Users/FxGet, and TuiguangResultListener of type 1 handles the reply.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import app.util.AppUtils;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import callback.ShareResultCallback;
import functions.Consumer;

public final class TuiguangPermissionShareCallback implements Consumer, ShareResultCallback {

    public final TuiguangActivity activity;

    public TuiguangPermissionShareCallback(TuiguangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object object) {
        // The object must be a Boolean; null would throw when unboxed by the if below.
        Boolean isAllow = (Boolean) object;
        int defaultFlag = TuiguangActivity.defaultFlag;
        if (isAllow) {
            activity.saveViewToGallery(activity.rootLayout);
        } else {
            AppUtils.showToast(activity, "需要获取文件存储的权限，用于保存当前图片。");
        }
    }

    @Override
    public final void onShareResult(int errorCode, int shareType) {
        int defaultFlag = TuiguangActivity.defaultFlag;
        TuiguangActivity activity = this.activity;
        // Returning early for a finishing activity avoids toasts and server requests for a screen
        // that is closing.
        if (activity.isFinishing()) {
            return;
        }
        // 0 means success; -2, -4 and -5 mean failure
        switch (errorCode) {
        case 0: {
            AppUtils.showToast(activity, "分享成功");

            AppRequest request = new AppRequest.Build("Users/FxGet")
                    .addParam("Type",shareType + "")
                    .create();
            new HttpJsonFuture.Builder(activity)
                    .setData(request)
                    .setListener(new TuiguangResultListener(activity, 1))
                    .execute();
            return;
        }

        case -4:
        case -5:
        case -2: {
            AppUtils.showToast(activity, "分享失败");
            return;
        }

        default: {
            AppUtils.showToast(activity, "未知错误 errorCode：" + errorCode);
            return;
        }
        }
    }
}
