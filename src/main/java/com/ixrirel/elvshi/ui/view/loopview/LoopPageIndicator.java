package com.ixrirel.elvshi.ui.view.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of dots under a LoopViewPager. The owner adds one ImageView per page, sets dotCount and the
 * two dot images, and calls selectDot with the real (not virtual) page index.
 */
public class LoopPageIndicator extends LinearLayout {
    public final Context context;
    public int dotCount;
    public int normalDotRes;
    public int focusDotRes;
    public int selected = -1;

    public LoopPageIndicator(Context context) {
        this(context, null);
    }

    public LoopPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void selectDot(int position) {
        if (dotCount <= 0) {
            return;
        }
        selected = position % dotCount;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                int res = i == selected ? focusDotRes : normalDotRes;
                if (res != 0) {
                    ((ImageView) child).setImageResource(res);
                }
            }
        }
    }
}
