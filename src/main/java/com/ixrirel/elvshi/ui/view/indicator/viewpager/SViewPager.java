package com.ixrirel.elvshi.ui.view.indicator.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that tab clicks move with or without the scroll animation (smoothScroll).
 */
public class SViewPager extends ViewPager {
    public boolean smoothScroll;

    public SViewPager(Context context) {
        super(context);
    }

    public SViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
