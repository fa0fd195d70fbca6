package app.ui.caseclick;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.other.TuijianActivity;
import com.ixrirel.elvshi.wxapi.WXEntryActivity;

import app.task.BackgroundTaskRunner;
import app.task.UiTaskRunner;
import share.ShareChannelListener;

/**
 * Shares the referral page's link to the WeChat channel picked in the share dialog. The page names
 * a picture by URL; it is fetched off the main thread to become the thumbnail (the app icon when
 * the page gives none or it cannot be fetched), then the share is sent from the main thread.
 */
public final class ScheduleSaveTask implements ShareChannelListener {

    public final TuijianActivity activity;
    public final String image;
    public final String title;
    public final String text;
    public final String link;

    public ScheduleSaveTask(TuijianActivity activity, String image, String title, String text, String link) {
        this.activity = activity;
        this.image = image;
        this.title = title;
        this.text = text;
        this.link = link;
    }

    @Override
    public final void onShareChannelSelected(final int channel) {
        BackgroundTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(image)) {
                    try {
                        bitmap = Glide.with(activity.getApplicationContext()).asBitmap().load(image).submit().get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                }
                final Bitmap thumb = bitmap;
                UiTaskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        WXEntryActivity.share(title, text, link, thumb, channel);
                    }
                });
            }
        });
    }
}
