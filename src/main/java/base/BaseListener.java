package base;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import picker.OnTextPickedListener;

/**
 * A one-line text entry dialog: shows the current text, and hands the confirmed text to the
 * listener (used for the "字" part of a case number).
 */
public class BaseListener {

    public final Context context;
    public final String text;
    public final OnTextPickedListener listener;

    public BaseListener(Context context, OnTextPickedListener listener) {
        this(context, null, listener);
    }

    public BaseListener(Context context, String text, OnTextPickedListener listener) {
        this.context = context;
        this.text = text;
        this.listener = listener;
    }

    public void show() {
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        if (text != null) {
            input.setText(text);
            input.setSelection(text.length());
        }
        new AlertDialog.Builder(context)
                .setTitle("请输入")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onTextPicked(input.getText().toString().trim()))
                .show();
    }
}
