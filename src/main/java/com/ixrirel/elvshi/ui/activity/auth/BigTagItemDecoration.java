/*
 * Spaces the tag grid of AuthBigTagActivity and paints a background behind it. Header rows,
 * counted by the adapter's headerCount, get only a 14dp bottom gap. Products are placed by
 * position modulo 3: outer columns get 12dp on the outside and 4dp inside, and the middle column
 * gets 8dp on each side. onDraw paints one white rectangle behind the visible items, from 12dp
 * above the second child to 12dp below the last.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import compat.ColorResolver;
import image.ImageLoader;

public final class BigTagItemDecoration extends RecyclerView.ItemDecoration {
    public final AuthBigTagActivity activity;
    public final Drawable divider;

    public BigTagItemDecoration(AuthBigTagActivity activity) {
        this.activity = activity;
        // The white color resource is loaded as a drawable and used as the grid's background fill.
        this.divider = ColorResolver.getDrawable(activity, android.R.color.white);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int headerCount = activity.adapter.headerCount;

        if (headerCount > 0 && position < headerCount) {
            rect.left = 0;
            rect.right = 0;
            rect.top = 0;
            rect.bottom = ImageLoader.dp2px(14f);
            return;
        }
        // three columns after the header: outer columns get the wider side margin
        int dec = position % 3;
        // With one header, position 1 is the first column (dec 1), 2 the middle and 3 the last
        // (dec 0). The modulo lines up with the columns because headerCount is 1.
        if (dec == 1) {
            rect.left = ImageLoader.dp2px(12f);
            rect.right = ImageLoader.dp2px(4f);
            rect.bottom = ImageLoader.dp2px(12f);
        } else if (dec == 2) {
            rect.left = ImageLoader.dp2px(8f);
            rect.right = ImageLoader.dp2px(8f);
            rect.bottom = ImageLoader.dp2px(12f);
        } else if (dec == 0) {
            rect.left = ImageLoader.dp2px(4f);
            rect.right = ImageLoader.dp2px(12f);
            rect.bottom = ImageLoader.dp2px(12f);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        int count = parent.getChildCount();
        // Starts at child 1, skipping the first visible child, which is the header while the list
        // is at its top. A single child means nothing is drawn.
        if (count > 1) {
            View first = parent.getChildAt(1);
            View last = parent.getChildAt(count - 1);
            // Adding the translation makes the fill follow items while they animate. The 12dp
            // padding matches the items' 12dp bottom offsets.
            int top = first.getTop() + Math.round(first.getTranslationY()) - ImageLoader.dp2px(12f);
            int bottom = last.getBottom() + Math.round(last.getTranslationY()) + ImageLoader.dp2px(12f);
            int right = parent.getWidth();
            Drawable d = divider;
            d.setBounds(0, top, right, bottom);
            d.draw(c);
        }
    }
}
