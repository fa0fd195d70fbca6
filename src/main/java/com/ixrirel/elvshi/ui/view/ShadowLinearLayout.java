/*
 * A LinearLayout that paints a shadow image across its top edge, at full width and at the image's
 * own height.
 */
package com.ixrirel.elvshi.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.R;

public class ShadowLinearLayout extends LinearLayout {
    public final Drawable shadowDrawable = getResources().getDrawable(R.mipmap.shadow_bottom);

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the shadow lies over them.
        super.dispatchDraw(canvas);
        int width = getWidth();
        shadowDrawable.setBounds(0, 0, width, shadowDrawable.getIntrinsicHeight());
        shadowDrawable.draw(canvas);
    }
}
