package com.ixrirel.elvshi.ui.view.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Load-more footer: one text line. State 0 is normal, 1 ready (pulled far enough), 2 loading.
 */
public class XListViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    public final TextView hintView;
    public int state = STATE_NORMAL;
    public final int padding;

    public XListViewFooter(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        padding = (int) (10 * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(0, padding, 0, padding);
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(Color.GRAY);
        hintView.setGravity(Gravity.CENTER);
        hintView.setText("查看更多");
        addView(hintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setState(int state) {
        switch (state) {
            case STATE_READY:
                hintView.setText("松开载入更多");
                break;
            case STATE_LOADING:
                hintView.setText("正在加载...");
                break;
            default:
                hintView.setText("查看更多");
                break;
        }
        this.state = state;
    }

    /** Shows the footer row again after hide(). */
    public void show() {
        hintView.setVisibility(VISIBLE);
        setPadding(0, padding, 0, padding);
    }

    /**
     * Collapses the row to zero height. A list lays out its footers even when they are GONE, so the
     * content is hidden instead of the footer itself.
     */
    public void hide() {
        hintView.setVisibility(GONE);
        setPadding(0, 0, 0, 0);
    }
}
