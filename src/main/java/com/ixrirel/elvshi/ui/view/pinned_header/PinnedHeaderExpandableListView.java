/*
 * Routes each list hook to one PinnedHeader: measuring and layout after the list's own, drawing
 * after the children so the header paints on top, and touch before the list. The view registers
 * itself as its own scroll listener. It refreshes the header on each scroll and then passes the
 * event on to the caller's listener.
 */
package com.ixrirel.elvshi.ui.view.pinned_header;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import header.OnHeaderUpdateListener;

/**
 * ExpandableListView whose current group header stays pinned at the top while its children scroll.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    public final PinnedHeader pinnedHeader = new PinnedHeader(this);
    public AbsListView.OnScrollListener scrollListener;

    public PinnedHeaderExpandableListView(Context context) {
        super(context);
        // Registers through super, because the overridden setter only stores the caller's
        // listener.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        pinnedHeader.setListener(listener);
    }

    /** Group clicks, including taps on the pinned header, go to this listener. */
    public void setGroupClickListener(OnGroupClickListener listener) {
        pinnedHeader.groupClickListener = listener;
        // The pinned header and the list share the listener, so a tap on the header and a tap on a
        // group row behave the same way.
        super.setOnGroupClickListener(listener);
    }

    /** Asks the listener to update the header again, e.g. after the data changed. */
    public void refreshHeader() {
        pinnedHeader.hidden = false;
        // -1 forces the listener to rebind the header even if the top group is unchanged.
        pinnedHeader.firstGroup = -1;
        pinnedHeader.refresh();
    }

    public void hideHeader() {
        pinnedHeader.hide();
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        // Stores the listener instead of replacing this view as the list's scroll listener, so
        // header tracking keeps running.
        scrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured after super.onMeasure so that the list's measured width is known.
        pinnedHeader.measure();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        pinnedHeader.layout();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the header covers the rows under it.
        pinnedHeader.draw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The header sees each touch first, and a gesture it claims never reaches the list.
        if (pinnedHeader.onTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // An empty list skips the header refresh.
        if (totalItemCount > 0) {
            pinnedHeader.refresh();
        }
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
