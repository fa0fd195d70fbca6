package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;

import dialog.DialogCallback;
import dialog.PhotoSourceDialog;

/**
 * The photo source chosen for the qualification picture. Request codes follow
 * PersonalAuthEditActivity.onActivityResult: tens digit 1 = this picture, units digit 1 = camera
 * (the photo is written to imageUri, a MediaStore row made first), 2 = gallery (the pick comes
 * back in the result).
 */
public final class AuthPhotoListener implements DialogCallback {

    public final PersonalAuthEditActivity activity;

    public AuthPhotoListener(PersonalAuthEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String action) {
        if (PhotoSourceDialog.CAMERA.equals(action)) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            activity.imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
            activity.startActivityForResult(capture, 11);
        } else {
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            gallery.setType("image/*");
            activity.startActivityForResult(gallery, 12);
        }
    }
}
