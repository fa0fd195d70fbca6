package com.ixrirel.elvshi.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView with a pull-down refresh header and a load-more footer. The footer loads the next page
 * when clicked, when pulled up, or (with auto load) when the last row scrolls into view. Callers
 * end a refresh with stopRefresh(); setPullLoadEnable also ends a running load.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    public static final int SCROLL_DURATION = 400;
    /** Drag distance is divided by this, so the header follows the finger at a slower rate. */
    public static final float OFFSET_RADIO = 1.8f;
    public static final int PULL_LOAD_MORE_DELTA = 50;

    /**
     * Receives the pull gestures of XListView and its relatives.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListViewHeader headerView;
    public XListViewFooter footerView;
    public IXListViewListener listViewListener;
    public AbsListView.OnScrollListener scrollListener;
    public boolean enablePullRefresh = true;
    public boolean enablePullLoad;
    public boolean enableAutoLoad;
    public boolean pullRefreshing;
    public boolean pullLoading;
    public boolean footerAdded;
    public float lastY = -1;
    private float pullUpDistance;
    public int totalItemCount;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        super.setOnScrollListener(this);
        headerView = new XListViewHeader(context);
        addHeaderView(headerView, null, false);
        footerView = new XListViewFooter(context);
        footerView.hide();
        footerView.setOnClickListener(v -> startLoadMore());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer goes in once, before the adapter, so it stays the last row.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        scrollListener = listener;
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        if (!enable) {
            headerView.setVisibleHeight(0);
        }
    }

    /**
     * Shows or hides the footer. Either way a running load ends here, so the list's owner calls
     * this once a page has arrived.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        pullLoading = false;
        footerView.setState(XListViewFooter.STATE_NORMAL);
        if (enable) {
            footerView.show();
        } else {
            footerView.hide();
        }
    }

    /** With auto load on, reaching the last row starts loading without a pull or click. */
    public void setAutoLoadEnable(boolean enable) {
        enableAutoLoad = enable;
    }

    public void stopRefresh() {
        if (pullRefreshing) {
            pullRefreshing = false;
        }
        headerView.setState(XListViewHeader.STATE_NORMAL);
        headerView.setVisibleHeight(0);
    }

    public void stopLoadMore() {
        if (pullLoading) {
            pullLoading = false;
            footerView.setState(XListViewFooter.STATE_NORMAL);
        }
    }

    public void setRefreshTime(String time) {
        headerView.setTime(time);
    }

    /** Starts loading the next page, unless loading is off or already running. */
    public void startLoadMore() {
        if (!enablePullLoad || pullLoading) {
            return;
        }
        pullLoading = true;
        footerView.setState(XListViewFooter.STATE_LOADING);
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    /** Shows the refreshing header and asks the listener for fresh data. */
    public void startRefresh() {
        if (pullRefreshing) {
            return;
        }
        pullRefreshing = true;
        headerView.setVisibleHeight(headerView.getRefreshHeight());
        headerView.setState(XListViewHeader.STATE_REFRESHING);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                pullUpDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
                    int height = (int) (deltaY / OFFSET_RADIO) + headerView.getVisibleHeight();
                    headerView.setVisibleHeight(height);
                    headerView.setState(height > headerView.getRefreshHeight()
                            ? XListViewHeader.STATE_READY : XListViewHeader.STATE_NORMAL);
                    setSelection(0);
                } else if (enablePullLoad && !pullLoading && getLastVisiblePosition() == getCount() - 1
                        && (pullUpDistance > 0 || deltaY < 0)) {
                    pullUpDistance = Math.max(0, pullUpDistance - deltaY);
                    footerView.setState(pullUpDistance > PULL_LOAD_MORE_DELTA
                            ? XListViewFooter.STATE_READY : XListViewFooter.STATE_NORMAL);
                }
                break;
            default:
                lastY = -1;
                pullUpDistance = 0;
                if (getFirstVisiblePosition() == 0 && enablePullRefresh && !pullRefreshing) {
                    if (headerView.getVisibleHeight() > headerView.getRefreshHeight()) {
                        startRefresh();
                    } else {
                        headerView.setVisibleHeight(0);
                    }
                }
                if (footerView.state == XListViewFooter.STATE_READY) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_IDLE && enableAutoLoad && getLastVisiblePosition() == totalItemCount - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
