/*
 * Base of the document viewer. It holds the header views and the OfficialFile that the subclass
 * fills, and owns a FileDownloader created in onCreate. A tap on the right-hand text downloads the
 * file from the file server under a name built from its title and type. onDestroy deletes cached
 * .pdf files and detaches the downloader, so onCreate must have run before onDestroy.
 */
package com.ixrirel.elvshi.ui.activity.auditing;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.PagedListRefreshListener;

import app.task.ActivityResultDispatcher;
import config.ServerConfig;
import app.util.misc.FileDownloader;
import callbacks.RequestCode;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;

import com.android.agnetty.utils.StorageUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.io.File;

public class OfficialViewActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public View backButton;
    public TextView titleText;
    public TextView rightTextView;
    public FrameLayout contentLayout;
    public OfficialFile officialFile;

    public FileDownloader downloader;
    public PDFView pdfView;
    public ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // downloadFile and onDestroy both use this field without a null check, so it has to be
        // created before either of them runs.
        downloader = new FileDownloader(this);
    }

    @Override
    public final void onDestroy() {
        // Only entries whose names end in .pdf are deleted; any other file in this cache directory
        // is kept.
        String path = StorageUtil.getCacheDir(this, 10);
        File directory = new File(path);
        if (directory.isDirectory()) {
            for (File file: directory.listFiles()) {
                String name = file.getName();
                if (name.endsWith(".pdf")) {
                    file.delete();
                }
            }
        }
        FileDownloader fileDownloader = downloader;
        Context context = fileDownloader.context;
        // Unregisters the receiver only while the downloader still holds a context. Clearing the
        // context afterwards makes a second pass skip unregisterReceiver.
        if (context != null) {
            context.unregisterReceiver(fileDownloader.downloadCompleteReceiver);
            fileDownloader.activityHolder = null;
            fileDownloader.context = null;
        }
        super.onDestroy();
    }

    public void rightTxtOnClick(View v) {
        // From Android 10 (Q) the download starts at once. On older systems WRITE_EXTERNAL_STORAGE
        // is requested first, and the outcome goes to the PermissionResultHandler built from the
        // two objects below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            downloadFile();
        } else {
            PermissionRequest request = new PermissionBuilder(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ActivityResultDispatcher action = new ActivityResultDispatcher(this, 3);
            RequestCode failure = new RequestCode(8);
            request.subscribe(new PermissionResultHandler(action, failure));
        }
    }

    public final void downloadFile() {
        // Disabling the text keeps repeated taps from queuing the same file again while this
        // request is in flight.
        rightTextView.setEnabled(false);
        int serverType = ServerConfig.serverType;
        // This is the same URL the subclass uses for its preview. For example, ID 42, WUid 7 and
        // Wid 3 give "…RFile.ashx?ObjID=42&Uid=7&Wid=3&SingKey=" followed by the user's SignKey.
        String url = String.format(ServerConfig.fileServer + "ashx/RFile.ashx?ObjID=%d&Uid=%d&Wid=%d&SingKey=%s",
                officialFile.ID, AppGlobal.mUser.WUid, AppGlobal.mUser.Wid, AppGlobal.mUser.SignKey);
        // For example, title "Report" and Cols "pdf" give "Report.pdf".
        String fileName = officialFile.FileColsTitle + "." + officialFile.Cols;
        //开始下载
        FileDownloader fileDownloader = downloader;
        // The holder is attached before enqueueing.
        fileDownloader.activityHolder = new PagedListRefreshListener(this, 1);
        fileDownloader.enqueueDownload(url, fileName);
    }

}
