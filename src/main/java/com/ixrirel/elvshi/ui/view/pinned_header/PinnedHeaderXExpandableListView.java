/*
 * Adds a pinned group header on top of the pull-to-refresh expandable list. The list's measure,
 * layout, draw, touch and scroll hooks call the superclass and then forward to pinnedHeader, so
 * the header follows the list's own passes. Touch is the one exception: pinnedHeader sees each
 * event first and can consume it.
 */
package com.ixrirel.elvshi.ui.view.pinned_header;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import com.ixrirel.elvshi.ui.view.pulltorefresh.XExpandableListView;

import header.OnHeaderUpdateListener;

/**
 * XExpandableListView (pull to refresh, load more) with the pinned group header of
 * PinnedHeaderExpandableListView.
 */
public class PinnedHeaderXExpandableListView extends XExpandableListView {
    /**
     * Created together with this list. The five overridden view hooks below all forward to it.
     */
    public final PinnedHeader pinnedHeader = new PinnedHeader(this);

    public PinnedHeaderXExpandableListView(Context context) {
        super(context);
    }

    public PinnedHeaderXExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderXExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        pinnedHeader.setListener(listener);
    }

    public void setGroupClickListener(OnGroupClickListener listener) {
        // The same listener is stored on pinnedHeader and registered with the list, so both hold
        // one listener.
        pinnedHeader.groupClickListener = listener;
        super.setOnGroupClickListener(listener);
    }

    public void refreshHeader() {
        // hidden and firstGroup are set before refresh(), so the refresh runs with these reset
        // values and not the previous ones.
        pinnedHeader.hidden = false;
        pinnedHeader.firstGroup = -1;
        pinnedHeader.refresh();
    }

    public void hideHeader() {
        pinnedHeader.hide();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
        // Drawn after the children, so the header paints over the rows beneath it.
        pinnedHeader.draw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When pinnedHeader consumes the event, the list never sees it: no scrolling, and no pull
        // gesture handling.
        if (pinnedHeader.onTouch(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Refresh is skipped while the list has no rows. The superclass still runs, which stores
        // totalItemCount and calls any outer scroll listener.
        if (totalItemCount > 0) {
            pinnedHeader.refresh();
        }
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
