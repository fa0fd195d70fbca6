/*
 * Drives the add-contact form: three modes put camera, gallery and file picking behind a
 * permission request, and the remaining mode submits the typed text and picked attachments as one
 * multipart upload. Attachments live as child views of attachmentLayout, each tagged with its
 * FormUploadFile, so the child count serves both as the cap check and as the upload list. The
 * picker modes hand off to ContacterPermissionCallback, whose mode numbers differ from these:
 * camera 0 maps to callback 2, gallery 1 to callback 0, and file 2 to callback 1.
 */
package app.contacts.ui;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.contacts.ActivityResponseListener;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity_;

import app.util.AppUtils;

public final class ContacterAddClickListener implements View.OnClickListener {

	// 0: camera, 1: gallery, 2: attachment file, otherwise: commit
	public final int mode;
	public final PublicContacterAddActivity_ activity;

	public ContacterAddClickListener(PublicContacterAddActivity_ activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (mode) {
		case 0:
			// Five attachments at most; the check runs before any permission is requested, so a
			// full list never opens a picker.
			if (activity.attachmentLayout.getChildCount() >= 5) {
				AppUtils.showToast(activity, "最多添加5个附件");
			} else {
				String[] permissions = { Manifest.permission.CAMERA };
				reactive.PermissionRequest request = new permissions.PermissionBuilder(activity).request(permissions);
				ContacterPermissionCallback callback = new ContacterPermissionCallback(activity, 2);
				callbacks.RequestCode onError = new callbacks.RequestCode(29);
				request.subscribe(new observers.PermissionResultHandler(callback, onError));
			}
			return;
		case 1:
			if (activity.attachmentLayout.getChildCount() >= 5) {
				AppUtils.showToast(activity, "最多添加5个附件");
			} else {
				// From Android 13 (TIRAMISU) READ_EXTERNAL_STORAGE no longer covers images, so
				// READ_MEDIA_IMAGES is requested there instead; the attachment branch below asks
				// for the same permission.
				String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
						? Manifest.permission.READ_EXTERNAL_STORAGE
						: Manifest.permission.READ_MEDIA_IMAGES;
				reactive.PermissionRequest request = new permissions.PermissionBuilder(activity).request(permission);
				ContacterPermissionCallback callback = new ContacterPermissionCallback(activity, 0);
				callbacks.RequestCode onError = new callbacks.RequestCode(27);
				request.subscribe(new observers.PermissionResultHandler(callback, onError));
			}
			return;
		case 2:
			if (activity.attachmentLayout.getChildCount() >= 5) {
				AppUtils.showToast(activity, "最多添加5个附件");
			} else {
				String permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
						? Manifest.permission.READ_EXTERNAL_STORAGE
						: Manifest.permission.READ_MEDIA_IMAGES;
				reactive.PermissionRequest request = new permissions.PermissionBuilder(activity).request(permission);
				ContacterPermissionCallback callback = new ContacterPermissionCallback(activity, 1);
				callbacks.RequestCode onError = new callbacks.RequestCode(28);
				request.subscribe(new observers.PermissionResultHandler(callback, onError));
			}
			return;
		default: {
			LogUtil.d("+++++++++++doCommit+++");
			final String content = activity.contentEdit.getText().toString();
			final int count = activity.attachmentLayout.getChildCount();
			// A submission needs text or at least one attachment; either alone is enough.
			if (TextUtils.isEmpty(content) && count == 0) {
				AppUtils.showToast(activity, "请填写内容或添加附件！");
			} else {
				FormUploadFile[] uploadFiles = new FormUploadFile[count];
				for (int i = 0; i < count; i++) {
					View item = activity.attachmentLayout.getChildAt(i);
					FormUploadFile file = (FormUploadFile) item.getTag();
					// Each file gets a form field name from its position, so three attachments
					// upload as file0, file1 and file2.
					file.setFiled("file" + i);
					uploadFiles[i] = file;
				}
				// The typed text goes as the Make parameter, and the response is handled by
				// ActivityResponseListener in its mode 1.
				AppRequest request = new AppRequest.Build("PhoneBook/AddPhoneBook").addParam("Make", content).create();
				HttpFormFuture.Builder builder = new HttpFormFuture.Builder(activity);
				builder.setData(request).setUploadFiles(uploadFiles).setListener(new ActivityResponseListener(activity, 1)).execute();
			}
			return;
		}
		}
	}
}
