/*
 * Base screen for submitting contact information with attached files. attachFile reads a Uri,
 * rejects it if unreadable or over the size limit, and otherwise appends a row to attachmentLayout
 * that carries the upload file.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.util.AppUtils;

import app.contacts.ui.ActionClickListener;

import files.FileUtils;

public class PublicContacterAddActivity extends BaseActivity {

    public View backButton;
    public TextView titleText;
    public EditText contentEdit;
    public LinearLayout attachmentLayout;
    public static final int DEFAULT_CODE = 0;


    /**
     * Target of a camera capture; the subclass saves and restores it across recreation and
     * attaches it when request code 1 returns.
     */
    public Uri cameraUri;
    /**
     * One listener serves every remove icon; each icon's tag is its own row.
     */
    public final ActionClickListener removeAttachmentListener = new ActionClickListener(this, 1);

    public final void attachFile(Uri uri) {
        FormUploadFile f = FileUtils.toUploadFile(this, uri, "file");
        if (f == null) {
            AppUtils.showToast(this, "文件读取失败");
        } else if (FileUtils.getFileSize(this, uri) > 5242880L) {
            AppUtils.showToast(this, "单个文件大小不能超过5M");
        } else {
            View itemView = View.inflate(this, R.layout.view_fujian_item, null);
            TextView nameText = itemView.findViewById(R.id.text);
            ImageView removeImage = itemView.findViewById(R.id.image);
            // The FormUploadFile is stored as the row's tag, so the row itself carries what it
            // represents.
            itemView.setTag(f);
            nameText.setText(f.getName());
            removeImage.setOnClickListener(removeAttachmentListener);
            // The icon's tag points to its row, so the shared listener can tell which row was
            // tapped.
            removeImage.setTag(itemView);
            attachmentLayout.addView(itemView);
        }
    }
}
