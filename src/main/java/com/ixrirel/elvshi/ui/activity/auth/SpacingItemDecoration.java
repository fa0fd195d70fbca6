/*
 * Adds bottom gaps to list items in one of two modes. Type 0 gives every item 12dp below. Any
 * other type requires the activity to be an AuthSetPriceActivity and asks its ProductPriceAdapter
 * for view types. Items of type 1 get a 2dp gap, widened to 12dp when the next position is a
 * type-0 header, and headers get none.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import image.ImageLoader;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	public final BaseActivity activity;
	public final int type;
	public SpacingItemDecoration(BaseActivity act,int type) {
		this.type = type;
		activity = act;
	}
	@Override
	public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (type) {
            case 0: {
                rect.bottom = ImageLoader.dp2px(12f);
                break;
            }
            default: {
                super.getItemOffsets(rect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // The cast fails for any other activity, so only an AuthSetPriceActivity can use a
                // non-zero type.
                AuthSetPriceActivity act = (AuthSetPriceActivity) activity;
                ProductPriceAdapter helper = act.adapter;
                // last item of a group directly followed by the next group's header
                boolean headerNext = helper.getItemViewType(position) == 1
                        && helper.getItemViewType(position + 1) == 0;
                // For example, a type-1 item at position 4 followed by a header at 5 gets 12dp. An
                // item followed by another item gets 2dp.
                if (headerNext) {
                    rect.bottom = ImageLoader.dp2px(12f);
                } else if (helper.getItemViewType(position) == 1) {
                    rect.bottom = ImageLoader.dp2px(2f);
                }
                break;
            }
        }
	}
}
