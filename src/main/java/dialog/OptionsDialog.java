package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

/**
 * Edit menu of a case detail screen. Mode 0 (firm edition) offers editing the case (text1), the
 * customer (text2) and the fee split (text3); mode 1 (personal edition) only the first two. A tap
 * closes the menu and passes the row (by its id) to the listener.
 */
public class OptionsDialog {
    public final Context context;
    public final int mode;
    public View.OnClickListener listener;
    public Dialog dialog;

    public OptionsDialog(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        addRow(layout, R.id.text1, "修改案件信息");
        addRow(layout, R.id.text2, "修改客户信息");
        if (mode == 0) {
            addRow(layout, R.id.text3, "律师费分配");
        }
        addRow(layout, View.NO_ID, "取消");
        dialog.setContentView(layout);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void addRow(LinearLayout layout, int id, String text) {
        TextView row = new TextView(context);
        row.setId(id);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#333333"));
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setOnClickListener(v -> {
            dialog.dismiss();
            if (v.getId() != View.NO_ID && listener != null) {
                listener.onClick(v);
            }
        });
        layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
