/*
 * Reserves and paints a thin divider under RecyclerView rows. getItemOffsets adds dividerHeight
 * below each row. onDraw fills that gap with a full-width background strip and then a status_color
 * line inset 20 dp from both sides. For the order list owner, rows the adapter reports as padding
 * positions get neither gap nor divider; kind 1 treats every row alike.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.R;

import image.ImageLoader;

/**
 * Draws a divider under list rows. Kind 0 serves BaohanListFragment2 and kind 1
 * JifenOutRecordListActivity.
 */
public final class JifenOutItemDecoration extends RecyclerView.ItemDecoration {
    public final int kind;
    public final Object target;
    /**
     * The reserved gap and the painted strip share this height, so the drawing fills exactly the
     * space getItemOffsets leaves.
     */
    public final int dividerHeight = ImageLoader.dpToPx(0.5F);
    public final Drawable accentDrawable;
    public final Drawable backgroundDrawable;

    public JifenOutItemDecoration(JifenOutRecordListActivity activity) {
        this.kind = 1;
        this.target = activity;
        // Kind 1 loads its colours without a theme; the kind 0 constructor passes the owning
        // activity's theme.
        this.accentDrawable = activity.getResources().getDrawable(R.color.status_color);
        this.backgroundDrawable = activity.getResources().getDrawable(android.R.color.white);
    }

    public JifenOutItemDecoration(BaohanListFragment2 owner) {
        this.kind = 0;
        this.target = owner;
        Resources res = owner.getResources();
        // owner.activity must already be set, because its theme is read here.
        Resources.Theme theme = owner.activity.getTheme();
        this.accentDrawable = res.getDrawable(R.color.status_color, theme);
        this.backgroundDrawable = res.getDrawable(R.color.white, theme);
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int dividerHeight = this.dividerHeight;
        switch (this.kind) {
            case 0: {
                super.getItemOffsets(rect, view, recyclerView, state);
                int position = recyclerView.getChildAdapterPosition(view);
                BaohanListFragment2 owner = (BaohanListFragment2) this.target;
                // Padding positions keep the default empty offset, so no gap is left under them.
                if (owner.adapter.isPaddingPosition(position)) {
                    return;
                }
                rect.bottom = dividerHeight;
                break;
            }
            default: {
                super.getItemOffsets(rect, view, recyclerView, state);
                recyclerView.getChildAdapterPosition(view);
                rect.bottom = dividerHeight;
                break;
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView recyclerView) {
        int dividerHeight = this.dividerHeight;
        Drawable accentDrawable = this.accentDrawable;
        Drawable backgroundDrawable = this.backgroundDrawable;
        switch (this.kind) {
            case 0: {
                final int lineHeight = dividerHeight;
                // If dpToPx gives 40 px for 20 dp, a list 1080 px wide draws the line from x 40 to
                // 1040 over a strip reaching 1080.
                final int inset = ImageLoader.dpToPx(20.0F);
                final int right = recyclerView.getWidth() - inset;

                for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; ++i) {
                    // Each divider starts at the child's bottom, the top of the reserved gap. Only
                    // attached children are walked, so only laid-out rows get dividers.
                    final int bottom = recyclerView.getChildAt(i).getBottom();
                    BaohanListFragment2 owner = (BaohanListFragment2) this.target;
                    // Padding rows are skipped here to match getItemOffsets, which leaves them no
                    // gap.
                    if (owner.adapter.isPaddingPosition(recyclerView.getChildAdapterPosition(recyclerView.getChildAt(i)))) {
                        continue;
                    }
                    // full-width background, then the inset line on top
                    backgroundDrawable.setBounds(recyclerView.getPaddingLeft(), bottom, recyclerView.getWidth(), bottom + lineHeight);
                    backgroundDrawable.draw(c);
                    accentDrawable.setBounds(inset, bottom, right, bottom + lineHeight);
                    accentDrawable.draw(c);
                }
                break;
            }
            default: {
                final int lineHeight = dividerHeight;
                final int inset = ImageLoader.dpToPx(20.0F);
                final int right = recyclerView.getWidth() - inset;

                // Every attached child gets a divider, matching getItemOffsets, which reserves the
                // gap for all rows of this kind.
                for (int i = 0, childCount = recyclerView.getChildCount(); i < childCount; ++i) {
                    final int bottom = recyclerView.getChildAt(i).getBottom();
                    backgroundDrawable.setBounds(recyclerView.getPaddingLeft(), bottom, recyclerView.getWidth(), bottom + lineHeight);
                    backgroundDrawable.draw(c);
                    accentDrawable.setBounds(inset, bottom, right, bottom + lineHeight);
                    accentDrawable.draw(c);
                }
                break;
            }
        }
    }
}
