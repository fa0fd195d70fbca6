/*
 * Scrolls a content view with a load-more footer beneath it. Its only child is a vertical layout
 * holding the content at index 0 and the footer last. Scrolling down to the end, or tapping the
 * footer, calls onLoadMore. Further loads are blocked until pullLoading is cleared through
 * stopLoadMore() or setPullLoadEnable().
 */
package com.ixrirel.elvshi.ui.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * ScrollView whose content is followed by the load-more footer of XListView. Reaching the bottom
 * (or tapping the footer) starts loading; the owner clears pullLoading when the page is in.
 */
public class XScrollView extends ScrollView {
    public static final int SCROLL_DURATION = 400;

    /**
     * The scroll view's single child; the end-of-content check reads its height.
     */
    public final LinearLayout layout;
    public final XListViewFooter footerView;
    public XListView.IXListViewListener listViewListener;
    public boolean enablePullLoad;
    public boolean pullLoading;

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        footerView = new XListViewFooter(context);
        // Hidden until setPullLoadEnable(true), matching enablePullLoad's default of false.
        footerView.hide();
        footerView.setOnClickListener(v -> startLoadMore());
        layout.addView(footerView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Index -1 appends; super.addView attaches the one child layout directly.
        super.addView(layout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Puts the scrolled content above the footer. */
    public void setView(View content) {
        // More than one child means a content view already sits at index 0; it is replaced, and
        // the footer stays last.
        if (layout.getChildCount() > 1) {
            layout.removeViewAt(0);
        }
        layout.addView(content, 0);
    }

    public void setXListViewListener(XListView.IXListViewListener listener) {
        listViewListener = listener;
    }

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

    public void stopLoadMore() {
        // Resets the footer even when no load is running.
        pullLoading = false;
        footerView.setState(XListViewFooter.STATE_NORMAL);
    }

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

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Fires only on downward scrolls that reach the end. Example: a height of 800, a layout of
        // 2000 and t of 1200 give 2000 >= 2000, which starts a load. Later scrolls are blocked by
        // the pullLoading guard.
        if (t > oldt && t + getHeight() >= layout.getHeight()) {
            startLoadMore();
        }
    }
}
