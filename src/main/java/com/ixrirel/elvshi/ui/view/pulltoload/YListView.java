/*
 * Turns a list into a chat-style view that loads older entries when pulled down at the top. Touch
 * moves resize the header row, with the finger distance scaled down. Releasing past the refresh
 * height sets pullRefreshing, holds the header open and calls onRefresh. The owner ends the load
 * by clearing pullRefreshing and calling resetHeaderHeight(). It can also set selectionPosition so
 * the next layout pass scrolls back to the row being read. The list registers itself as its own
 * scroll listener and forwards both callbacks to scrollListener.
 */
package com.ixrirel.elvshi.ui.view.pulltoload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListViewHeader;

/**
 * Chat-style list: pulling down at the top loads older entries through the listener's onRefresh.
 * The owner ends the pull by clearing pullRefreshing and calling resetHeaderHeight(), and may set
 * selectionPosition/selectionOffset to keep the reading position after the older rows arrive.
 */
public class YListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Added in init as a non-selectable header, so it is always row 0; a pull only acts while that
     * row is first visible.
     */
    public XListViewHeader headerView;
    public XListView.IXListViewListener listViewListener;
    public AbsListView.OnScrollListener scrollListener;
    public boolean enablePullLoad = true;
    /**
     * Set on release past the refresh height and never cleared here, so pulls are ignored until
     * the owner resets it.
     */
    public boolean pullRefreshing;
    /**
     * -1 means no gesture is being tracked; the next event's raw Y becomes the base for deltaY.
     */
    public float lastY = -1;
    /** Row to select at the next layout, or -1. */
    public int selectionPosition = -1;
    /**
     * Pixel distance from the list's top, passed to setSelectionFromTop along with
     * selectionPosition.
     */
    public int selectionOffset;

    public YListView(Context context) {
        super(context);
        init(context);
    }

    public YListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // The override of setOnScrollListener only stores the outer listener, so the real
        // registration goes through super.
        super.setOnScrollListener(this);
        headerView = new XListViewHeader(context);
        addHeaderView(headerView, null, false);
    }

    public void setYListViewListener(XListView.IXListViewListener listener) {
        listViewListener = listener;
    }

    /** Turns pulling for older entries on or off (off once everything is loaded). */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        if (!enable) {
            headerView.setVisibleHeight(0);
        }
    }

    public int getHeaderHeight() {
        return headerView.getVisibleHeight();
    }

    public void resetHeaderHeight() {
        // Only collapses the header; pullRefreshing is left for the owner to clear.
        headerView.setState(XListViewHeader.STATE_NORMAL);
        headerView.setVisibleHeight(0);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        if (selectionPosition >= 0) {
            // Cleared before setSelectionFromTop, which lays the list out again; the selection is
            // thus applied once and not at every later layout.
            int position = selectionPosition;
            selectionPosition = -1;
            setSelectionFromTop(position, selectionOffset);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose DOWN was not seen here, so the first deltaY is 0 and not a jump
        // from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // An open header can also shrink when the finger moves back up; a closed one only
                // opens on a downward move.
                if (enablePullLoad && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    // Example: a 36 px downward move adds 36 / 1.8 = 20 px of header height; a
                    // negative total is clamped to 0 by setVisibleHeight.
                    int height = (int) (deltaY / XListView.OFFSET_RADIO) + headerView.getVisibleHeight();
                    headerView.setVisibleHeight(height);
                    headerView.setState(height > headerView.getRefreshHeight()
                            ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
                }
                break;
            default:
                // Any other action, such as UP or CANCEL, ends the gesture: the header either
                // locks at refresh height and loads, or collapses.
                lastY = -1;
                if (enablePullLoad && !pullRefreshing && getFirstVisiblePosition() == 0) {
                    if (headerView.getVisibleHeight() > headerView.getRefreshHeight()) {
                        pullRefreshing = true;
                        headerView.setState(XListViewHeader.STATE_REFRESHING);
                        // The header is held at exactly the refresh height while loading, however
                        // far past it the finger went.
                        headerView.setVisibleHeight(headerView.getRefreshHeight());
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    } else {
                        headerView.setVisibleHeight(0);
                    }
                }
                break;
        }
        // The superclass still handles every event, so the list scrolls normally alongside the
        // pull.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
