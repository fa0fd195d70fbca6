/*
 * Prepares a form upload request from a message event. onEncode takes the IForensicRequest and the
 * HttpIForensicFuture from the event. It points the future at ServerConfig.serviceServer followed
 * by the request's path and copies the request parameters in as upload fields. For each file that
 * has a local path, it swaps the path for JPEG bytes made by zoomImageToByte. A file whose image
 * cannot be decoded keeps its path and is still handed to the future.
 */
package com.ixrirel.elvshi.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.agnetty.core.event.MessageEvent;
import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpIForensicDefaultHandler;
import com.ixrirel.elvshi.future.HttpIForensicFuture;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;

import java.io.ByteArrayOutputStream;

import compat.AppConstants;

import image.BitmapScaler;
import config.ServerConfig;

public class AuthFormHandler extends HttpIForensicDefaultHandler {

    public AuthFormHandler(Context context) {
        super(context);
    }

    /**
     * Decodes the image at filePath, shrinks it when it is wider than 600 pixels, and returns it
     * encoded as JPEG at quality 100. Returns null when BitmapFactory cannot decode the file.
     */
    private byte[] zoomImageToByte(String filePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return null;
        }

        // Scale down images wider than 600px before upload
        if (bitmap.getWidth() > 600) {
            Bitmap temp = BitmapScaler.scale(bitmap, 600.0F, 600.0F);
            bitmap.recycle();
            bitmap = temp;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArray = baos.toByteArray();
        // The bitmap is recycled once compress has written it into byteArray, because only the
        // bytes are returned.
        bitmap.recycle();
        return byteArray;
    }

    @Override
    public boolean onEncode(MessageEvent event) throws Exception {
        IForensicRequest request = (IForensicRequest) event.getData();
        HttpIForensicFuture future = (HttpIForensicFuture) event.getFuture();
        int mode = AppConstants.value;
        future.setUrl(ServerConfig.serviceServer + request.getUrlPath());
        LogUtil.d("CommonPostHandler url: " + future.getUrl());
        future.setUploadFields(request.getParam());

        FormUploadFile[] files = request.getFiles();
        if (files != null) {
            for (FormUploadFile file : files) {
                // A file with a null or empty path is left as it is, and so is a file whose image
                // fails to decode.
                byte[] data = (file.getPath() != null && file.getPath().length() > 0)
                        ? zoomImageToByte(file.getPath()) : null;
                if (data != null) {
                    file.setData(data);
                    // The path is cleared only after data is set, so the file then carries just
                    // the re-encoded bytes.
                    file.setPath(null);
                }
            }
            future.setUploadFiles(files);
        }

        return false;
    }
}
