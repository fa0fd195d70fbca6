/*
 * Shows a two-item list dialog and maps the tapped position to an action string for the
 * DialogCallback.
 */
package dialog;

import android.app.AlertDialog;
import android.content.Context;

/** Asks where a photo comes from: the camera ("camera") or the gallery ("album"). */
public class PhotoSourceDialog {
    public static final String CAMERA = "camera";
    public static final String ALBUM = "album";

    public final Context context;
    public DialogCallback listener;

    public PhotoSourceDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"拍照", "从相册选择"}, (d, which) -> {
                    if (listener != null) {
                        // Position 0 (拍照) maps to CAMERA and any other position maps to ALBUM; the
                        // cancel button sends nothing to the listener.
                        listener.onSelected(which == 0 ? CAMERA : ALBUM);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
