package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Titled single-choice list. Items are shown by their toString(); a tap closes the dialog and
 * gives the listener the item's index.
 */
public class ChoiceDialog {
    public final AlertDialog dialog;
    public final Object[] items;

    public ChoiceDialog(Context context, String title, Object[] items, DialogInterface.OnClickListener listener) {
        this.items = items == null ? new Object[0] : items;
        CharSequence[] labels = new CharSequence[this.items.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(this.items[i]);
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(labels, listener)
                .create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
