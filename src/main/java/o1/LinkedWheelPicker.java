package o1;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

/**
 * Picker with up to three linked wheels that slides in at the bottom of the screen: c is its root
 * (a dimmed full-screen layer added to the options' view e), b the panel that slides in with the
 * animation g, i the wheels, d the options and h whether it is showing. "确定" tells the options'
 * listener the first and second wheel's positions; "取消" or a tap on the dimmed layer closes it.
 */
public class LinkedWheelPicker {
    public final n1.WheelPickerOptions d;
    public final ViewGroup c;
    public final LinearLayout b;
    public LinkedWheels i;
    public final Animation g;
    public boolean h;

    public LinkedWheelPicker(n1.WheelPickerOptions options) {
        this.d = options;
        Context context = options.f;
        if (options.e == null) {
            options.e = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> dismiss());
        this.c = root;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        this.b = panel;

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setPadding(pad, pad, pad, pad);
        ok.setOnClickListener(v -> {
            if (d.a != null) {
                d.a.onTypeSelected(i.a.getCurrentItem(), i.b.getCurrentItem());
            }
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(-2, -2));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(ok, new LinearLayout.LayoutParams(-2, -2));
        panel.addView(bar, new LinearLayout.LayoutParams(-1, -2));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        WheelView first = new WheelView(context);
        WheelView second = new WheelView(context);
        WheelView third = new WheelView(context);
        wheelRow.addView(first, new LinearLayout.LayoutParams(0, -2, 1f));
        wheelRow.addView(second, new LinearLayout.LayoutParams(0, -2, 1f));
        wheelRow.addView(third, new LinearLayout.LayoutParams(0, -2, 1f));
        panel.addView(wheelRow, new LinearLayout.LayoutParams(-1, -2));
        this.i = new LinkedWheels(first, second, third);

        TranslateAnimation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        in.setDuration(300);
        this.g = in;
    }

    public void dismiss() {
        if (c.getParent() != null) {
            d.e.removeView(c);
        }
        h = false;
    }
}
