/*
 * Builds the channel list dialog once in the constructor; show() only displays it, so the same
 * instance can be shown again.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

import share.ShareChannelListener;

/** Lets the user pick where to share: WeChat friends (0) or WeChat moments (1). */
public class ShareDialog {
    public static final int CHANNEL_SESSION = 0;
    public static final int CHANNEL_TIMELINE = 1;

    public final AlertDialog dialog;
    public final ShareChannelListener listener;

    public ShareDialog(Context context, ShareChannelListener listener) {
        this.listener = listener;
        dialog = new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new CharSequence[]{"微信好友", "微信朋友圈"}, (d, which) -> {
                    if (this.listener != null) {
                        // Item position 0 (微信好友) becomes CHANNEL_SESSION and position 1 becomes
                        // CHANNEL_TIMELINE; the cancel button reports nothing to the listener.
                        this.listener.onShareChannelSelected(which == 0 ? CHANNEL_SESSION : CHANNEL_TIMELINE);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
