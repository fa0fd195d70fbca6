/*
 * Binds one upload category row, with a label built from FileCols.Title, a download link for its
 * Path and an add button, and handles clicks on the two buttons. Adding records this holder on the
 * activity as uploadInfo, then asks for image read permission and passes the grant to an
 * ActivityResultDispatcher. Downloading goes straight to the activity's uploadReceiver on API 29
 * and later, or requests storage permission first on older releases.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.baohan.FileCols;

import app.task.ActivityResultDispatcher;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import callbacks.RequestCode;
import app.util.AppUtils;

public final class BaohanFileUploadHolder implements View.OnClickListener
{

    public final BaohanFileUploadActivity activity;
    public final FileCols fileCols;
    public final LinearLayout containerLayout;
    public final HorizontalScrollView scrollView;
    public final TextView labelView;
    public final View itemView;

    public BaohanFileUploadHolder(BaohanFileUploadActivity activity, View itemView, FileCols fileCols)
    {
        this.activity = activity;
        this.itemView = itemView;
        this.fileCols = fileCols;

        // Only labelView, scrollView and containerLayout are kept as fields; the download and add
        // buttons are local and reach onClick through their ids.
        this.labelView = itemView.findViewById(R.id.label);
        TextView downloadView = itemView.findViewById(R.id.download);
        this.scrollView = itemView.findViewById(R.id.scroll_view);
        this.containerLayout = itemView.findViewById(R.id.container_layout);
        TextView addBtn = itemView.findViewById(R.id.addBtn);

        // Required entries get a red leading asterisk: for Title "A" the text is "*A", with the
        // span covering index 0 to 1, so only the asterisk is red.
        if (fileCols.Must)
        {
            ForegroundColorSpan redForegroundColorSpan = new ForegroundColorSpan(Color.RED);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("*" + fileCols.Title);
            spannableStringBuilder.setSpan(redForegroundColorSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            labelView.setText(spannableStringBuilder);
        }
        else
        {
            labelView.setText(fileCols.Title);
        }

        downloadView.setOnClickListener(this);
        addBtn.setOnClickListener(this);

        // TextUtils.isEmpty is true for null or "", so the download link is hidden when the entry
        // has no Path.
        if (TextUtils.isEmpty(fileCols.Path))
        {
            downloadView.setVisibility(View.GONE);
        }
        else
        {
            downloadView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onClick(View v)
    {
        int id = v.getId();
        FileCols fileCols = this.fileCols;
        BaohanFileUploadActivity activity = this.activity;
        if (id == R.id.addBtn)
        {
            // uploadInfo is set before permission is requested, so it already names this holder
            // when the grant is handled.
            activity.uploadInfo = this;
            String permission;
            // From API 33 image access is covered by READ_MEDIA_IMAGES; older releases use
            // READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)// 13
            {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            }
            else
            {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            new PermissionBuilder(activity).request(permission).subscribe(new PermissionResultHandler(new ActivityResultDispatcher(activity, 7), new RequestCode(12)));
        }
        else if (id == R.id.download)
        {
            String str1 = fileCols.Path;
            // From API 29 the download starts at once with a toast and no storage permission
            // request; below that WRITE_EXTERNAL_STORAGE is requested first and the path is handed
            // to the grant handler.
            if (Build.VERSION.SDK_INT >= 29)
            {
                activity.uploadReceiver.downloadUrl(str1);
                AppUtils.showToast(activity, "文件开始下载");
            }
            else
            {
                new PermissionBuilder(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new PermissionResultHandler(new PermissionResultConsumer(17, activity, str1), new RequestCode(11)));
            }
        }
    }
}
