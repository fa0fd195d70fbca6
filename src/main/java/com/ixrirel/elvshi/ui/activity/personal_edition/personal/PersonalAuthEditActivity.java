/*
 * Base for a verification-edit screen that asks for image-read and camera permissions and turns a
 * returned picture into an upload-ready form file. onActivityResult looks up the image's name and
 * path in the media store, decodes it, and rotates it by the orientation stored in the file. For
 * task 1 it shows the bitmap and keeps a FormUploadFile as the image view's tag. imageUri carries
 * the target image between the launch of a source screen and its result.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.ImageUtil;
import com.ixrirel.elvshi.pojo.AuthInfo;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.task.ActivityResultDispatcher;
import app.contacts.ui.ErrorPrintConsumer;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

public class PersonalAuthEditActivity extends BaseActivity {

    public AuthInfo authInfo;

    public TextView titleText;
    public View backButton;

    public ImageView imageView;
    public ImageView regetView;

    public TextView submitButton;

    public Uri imageUri;

    public final void checkPermissionsAndPickImage() {
        // From API 33 on, image reads need READ_MEDIA_IMAGES instead of the storage permission.
        // Results go to an ActivityResultDispatcher built with 20, and errors to an
        // ErrorPrintConsumer built with 19.
        String permissionToRequest = Build.VERSION.SDK_INT >= 33
                ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
        new PermissionBuilder(this)
                .request(permissionToRequest, "android.permission.CAMERA")
                .subscribe(new PermissionResultHandler(
                        new ActivityResultDispatcher(this, 20),
                        new ErrorPrintConsumer(19)));
    }

    /**
     * The column order is relied on: index 0 is read as the file name, 1 as the path and 3 as the
     * id.
     */
    public static final String[] MEDIA_PROJECTION = new String[]{
            "_display_name",//文件名
            "_data",//路径
            "longitude",//经度
            "_id",
            "bucket_id",//上一级文件夹ID
            "bucket_display_name",//上一级文件夹名
            "orientation",//照片角度
    };

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result changes nothing, including the current picture and tag.
        if (resultCode != Activity.RESULT_OK)
            return;

        // The tens digit of the request code picks the task, the units digit the image source
        int taskId = requestCode / 10;

        // A units digit of 2 means the image arrives in the result's data URI. Other codes use the
        // imageUri set before launch. For example, 12 is task 1 taken from data, and 11 is task 1
        // using imageUri.
        if (requestCode % 10 == 2) {
            imageUri = data.getData();
        }

        Cursor cursor = getContentResolver().query(imageUri, MEDIA_PROJECTION, null, null, null);
        cursor.moveToFirst();
        String id = cursor.getString(3);
        String filename = cursor.getString(0);
        String path = cursor.getString(1);
        cursor.close();
        // The degree comes from the file at path, and a non-zero value rotates the bitmap so it
        // shows upright.
        int degree = ImageUtil.readPictureDegree(path);

        Bitmap bm = ImageUtil.getImage(path);

        if (degree != 0) {
            bm = ImageUtil.rotaingImageView(degree, bm);
        }

        if (taskId == 1) {
            this.imageView.setImageBitmap(bm);

            // The bytes of the possibly rotated bitmap are stored with the media-store file name
            // and an empty first argument. The form file is kept on the image view as its tag.
            FormUploadFile formUploadFile = new FormUploadFile("", filename, ImageUtil.bitmapToByte(bm));
            this.imageView.setTag(formUploadFile);

            // Once a picture is set, the submit label changes and regetView is shown so another
            // image can be chosen.
            submitButton.setText("提交");
            regetView.setVisibility(View.VISIBLE);
        }
    }
}
