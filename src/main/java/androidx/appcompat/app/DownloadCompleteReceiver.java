package androidx.appcompat.app;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.AppUtils;
import app.util.misc.FileDownloader;

import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;

/**
 * Receiver of FileDownloader (type 4): when the download it enqueued completes, the screen that
 * started it (held by FileDownloader.activityHolder) gets its download button back and is told.
 */
public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final Object target;
    public final int type;

    public DownloadCompleteReceiver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        FileDownloader downloader = (FileDownloader) this.target;
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (id != downloader.downloadId || downloader.activityHolder == null) {
            return;
        }
        OfficialViewActivity activity = (OfficialViewActivity) downloader.activityHolder.c;
        activity.rightTextView.setEnabled(true);
        AppUtils.showToast(activity, "下载完成");
    }
}
