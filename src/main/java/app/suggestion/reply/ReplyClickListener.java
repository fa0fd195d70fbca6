package app.suggestion.reply;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity;

import app.util.AppUtils;
import callbacks.RequestCode;
import functions.Consumer;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

/**
 * Clicks of the suggestion reply screen: 0 the back button, 3 take a photo as an attachment,
 * 4 pick an image as an attachment, 5 send the reply. For 3 and 4 the same object is also the
 * consumer of the permission result, and opens the camera (request 1, the photo goes to
 * cameraUri) or the gallery (request 2) once the permission is granted.
 */
public final class ReplyClickListener implements View.OnClickListener, Consumer {

    /** The most attachments one reply carries. */
    public static final int MAX_ATTACHMENTS = 5;

    public final ReplySuggestionActivity activity;
    public final int mode;

    public ReplyClickListener(ReplySuggestionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 3:
            case 4: {
                if (activity.attachmentLayout.getChildCount() >= MAX_ATTACHMENTS) {
                    AppUtils.showToast(activity, "最多添加5个附件");
                    return;
                }
                String permission;
                if (mode == 3) {
                    permission = Manifest.permission.CAMERA;
                } else {
                    // From Android 13 on, reading images needs READ_MEDIA_IMAGES.
                    permission = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            ? Manifest.permission.READ_EXTERNAL_STORAGE
                            : Manifest.permission.READ_MEDIA_IMAGES;
                }
                new PermissionBuilder(activity).request(permission)
                        .subscribe(new PermissionResultHandler(this, new RequestCode(30 + mode)));
                return;
            }
            default:
                send();
        }
    }

    /** The permission result for modes 3 and 4. */
    @Override
    public final void accept(Object granted) {
        if (!((Boolean) granted)) {
            AppUtils.showToast(activity, mode == 3 ? "需要获取相机权限，用于拍照附件图片。"
                    : "需要获取文件读取权限，用于选择上传图片。");
            return;
        }
        if (mode == 3) {
            // The camera writes into a MediaStore row made first; the activity keeps its URI,
            // since the result intent need not carry the image.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            activity.cameraUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
            activity.startActivityForResult(capture, 1);
        } else {
            Intent gallery = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            gallery.setType("image/*");
            activity.startActivityForResult(gallery, 2);
        }
    }

    /**
     * Sends the typed reply with the attachments (each row of attachmentLayout holds its upload
     * file as its tag; they go as file0, file1, ...). Text or at least one attachment is needed.
     */
    private void send() {
        String content = activity.contentEdit.getText().toString().trim();
        int count = activity.attachmentLayout.getChildCount();
        if (TextUtils.isEmpty(content) && count == 0) {
            AppUtils.showToast(activity, "请填写回复内容或添加附件！");
            return;
        }
        activity.hideKeyBord(activity.contentEdit);
        FormUploadFile[] files = new FormUploadFile[count];
        for (int i = 0; i < count; i++) {
            FormUploadFile file = (FormUploadFile) activity.attachmentLayout.getChildAt(i).getTag();
            file.setFiled("file" + i);
            files[i] = file;
        }
        AppRequest request = new AppRequest.Build("Suggest/AddSuggestReply")
                .addParam("ObjID", "" + activity.suggestion.ID)
                .addParam("Des", content)
                .create();
        new HttpFormFuture.Builder(activity).setData(request).setUploadFiles(files)
                .setListener(new ReplyFutureListener(activity, 1)).execute();
    }
}
