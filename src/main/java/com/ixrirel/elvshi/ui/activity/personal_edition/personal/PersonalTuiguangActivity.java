/*
 * Base invite screen that can save its current look as a picture or share an invite link.
 * saveScreenshot renders the window's drawing cache to a JPEG in the shared Pictures collection
 * through MediaStore. showShareDialog builds a WeChat share from shareInfo, which
 * TuiguangFutureListener fills from the server. Opening the share dialog points the static
 * WXEntryActivity.callback at a dispatcher for this activity, and onDestroy clears it again.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.task.ActivityResultDispatcher;
import app.util.AppUtils;
import com.ixrirel.elvshi.pojo.AppShareInfo;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.personal.ShareWeChatListener;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;

import dialog.ShareDialog;

import java.io.OutputStream;

public class PersonalTuiguangActivity extends BaseActivity {
    public final static int DEFAULT_CODE = 0;
    public AppShareInfo shareInfo;
    public View backButton;
    public TextView titleView;
    public TextView tuiguangText;
    public ImageView qrCodeView;

    public View rootLayout;

    public final void saveScreenshot() {
        // getRootView returns the top of the view hierarchy, so the image shows the whole window,
        // not only rootLayout.
        View view = rootLayout.getRootView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // getDrawingCache returns null when the cache cannot be built, for example when the view
        // has not been laid out yet; the user just sees the error toast.
        if (bitmap == null) {
            AppUtils.showToast(this, "保存出错了...");
        } else {
            ContentValues values = new ContentValues();
            // The current time in milliseconds names the file, e.g. 1234567890123.jpg, so saves
            // made at different moments do not share a name.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH puts the entry under the Pictures directory; this column is only
            // available from Android 10 (API 29).
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                AppUtils.showToast(this, "保存出错了...");
            } else {
                try {
                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                    if (outputStream != null) {
                        // Quality 100 is the maximum JPEG quality the compress call accepts.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        AppUtils.showToast(this, "保存成功");
                    } else {
                        AppUtils.showToast(this, "保存出错了...");
                    }
                } catch (Exception e) {
                    AppUtils.showToast(this, "保存出错了...");
                    e.printStackTrace();
                    // When writing fails, the MediaStore row inserted above is deleted so no empty
                    // image entry is left behind.
                    getContentResolver().delete(uri, null, null);
                }
            }
        }
    }

    public final void showShareDialog() {
        // Until the share info request has succeeded, the share action does nothing.
        if (shareInfo == null) return;
        String fxUrl = shareInfo.FxUrl;
        String fxTitle = shareInfo.FxTitle;
        String fxBody = shareInfo.FxBody;
        ShareWeChatListener listener = new ShareWeChatListener(this, fxTitle, fxBody, fxUrl, 1);
        ShareDialog dialog = new ShareDialog(this, listener);
        dialog.show();
        // The callback is set after the dialog is shown; onDestroy sets it back to null so the
        // static field stops referring to this activity.
        WXEntryActivity.callback = new ActivityResultDispatcher(this, 21);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WXEntryActivity.callback = null;
    }
}
