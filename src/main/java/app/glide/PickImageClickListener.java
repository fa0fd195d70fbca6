package app.glide;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.ixrirel.elvshi.MainTestActivity;

import app.util.AppUtils;

import java.util.List;

public final class PickImageClickListener implements View.OnClickListener {
    public final int mode;
    public final MainTestActivity activity;

    public PickImageClickListener(MainTestActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // The String array is the input to the launcher's contract, and its single entry
                // limits the choices to images.
                activity.firstResultLauncher.launch(new String[]{"image/*"});
                break;
            }

            default: {
                // Reports whether any installed app handles the alipays:// scheme
                StringBuilder builder = new StringBuilder("\u652f\u4ed8\u5b9d\u5b89\u88c5\u4e86\u5417\uff1a");
                PackageManager packageManager = activity.getPackageManager();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("alipays://"));
                // A null list and an empty list both give false, so the message ends in false
                // exactly when no activity matches.
                List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 64);
                // Appending the boolean adds the text true or false after the fixed prefix.
                AppUtils.showMessage(activity, builder.append(list != null && list.size() > 0).toString());
                break;
            }
        }
    }
}
