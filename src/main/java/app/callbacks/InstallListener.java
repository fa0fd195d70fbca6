/*
 * Listens to an Agnetty future task and drives a ProgressDialog. Progress updates set the dialog's
 * progress value. Completion opens the file at path with a view intent typed as an Android package
 * archive. Both completion and exception cancel the dialog.
 */
package app.callbacks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class InstallListener extends AgnettyFutureListener {
    public final Context context;
    public final ProgressDialog dialog;
    public final String path;

    public InstallListener(ProgressDialog progressDialog, AaseActivity aaseActivity, String str) {
        this.dialog = progressDialog;
        this.context = aaseActivity;
        this.path = str;
    }

    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        super.onComplete(agnettyResult);
        File file = new File(this.path);
        Context context = this.context;
        // The launch is skipped when the context is null or the file is missing, is not a regular
        // file, or is empty; the dialog is still cancelled below.
        if (context != null && file.exists() && file.isFile() && file.length() > 0) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                // The file is exposed as a FileProvider content URI under this authority rather
                // than as a raw file path.
                Uri forFile = FileProvider.getUriForFile(context, "com.ixrirel.elvshi.fileprovider", file);
                intent.addFlags(1);
                intent.addFlags(2);
                intent.setDataAndType(forFile, "application/vnd.android.package-archive");
                // Every activity that resolves the intent gets a URI permission grant, so
                // whichever handler ends up opening it can read the file.
                for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 65536)) {
                    context.grantUriPermission(resolveInfo.activityInfo.packageName, forFile, 3);
                }
                context.startActivity(intent);
            } catch (Exception e) {
                // A failure while building or starting the intent is only printed, and the dialog
                // is still cancelled afterwards.
                e.printStackTrace();
            }
        }
        this.dialog.cancel();
    }

    @Override
    public final void onException(AgnettyResult agnettyResult) {
        super.onException(agnettyResult);
        this.dialog.cancel();
    }

    @Override
    public final void onProgress(AgnettyResult agnettyResult) {
        // The result's progress value is passed to the dialog unchanged, so it is measured against
        // the dialog's own maximum.
        this.dialog.setProgress(agnettyResult.getProgress());
    }
}
