/*
 * Runs the invite-friends screen, which can save a screenshot of itself to the photo gallery and
 * open a share dialog. saveImage captures the screen directly on API 33 and above; below that it
 * first asks for storage write permission through an observable request. saveViewToGallery renders
 * the root view, writes a JPEG, inserts it into MediaStore and broadcasts a media scan.
 * showShareDialog shares the loaded shareInfo and stores a callback in a static field of
 * WXEntryActivity, which onDestroy clears.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import com.android.agnetty.utils.StorageUtil;
import com.ixrirel.elvshi.pojo.AppShareInfo;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import permissions.PermissionBuilder;
import dialog.ShareDialog;
import reactive.PermissionRequest;
import app.contacts.ui.ErrorPrintConsumer;
import observers.PermissionResultHandler;

public class TuiguangActivity extends BaseActivity {

    public static final int RESERVED;

    public static final int defaultFlag = 0;

    public View rootLayout; //整个布局 截屏保存用

    public View backButton;

    public TextView titleView;

    public TextView inviteText;

    public ImageView qrCodeView;

    public AppShareInfo shareInfo;

    static {
        RESERVED = 0;
    }

    /**
     * 保存图片
     */
    public final void saveImage() {
        //先判断权限
        if (Build.VERSION.SDK_INT >= 33) {
            //直接保存图片
            saveViewToGallery(rootLayout);
        } else {
            // The result of the permission request goes to PermissionResultHandler, with
            // TuiguangPermissionShareCallback for results and ErrorPrintConsumer for errors.
            PermissionRequest perRequest = new PermissionBuilder(this).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            TuiguangPermissionShareCallback permissionShareCallback = new TuiguangPermissionShareCallback(this);
            ErrorPrintConsumer errorPrintConsumer = new ErrorPrintConsumer(18);
            PermissionResultHandler handler = new PermissionResultHandler(permissionShareCallback, errorPrintConsumer);
            perRequest.subscribe(handler);
        }
    }

    /*
     *保存view至系统相册
     */
    public final void saveViewToGallery(View view) {
        // The argument is replaced by its root view, so the whole window is captured whatever view
        // is passed.
        view = view.getRootView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        // getDrawingCache returns null when the view cannot be drawn, for example when it has zero
        // width or height, and the method then stops with a toast.
        if (bitmap == null) {
            AppUtils.showToast(this, "保存出错了...");
            return;
        }

        // 保存图片
        String url = null;
        try {
            url = StorageUtil.createFileDir(this, 6);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // url stays null both when createFileDir throws and when it returns null, and in either
        // case nothing is written.
        if (url == null) {
            AppUtils.showToast(this, "保存出错了...");
            return;
        }

        File file = new File(url);
        // mkdir creates only the last directory level, so the parent path must already exist.
        if (!file.exists()) {
            file.mkdir();
        }

        // The file is named with a millisecond timestamp, so separate saves do not overwrite each
        // other unless they fall in the same millisecond.
        String filename = System.currentTimeMillis() + ".jpg";
        File fileNamePicture = new File(file, filename);
        // try-with-resources closes the stream on every path, and each failure returns before the
        // gallery insert.
        try (FileOutputStream fos = new FileOutputStream(fileNamePicture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            AppUtils.showToast(this, "文件未发现");
            e.printStackTrace();
            return;
        } catch (IOException e) {
            AppUtils.showToast(this, "保存出错了...");
            e.printStackTrace();
            return;
        } catch (Exception e) {
            AppUtils.showToast(this, "保存出错了...");
            e.printStackTrace();
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // insertImage copies the file into MediaStore with filename as its title. The
            // broadcast below then asks the media scanner to index the saved file itself.
            MediaStore.Images.Media.insertImage(getContentResolver(), fileNamePicture.getAbsolutePath(), filename, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            AppUtils.showToast(this, "保存出错了...");
            return;
        }

        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(fileNamePicture);
        intent.setData(uri);
        sendBroadcast(intent);

        AppUtils.showToast(this, "保存成功");
    }


    public final void showShareDialog() {
        // Nothing happens until shareInfo is set.
        if (shareInfo == null) return;

        String FxUrl = shareInfo.FxUrl;
        String FxTitle = shareInfo.FxTitle;
        String FxBody = shareInfo.FxBody;
        ShareDialog shareDialog = new ShareDialog(this,
                new ShareWeChatListener(this, FxTitle, FxBody, FxUrl, 0));
        shareDialog.show();

        WXEntryActivity.callback = new TuiguangPermissionShareCallback(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static callback stops WXEntryActivity from holding on to this destroyed
        // activity.
        WXEntryActivity.callback = null;
    }
}
