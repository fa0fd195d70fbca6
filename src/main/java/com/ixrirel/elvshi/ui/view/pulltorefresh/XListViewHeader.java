/*
 * Builds the header row used by the pull lists: a hint line and an optional refresh-time line
 * inside an inner container. The lists reveal it by setting the container's layout height directly
 * and read that height back to decide when a pull has gone far enough. setState only swaps the
 * hint text, and the owning list decides when it changes.
 */
package com.ixrirel.elvshi.ui.view.pulltorefresh;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Pull-to-refresh header: a hint line and the last refresh time. Its visible height follows the
 * finger; the list decides when the state changes.
 */
public class XListViewHeader extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    /**
     * Its layout-param height is the visible height; the outer layout just wraps it.
     */
    public final LinearLayout container;
    public final TextView hintView;
    public final TextView timeView;
    /**
     * Starts at STATE_NORMAL, matching the hint text set in the constructor.
     */
    public int state = STATE_NORMAL;

    public XListViewHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        container.setGravity(Gravity.CENTER);
        int pad = dp(10);
        container.setPadding(0, pad, 0, pad);
        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setTextColor(Color.GRAY);
        hintView.setText("下拉刷新");
        timeView = new TextView(context);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        timeView.setTextColor(Color.GRAY);
        timeView.setVisibility(GONE);
        container.addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        container.addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts collapsed: the container is kept but shown with height 0.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    /**
     * Rounds half up. Example: at density 2.75, dp(10) is (int) 28.0 = 28 and dp(60) is (int)
     * 165.5 = 165.
     */
    public final int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Height at which releasing the finger starts a refresh. */
    public int getRefreshHeight() {
        // Worked out on each call from the current density. Example: density 2 gives 120 px.
        return dp(60);
    }

    public void setState(int state) {
        // Returns early for an unchanged state, so frequent move events do not set the same text
        // again.
        if (state == this.state) {
            return;
        }
        switch (state) {
            case STATE_READY:
                hintView.setText("松开刷新数据");
                break;
            case STATE_REFRESHING:
                hintView.setText("正在加载...");
                break;
            default:
                hintView.setText("下拉刷新");
                break;
        }
        this.state = state;
    }

    public void setVisibleHeight(int height) {
        // Upward drags can produce negative sums; these collapse to 0.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) container.getLayoutParams();
        lp.height = height;
        // Setting the params again makes the new height take effect on the next layout.
        container.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        // Returns the height last set (0 at start), not a measured height, so it is valid before
        // layout.
        return container.getLayoutParams().height;
    }

    public void setTime(CharSequence time) {
        timeView.setText(time);
        // A null or empty time hides the line, so the header is not padded by a blank row.
        timeView.setVisibility(time == null || time.length() == 0 ? GONE : VISIBLE);
    }
}
