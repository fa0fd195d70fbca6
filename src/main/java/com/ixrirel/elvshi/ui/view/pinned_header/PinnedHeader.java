/*
 * Does the pinned-header work for an ExpandableListView, driven by that list's measure, layout,
 * scroll, draw and touch hooks. The header view comes from the listener and is measured at the
 * list's width. refresh finds the first visible group, asks the listener to rebind the header when
 * that group changes, and shifts the header up as the next group's row meets it. draw paints the
 * header at its current top. onTouch claims a gesture that starts on the header and turns the
 * release into a group click or an expand/collapse toggle.
 */
package com.ixrirel.elvshi.ui.view.pinned_header;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import header.OnHeaderUpdateListener;

/**
 * The pinned group header shared by both pinned-header lists: it keeps the listener's header view
 * laid out at the top of the list, pushes it up when the next group arrives, and turns a tap on it
 * into a group click.
 */
public final class PinnedHeader {
    public final ExpandableListView list;
    public OnHeaderUpdateListener listener;
    public ExpandableListView.OnGroupClickListener groupClickListener;
    public View headerView;
    public int headerWidth;
    public int headerHeight;
    /**
     * The group whose header is shown, or -1 when there is none. -1 also forces the next refresh
     * to rebind the header.
     */
    public int firstGroup = -1;
    /**
     * Set by hide() and cleared by setListener. While it is set, both draw and touch skip the
     * header.
     */
    public boolean hidden;
    /**
     * Non-null while the current gesture began on the header.
     */
    public View touchTarget;

    public PinnedHeader(ExpandableListView list) {
        this.list = list;
    }

    public void setListener(OnHeaderUpdateListener listener) {
        this.listener = listener;
        if (listener == null) {
            headerView = null;
            headerWidth = headerHeight = 0;
            return;
        }
        headerView = listener.getPinnedHeader();
        // Gives the header row-style params when it has none of its own.
        if (headerView != null && headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        hidden = false;
        firstGroup = -1;
        // Triggers a new measure and layout pass so the new header gets sized and placed.
        list.requestLayout();
    }

    public void measure() {
        if (headerView == null) {
            return;
        }
        // The header is exactly as wide as the list, and its height is unbounded so it takes its
        // natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(list.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        headerView.measure(widthSpec, heightSpec);
        headerWidth = headerView.getMeasuredWidth();
        headerHeight = headerView.getMeasuredHeight();
    }

    public void layout() {
        if (headerView == null) {
            return;
        }
        headerView.layout(0, 0, headerWidth, headerHeight);
        refresh();
    }

    /** Recomputes the first visible group and moves the header accordingly. */
    public void refresh() {
        if (headerView == null || listener == null || list.getExpandableListAdapter() == null) {
            return;
        }
        int firstVisible = list.getFirstVisiblePosition();
        // Converts the flat position to a packed position. A NULL type means no group is at the
        // top, which becomes -1.
        long packed = list.getExpandableListPosition(firstVisible);
        int group = ExpandableListView.getPackedPositionGroup(packed);
        if (ExpandableListView.getPackedPositionType(packed) == ExpandableListView.PACKED_POSITION_TYPE_NULL) {
            group = -1;
        }
        // Rebinds only when the group changes. It then remeasures, because the new content may
        // have a different height.
        if (group != firstGroup) {
            firstGroup = group;
            listener.updatePinnedHeader(headerView, group);
            measure();
            headerView.layout(0, 0, headerWidth, headerHeight);
        }
        // The next group's row pushes the header up as it reaches the header's bottom edge.
        int nextGroupFlat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group + 1));
        int top = 0;
        // Only a visible row of the next group can push the header. Example: headerHeight 60 and
        // that row's top at 40 give top -20, so the header slides up 20 px.
        if (group >= 0 && nextGroupFlat - firstVisible >= 0 && nextGroupFlat - firstVisible < list.getChildCount()) {
            View next = list.getChildAt(nextGroupFlat - firstVisible);
            if (next != null && next.getTop() < headerHeight) {
                top = next.getTop() - headerHeight;
            }
        }
        headerView.layout(0, top, headerWidth, top + headerHeight);
        list.invalidate();
    }

    public void hide() {
        hidden = true;
        list.invalidate();
    }

    public void draw(Canvas canvas) {
        if (headerView == null || hidden || firstGroup < 0 || headerView.getVisibility() != View.VISIBLE) {
            return;
        }
        int save = canvas.save();
        // Translates by the header's top, which is 0 or negative, and clips to the header's size
        // so only the visible part is drawn.
        canvas.translate(0, headerView.getTop());
        canvas.clipRect(0, 0, headerWidth, headerHeight);
        headerView.draw(canvas);
        canvas.restoreToCount(save);
    }

    /** Returns true when the touch was on the header and has been handled here. */
    public boolean onTouch(MotionEvent ev) {
        if (headerView == null || hidden || firstGroup < 0 || headerView.getVisibility() != View.VISIBLE) {
            return false;
        }
        float y = ev.getY();
        // Only the vertical position is checked, since the header spans the list's full width.
        boolean inside = y >= headerView.getTop() && y <= headerView.getBottom();
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A DOWN outside the header is not claimed, so that gesture goes to the list.
            touchTarget = inside ? headerView : null;
            return inside;
        }
        if (touchTarget == null) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            touchTarget = null;
            if (inside) {
                int group = firstGroup;
                // The click listener may consume the tap. Otherwise the group toggles between
                // expanded and collapsed and is selected.
                boolean handled = groupClickListener != null
                        && groupClickListener.onGroupClick(list, headerView, group, list.getExpandableListAdapter().getGroupId(group));
                if (!handled) {
                    if (list.isGroupExpanded(group)) {
                        list.collapseGroup(group);
                    } else {
                        list.expandGroup(group);
                    }
                    list.setSelectedGroup(group);
                }
            }
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
            touchTarget = null;
        }
        // Every later event of a claimed gesture is consumed, so the list never sees it.
        return true;
    }
}
