package app.contacts;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import app.util.AppUtils;
import files.FileUtils;

/**
 * Download of a formula (tool page) update started from the 应用 tab: the progress goes to the
 * dialog; the downloaded archive is unpacked over the local widget directory, where the tool
 * pages are read from, and then deleted.
 */
public final class DownloadProgressListener extends AgnettyFutureListener {
    public final ToolsBaseFragment fragment;
    public final ProgressDialog dialog;
    public final String path;
    public final Context context;

    public DownloadProgressListener(ToolsBaseFragment fragment, ProgressDialog dialog, String path) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.path = path;
        this.context = fragment.context.getApplicationContext();
    }

    @Override
    public final void onProgress(AgnettyResult result) {
        dialog.setProgress(result.getProgress());
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        String widgetDir = context.getFilesDir().getAbsolutePath() + "/widget";
        // Without a local copy yet, the bundled pages go first, so the update adds to a whole set.
        if (!FileUtils.exists(widgetDir + "/version.json")) {
            FileUtils.copyAssets(context, "widget", context.getFilesDir().getAbsolutePath());
        }
        boolean unpacked = unzip(path, widgetDir);
        new File(path).delete();
        dialog.cancel();
        AppUtils.showToast(context, unpacked ? "计算公式已更新" : "计算公式更新失败");
    }

    @Override
    public final void onException(AgnettyResult result) {
        dialog.cancel();
        AppUtils.showToastRes(context, R.string.network_exception_message);
    }

    /** Unpacks the archive at zipPath into dir; false when it cannot be read. */
    private static boolean unzip(String zipPath, String dir) {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dir, entry.getName());
                String canonicalDir = new File(dir).getCanonicalPath();
                String canonicalTarget = target.getCanonicalPath();
                if (!canonicalTarget.equals(canonicalDir)
                        && !canonicalTarget.startsWith(canonicalDir + File.separator)) {
                    throw new IOException("Entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
