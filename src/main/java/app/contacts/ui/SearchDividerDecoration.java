/*
 * Draws dividers in ContactsSearchActivity's RecyclerView, spaced according to how many
 * suggestions the activity holds. getItemOffsets and onDraw both count suggestions.size() + 1
 * items, or 1 when suggestions is null, and treat the last of these as a final row. They must
 * agree on that count for the drawing to fill the space reserved in getItemOffsets. The divider
 * and the two color drawables are loaded once in the constructor.
 */
package app.contacts.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;

import image.ImageLoader;

/**
 * Item decoration of the search list: a divider inset by 16dp under each item,
 * a 10dp gap under the second-to-last item and nothing under the last one.
 */
public final class SearchDividerDecoration extends RecyclerView.ItemDecoration {
    public final ContactsSearchActivity activity;
    public final Drawable divider;
    public final Drawable whiteBackground;
    public final Drawable transparentBackground;

    public SearchDividerDecoration(ContactsSearchActivity activity, Context context) {
        this.activity = activity;
        // The theme's android listDivider attribute supplies the divider drawable, and the
        // TypedArray is recycled once the drawable has been read.
        TypedArray localTypedArray = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = localTypedArray.getDrawable(0);
        // The color resources are loaded as drawables, so they can be placed with setBounds and
        // drawn like the divider.
        whiteBackground = context.getResources().getDrawable(R.color.common_color_white);
        transparentBackground = context.getResources().getDrawable(R.color.common_color_transparent);
        localTypedArray.recycle();
    }

    @Override
    public final void getItemOffsets(Rect paramRect, int paramInt, RecyclerView parent) {
        LogUtil.d("getItemOffsets itemPosition:" + paramInt);
        int i;
        // For example, 3 suggestions give i = 4: position 2 gets a 10dp gap, position 3 gets no
        // offset, and positions 0 and 1 each get the divider's intrinsic height.
        if (activity.suggestions == null)
            i = 1;
        else
            i = activity.suggestions.size() + 1;

        if (i - 2 == paramInt)
            paramRect.set(0, 0, 0, ImageLoader.dpToPx(10.0F));
        else if (i - 1 == paramInt)
            paramRect.set(0, 0, 0, 0);
        else
            paramRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public final void onDraw(Canvas paramCanvas, RecyclerView paramRecyclerView) {
        LogUtil.v("recyclerview - itemdecoration onDraw");
        // j is where normal dividers begin, the left padding plus 16dp; k is the right edge inside
        // the padding.
        int i = paramRecyclerView.getPaddingLeft();
        int j = ImageLoader.dpToPx(16.0F) + i;
        int k = paramRecyclerView.getWidth() - paramRecyclerView.getPaddingRight();
        int l = paramRecyclerView.getChildCount();
        // Same count as in getItemOffsets, so the positions that got special offsets get the
        // matching drawing.
        int n = activity.suggestions == null ? 1 : activity.suggestions.size() + 1;
        int i1 = 0;
        for (int i2 = i1; ; ++i2) {
            if (i2 >= l)
                return;
            
            View localView = paramRecyclerView.getChildAt(i2);
            RecyclerView.LayoutParams localLayoutParams = (RecyclerView.LayoutParams) localView.getLayoutParams();
            // Drawing starts at the child's bottom plus its bottom margin, which is the top of the
            // offset space below that item.
            int i3 = localView.getBottom() + localLayoutParams.bottomMargin;
            // The child's layout position is compared with the count. The loop index i2 only
            // counts views currently on screen, so it cannot be used for that.
            int p = paramRecyclerView.getChildLayoutPosition(localView);
            Drawable localDrawable = divider;
            // Second-to-last item: a full-width divider from x 0, then the left 16dp of the 10dp
            // gap painted transparent.
            if (n - 2 == p) {
                int i5 = i3 + ImageLoader.dpToPx(10.0F);
                localDrawable.setBounds(0, i3, k, i3 + localDrawable.getIntrinsicHeight());
                localDrawable.draw(paramCanvas);
                int i6 = ImageLoader.dpToPx(16.0F);
                Drawable localDrawable3 = transparentBackground;
                localDrawable3.setBounds(0, i3, i6, i5);
                localDrawable3.draw(paramCanvas);
                continue;
            }

            // The last item draws nothing, matching its zero offset.
            if (n - 1 == p)
                continue;

            // Other items get white filling the first 16dp from x 0, then the divider from the
            // inset j to k, both as tall as the divider.
            int i7 = i3 + localDrawable.getIntrinsicHeight();
            int i8 = ImageLoader.dpToPx(16.0F);
            Drawable localDrawable4 = whiteBackground;
            localDrawable4.setBounds(0, i3, i8, i7);
            localDrawable4.draw(paramCanvas);
            localDrawable.setBounds(j, i3, k, i7);
            localDrawable.draw(paramCanvas);
        }
    }
}
