/*
 * Spaces RecyclerView items in one of two modes, fixed by the constructor used. The activity
 * constructor (type 0) gives every item spacing on its top and left and draws nothing. The
 * Drawable constructor (type 1) assumes four columns: it adds a left gap to each item outside the
 * first column and a bottom gap to every item, then paints the drawable into those gaps. The
 * drawable field holds the activity in mode 0 and is cast to Drawable only in mode 1.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
	public final int spacing;
	public final int type;
	public final Object drawable;
	public DividerItemDecoration(AuthDesTagActivity activity, int spacing) {
		this.type = 0;
		this.drawable = activity;
		this.spacing = spacing;
	}
	public DividerItemDecoration(int spacing, Drawable drawable) {
		this.type = 1;
		this.drawable = drawable;
		this.spacing = spacing;
	}
	@Override
	public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (type) {
            case 0: {
                rect.top = spacing;
                rect.left = spacing;
                break;
            }
            default: {
                super.getItemOffsets(rect, view, parent, state);
                int childPos = parent.getChildAdapterPosition(view);
                // For example, child position 5 gives 5 % 4 = 1, so it sits in the second column
                // and gets a left gap. Positions 0, 4 and 8 start rows and get none.
                int itmeCount = 4;
                if (childPos % itmeCount > 0) {
                    rect.left = spacing;
                }
                rect.bottom = spacing;
                break;
            }
        }
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
        switch (type) {
            // Only mode 1 paints; in mode 0 the spacing is left empty.
            case 1: {
                int width = parent.getMeasuredWidth();
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    int left = view.getLeft();
                    int top = view.getTop();
                    int bottom = view.getBottom();
                    // vertical gap left of the item, or a horizontal line below the first column
                    if (left - spacing > 0) {
                        ((Drawable) drawable).setBounds(left - spacing, top, left, bottom);
                        ((Drawable) drawable).draw(c);
                        // An item with a left gap draws only that gap. The bottom line is
                        // therefore drawn only by items flush with the left edge, across the full
                        // width.
                        continue;
                    }
                    ((Drawable) drawable).setBounds(0, bottom, width, bottom + spacing);
                    ((Drawable) drawable).draw(c);
                }
                break;
            }
        }
	}
}
