/*
 * Runs after a permission request from the add-contact form and, when the Boolean result says
 * granted, launches the matching picker: the image gallery, a file chooser, or the camera. The
 * request codes passed to startActivityForResult, 2, 3 and 1, keep the returned results apart on
 * the activity. A refusal only shows a toast explaining why the permission is needed.
 */
package app.contacts.ui;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity_;

import app.util.AppUtils;

public final class ContacterPermissionCallback implements functions.Consumer {

	// 0: gallery, 1: attachment file, otherwise: camera
	public final int mode;
	public final PublicContacterAddActivity activity;

	public ContacterPermissionCallback(PublicContacterAddActivity_ activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void accept(Object o) {
		switch (mode) {
		case 0: {
			// The emitted value is cast and unboxed, so a null or non-Boolean value throws here.
			Boolean granted = (Boolean) o;
			if (granted) {
				Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				gallery.setType("image/*");
				activity.startActivityForResult(gallery, 2);
			} else {
				AppUtils.showToast(activity, "需要获取文件读取权限，用于选择上传图片。");
			}
			return;
		}
		case 1: {
			Boolean granted = (Boolean) o;
			if (granted) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("*/*");// 设置类型
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				try {
					// A chooser still fails when no app handles ACTION_GET_CONTENT, so that case
					// is caught and reported with a short toast.
					activity.startActivityForResult(Intent.createChooser(intent, "选择附件文件"), 3);
				} catch (ActivityNotFoundException ex) {
					Toast.makeText(activity, "请先安装文件管理器", Toast.LENGTH_SHORT).show();
				}
			} else {
				AppUtils.showToast(activity, "需要获取文件读取权限，用于选择上传文件。");
			}
			return;
		}
		default: {
			Boolean granted = (Boolean) o;
			if (granted) {
				Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				ContentValues values = new ContentValues();
				// The current time in milliseconds gives each photo its own display name ending in
				// .jpg.
				values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
				values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
				// A MediaStore row is created before the camera starts, and its Uri is kept on
				// activity.cameraUri, so the full photo is written into that row rather than
				// returned as a thumbnail.
				activity.cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				capture.putExtra("orientation", 0);
				capture.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
				activity.startActivityForResult(capture, 1);
			} else {
				AppUtils.showToast(activity, "需要获取相机权限，用于拍照附件图片。");
			}
			return;
		}
		}
	}
}
