/*
 * Blends a TextView's color and size by a progress value. Each color channel moves from
 * colorRange.anchor toward colorRange.content in steps of progress*100 over colorRange.alpha. Size
 * is startTextSize + progress*textSizeDelta, applied only when both size fields are positive.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import app.order.tabs.TransitionEffect;
import app.statusbar.StatusBarStyle;

/**
 * 文字颜色和字号的渐变效果
 */
public final class ColorSizeTransition implements TransitionEffect {
    public StatusBarStyle colorRange;
    public float referenceSize;

    public float startTextSize;
    public float textSizeDelta;

    public ColorSizeTransition() {
        // -1 means the size fields are unset, so the size change stays off until both are given
        // positive values.
        startTextSize = referenceSize = -1f;
        textSizeDelta = -1f;
    }

    public final void apply(float progress, View view) {
        TextView view2 = view.findViewById(R.id.text);
        StatusBarStyle colorRange = this.colorRange;
        // 文字颜色变换
        if (colorRange != null) {
            // Progress becomes an integer step; for example, progress 0.5 gives 50. With alpha
            // 100, a channel going from 0 to 200 gives 0 + 200/100*50 = 100.
            int positionOffsetPxes = (int) (progress * 100);
            int[] rgba = new int[4];
            int i = 0;
            while (true) {
                int[] cc = (int[]) this.colorRange.content;
                if (i >= cc.length) {
                    break;
                }
                int[] startColor = (int[]) this.colorRange.anchor;
                rgba[i] = (int) (((cc[i] - startColor[i]) * 1d)
                        / this.colorRange.alpha * positionOffsetPxes + startColor[i]);
                i++;
            }
            // Color.argb takes alpha first, so index 0 of the arrays is the alpha channel; a range
            // with fewer than four entries leaves the remaining channels at 0.
            view2.setTextColor(Color.argb(rgba[0], rgba[1], rgba[2], rgba[3]));
        }
        // 文字大小变换
        float f = this.startTextSize;
        if (f > 0f && this.referenceSize > 0f) {
            view2.setTextSize(f + (progress * this.textSizeDelta));
        }
    }
}
