/*
 * Downloads files through the system DownloadManager into the public Downloads folder. The
 * constructor registers a receiver for download-complete broadcasts; downloadUrl derives a file
 * name and hands off to enqueueDownload, which queues the request and keeps its id.
 */
package app.util.misc;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.PagedListRefreshListener;
import androidx.appcompat.app.DownloadCompleteReceiver;

import app.util.AppUtils;

import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;

/**
 * 文件下载管理器
 */
public final class FileDownloader {
    public Context context;

    public DownloadManager downloadManager;
    public long downloadId;

    public FileDownloader(Context context) {
        this.context = context;
        // downloadCompleteReceiver is already set here, because Java runs field initializers
        // before the constructor body.
        context.registerReceiver(downloadCompleteReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), null, null, 2);
    }

    public final DownloadCompleteReceiver downloadCompleteReceiver = new DownloadCompleteReceiver(this, 4);
    public PagedListRefreshListener activityHolder;


    public final void downloadUrl(String s) {
        // The name is the text after the last slash, cut at the first question mark, so
        // ".../files/report.pdf?v=2" gives "report.pdf".
        String s1 = s.substring(s.lastIndexOf("/") + 1);
        enqueueDownload(s, s1.substring(0, s1.indexOf("?") == -1 ? s1.length() : s1.indexOf("?")));
    }


    public final void enqueueDownload(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(1);
        request.setTitle(fileName);
        request.setDescription("文件正在下载中......");
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        // The manager is fetched once and reused. If it is unavailable, nothing is queued and no
        // toast is shown. Each enqueue overwrites downloadId.
        if (downloadManager == null)
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            if (activityHolder != null)
                AppUtils.showToast((OfficialViewActivity) activityHolder.c, "开始下载");
            downloadId = downloadManager.enqueue(request);
        }
    }
}
