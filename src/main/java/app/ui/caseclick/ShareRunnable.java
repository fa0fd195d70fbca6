/*
 * Runs on the UI thread after ShareBridge.share and opens a ShareDialog for the bridge's activity.
 * It passes the dialog a ScheduleSaveTask built from the four strings captured when the script
 * called share.
 */
package app.ui.caseclick;

import dialog.ShareDialog;
import com.ixrirel.elvshi.ui.activity.other.TuijianActivity;

public final class ShareRunnable implements Runnable {
    public final ShareBridge bridge;
    public final String text;
    public final String title;
    public final String link;
    public final String image;

    public ShareRunnable(ShareBridge bridge, String text, String title, String link, String image) {
        this.bridge = bridge;
        this.text = text;
        this.title = title;
        this.link = link;
        this.image = image;
    }

    @Override
    public void run() {
        String text = this.text;
        String title = this.title;
        String link = this.link;
        String image = this.image;
        ShareBridge bridge = this.bridge;
        TuijianActivity activity = bridge.activity;
        // The task takes the strings in the order image, title, text, link, which differs from
        // this class's constructor order.
        new ShareDialog(activity, new ScheduleSaveTask(activity, image, title, text, link)).show();
    }
}
