/*
 * Lays out one wrapper per adapter tab in a horizontal row and draws a bar (the slider) under the
 * selected tab. The tab widths depend on splitMethod. The selected index and the scroll fields
 * (scrollPosition, scrollOffset) drive two things: the transition effect applied to each tab's
 * view, and where dispatchDraw puts the bar. setAdapter rebuilds the row and reselects, selectTab
 * snaps to one tab, and applyScroll follows a page scroll in between. dispatchDraw places the bar
 * by interpolating between the tab at scrollPosition and the next one.
 */
package com.ixrirel.elvshi.ui.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaClickListener2;

import app.order.tabs.IndicatorNavigator;
import app.order.tabs.IndicatorSelectListener;
import app.order.tabs.TabAdapter;
import app.order.tabs.TransitionEffect;
import indicator.IndicatorScrollBar;

/**
 * A row of tabs that fills its width, with a bar (the slider) under the selected tab that follows
 * the pager while it scrolls. Tab views come from a TabAdapter; each sits in a wrapper whose tag
 * is its index, and clicks go through ZhenChaClickListener2 action 6.
 */
public class FixedIndicatorView extends LinearLayout implements IndicatorNavigator {
    /**
     * Split methods for tabLayoutParams. EQUALS gives every tab width 0 and weight 1, so all tabs
     * share the width equally. WEIGHT sizes each tab to its content and then shares the leftover
     * width by weight. WRAP sizes each tab to its content and adds no weight.
     */
    public static final int SPLITMETHOD_EQUALS = 0;
    public static final int SPLITMETHOD_WEIGHT = 1;
    public static final int SPLITMETHOD_WRAP = 2;

    public TabAdapter adapter;
    public IndicatorSelectListener onItemSelectListener;
    public TransitionEffect transitionEffect;
    public IndicatorScrollBar slider;
    public boolean itemClickable = true;
    public int splitMethod = SPLITMETHOD_EQUALS;
    /**
     * Index of the selected tab. setAdapter resets it to 0 when it is past the new tab count.
     */
    public int currentItem;
    /**
     * 0 means no page scroll is running. setCurrentItem and dispatchDraw both branch on it.
     */
    public int scrollState;
    /**
     * scrollPosition is the tab on the left and scrollOffset the fraction (0 to 1) toward the next
     * tab. dispatchDraw reads both to place the bar.
     */
    public int scrollPosition;
    public float scrollOffset;
    public final Paint sliderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // ViewGroups default to skipping their own drawing, and this clears that flag.
        setWillNotDraw(false);
    }

    @Override
    public void setItemClickable(boolean clickable) {
        itemClickable = clickable;
    }

    @Override
    public void setOnItemSelectListener(IndicatorSelectListener listener) {
        onItemSelectListener = listener;
    }

    public void setOnTransitionListener(TransitionEffect effect) {
        transitionEffect = effect;
        // Applies the new effect at once: the current tab gets progress 1 and every other tab gets
        // 0.
        applyScroll(currentItem, 0);
    }

    public void setScrollBar(IndicatorScrollBar scrollBar) {
        slider = scrollBar;
        invalidate();
    }

    public void setSplitMethod(int method) {
        splitMethod = method;
        // Gives the existing wrappers fresh params, so the new split method takes effect without
        // rebuilding the tabs.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    public final LinearLayout.LayoutParams tabLayoutParams() {
        switch (splitMethod) {
            case SPLITMETHOD_WRAP:
                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            case SPLITMETHOD_WEIGHT:
                return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            default:
                return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        }
    }

    @Override
    public void setAdapter(TabAdapter tabAdapter) {
        adapter = tabAdapter;
        // Drops the old wrappers before building the new ones. A null adapter leaves the row
        // empty.
        removeAllViews();
        if (tabAdapter == null) {
            return;
        }
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            FrameLayout wrapper = new FrameLayout(getContext());
            View tab = tabAdapter.getView(i, null);
            wrapper.addView(tab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The tag holds the tab index for the click listener.
            wrapper.setTag(i);
            wrapper.setOnClickListener(new ZhenChaClickListener2(this, 6));
            addView(wrapper, tabLayoutParams());
        }
        // Keeps the previous selection when it is still in range. For example, currentItem 4 with
        // a new adapter of 3 tabs becomes 0. With 0 tabs, selectTab(0) marks nothing.
        if (currentItem >= tabAdapter.getCount()) {
            currentItem = 0;
        }
        selectTab(currentItem);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean anim) {
        // An out-of-range index is ignored, and that includes every index while there are no tabs.
        if (item < 0 || item >= getChildCount()) {
            return;
        }
        currentItem = item;
        // Without a running page scroll the selection is applied at once.
        if (scrollState == 0) {
            selectTab(item);
        }
    }

    /** Marks one tab selected and moves the slider there. */
    public void selectTab(int item) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == item);
            // The effect receives the wrapper's first child, which is the view the adapter
            // returned.
            if (transitionEffect != null && tab instanceof ViewGroup && ((ViewGroup) tab).getChildCount() > 0) {
                transitionEffect.apply(i == item ? 1f : 0f, ((ViewGroup) tab).getChildAt(0));
            }
        }
        // Clears the scroll offset so the bar sits exactly under the selected tab.
        scrollPosition = item;
        scrollOffset = 0;
        invalidate();
    }

    /** Follows a page scroll: position is the page on the left, offset the fraction past it. */
    public void applyScroll(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        if (transitionEffect != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View tab = getChildAt(i);
                float progress = 0f;
                // Example: position 1 and offset 0.25 give tab 1 a progress of 0.75 and tab 2 a
                // progress of 0.25; every other tab gets 0.
                if (i == position) {
                    progress = 1f - offset;
                } else if (i == position + 1) {
                    progress = offset;
                }
                if (tab instanceof ViewGroup && ((ViewGroup) tab).getChildCount() > 0) {
                    transitionEffect.apply(progress, ((ViewGroup) tab).getChildAt(0));
                }
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (slider == null || getChildCount() == 0) {
            return;
        }
        // While a page scroll runs, the tab effects are reapplied from the stored position and
        // offset on each draw.
        if (scrollState != 0) {
            applyScrollColorsOnly();
        }
        // Clamps the position so it never points past the last tab.
        int position = Math.min(scrollPosition, getChildCount() - 1);
        View tab = getChildAt(position);
        float left = tab.getLeft();
        float tabWidth = tab.getWidth();
        // Moves the bar part of the way toward the next tab. Example: a tab at left 0 with width
        // 100 and the next at left 100 with width 140, at offset 0.5, give left 50 and width 120.
        if (scrollOffset > 0 && position + 1 < getChildCount()) {
            View next = getChildAt(position + 1);
            left += (next.getLeft() - tab.getLeft()) * scrollOffset;
            tabWidth += (next.getWidth() - tab.getWidth()) * scrollOffset;
        }
        // The slider chooses the bar size from the tab size, and the bar is centred. Example: a
        // bar width of 40 inside a width of 120 starting at 50 gives barLeft 90.
        int barWidth = slider.getWidth((int) tabWidth);
        int barHeight = slider.getHeight(tab.getHeight());
        float barLeft = left + (tabWidth - barWidth) / 2f;
        sliderPaint.setColor(slider.color);
        // The bar is drawn against the bottom edge, barHeight tall.
        canvas.drawRect(barLeft, getHeight() - barHeight, barLeft + barWidth, getHeight(), sliderPaint);
    }

    private void applyScrollColorsOnly() {
        if (transitionEffect == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // Uses the same progress rule as applyScroll: 1 - offset for the left tab, offset for
            // the next tab, and 0 for all others.
            float progress = i == scrollPosition ? 1f - scrollOffset : (i == scrollPosition + 1 ? scrollOffset : 0f);
            if (tab instanceof ViewGroup && ((ViewGroup) tab).getChildCount() > 0) {
                transitionEffect.apply(progress, ((ViewGroup) tab).getChildAt(0));
            }
        }
    }
}
