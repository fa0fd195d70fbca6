package com.ixrirel.elvshi.ui.view.loopview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner pager over an infinite adapter: it starts in the middle of the virtual range, so it can
 * be swiped either way, and advances by itself every playInterval ms while autoPlay is on.
 * Touching the pager holds the auto-advance until the finger lifts.
 */
public class LoopViewPager extends ViewPager {
    /** Shared by every banner pager; the hosting screen turns it off while paused. */
    public static boolean autoPlay = true;

    public int playInterval = 4000;
    public final Handler playHandler;

    public LoopViewPager(Context context) {
        this(context, null);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        playHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                playNext();
            }
        };
    }

    /** Sets the adapter and centres the current page so both directions have room. */
    public void setInfinateAdapter(PagerAdapter adapter) {
        setAdapter(adapter);
        int count = adapter.getCount();
        if (count > 2) {
            int middle = count / 2;
            setCurrentItem(middle, false);
        }
        playHandler.removeCallbacksAndMessages(null);
        if (autoPlay) {
            playHandler.sendEmptyMessageDelayed(0, playInterval);
        }
    }

    public final void playNext() {
        playHandler.removeCallbacksAndMessages(null);
        if (!autoPlay) {
            return;
        }
        PagerAdapter adapter = getAdapter();
        if (adapter != null && adapter.getCount() > 1) {
            setCurrentItem(getCurrentItem() + 1, true);
        }
        playHandler.sendEmptyMessageDelayed(0, playInterval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                playHandler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                playHandler.removeCallbacksAndMessages(null);
                if (autoPlay) {
                    playHandler.sendEmptyMessageDelayed(0, playInterval);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        playHandler.removeCallbacksAndMessages(null);
        if (autoPlay) {
            playHandler.sendEmptyMessageDelayed(0, playInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        playHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }
}
