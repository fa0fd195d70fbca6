package androidx.appcompat.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import java.lang.reflect.Array;

/**
 * Titled multi-choice list (the app's own dialog, not an AppCompat class). Items are shown by
 * their toString() and ticked from h (the caller's selections, kept up to date while ticking).
 * "确定" hands the dialog to the listener g (a dialog.ChoiceCallback: onChoose), where a() gives the
 * ticked items; "取消" calls its cancel method. b() shows the dialog.
 */
public final class MultiChoiceDialog {
    public final Context c;
    public final Object[] e;
    public ListView f;
    public final Object g;
    public final boolean[] h;
    public final String i;

    public MultiChoiceDialog(Context context, String title, Object[] items, boolean[] selections, Object listener) {
        this.c = context;
        this.i = title;
        this.e = items == null ? new Object[0] : items;
        this.h = selections == null ? new boolean[this.e.length] : selections;
        this.g = listener;
    }

    /** The ticked items, in list order, in an array of the items' own type. */
    public final Object[] a() {
        int count = 0;
        for (int k = 0; k < this.e.length; k++) {
            if (this.h[k]) {
                count++;
            }
        }
        Object[] result = (Object[]) Array.newInstance(this.e.getClass().getComponentType(), count);
        int index = 0;
        for (int k = 0; k < this.e.length; k++) {
            if (this.h[k]) {
                result[index++] = this.e[k];
            }
        }
        return result;
    }

    public final void b() {
        CharSequence[] labels = new CharSequence[this.e.length];
        for (int k = 0; k < labels.length; k++) {
            labels[k] = String.valueOf(this.e[k]);
        }
        AlertDialog shown = new AlertDialog.Builder(this.c)
                .setTitle(this.i)
                .setMultiChoiceItems(labels, this.h, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        h[which] = isChecked;
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ((dialog.ChoiceCallback) g).onChoose(MultiChoiceDialog.this);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        ((dialog.ChoiceCallback) g).onCancel();
                    }
                })
                .create();
        shown.show();
        this.f = shown.getListView();
    }
}
