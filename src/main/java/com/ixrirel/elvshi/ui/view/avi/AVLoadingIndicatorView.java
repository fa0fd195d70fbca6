package com.ixrirel.elvshi.ui.view.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: a rotating arc. Owners show it with a delay (delayedShow) and keep it up for a
 * minimum time (delayedHide), using startTime, dismissed, postedShow and postedHide to track that.
 */
public class AVLoadingIndicatorView extends View {
    public static final int MIN_SHOW_TIME = 500;
    public static final int MIN_DELAY = 500;

    /** When the indicator became visible, or -1 while it has not been shown. */
    public long startTime = -1;
    public boolean postedHide;
    public boolean postedShow;
    public boolean dismissed;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public final Runnable delayedHide = () -> {
        postedHide = false;
        startTime = -1;
        setVisibility(GONE);
    };

    public final Runnable delayedShow = () -> {
        postedShow = false;
        if (!dismissed) {
            startTime = System.currentTimeMillis();
            setVisibility(VISIBLE);
        }
    };

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xff3f8ef5);
    }

    /** Shows the indicator after MIN_DELAY, unless hide() comes first. */
    public void show() {
        startTime = -1;
        dismissed = false;
        removeCallbacks(delayedHide);
        postedHide = false;
        if (!postedShow) {
            postDelayed(delayedShow, MIN_DELAY);
            postedShow = true;
        }
    }

    /** Hides the indicator, keeping it on screen for at least MIN_SHOW_TIME once shown. */
    public void hide() {
        dismissed = true;
        removeCallbacks(delayedShow);
        postedShow = false;
        long diff = System.currentTimeMillis() - startTime;
        if (diff >= MIN_SHOW_TIME || startTime == -1) {
            setVisibility(GONE);
        } else if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME - diff);
            postedHide = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
        postedHide = false;
        postedShow = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        // One turn per second.
        float start = (SystemClock.uptimeMillis() % 1000L) * 0.36f;
        canvas.drawArc(oval, start, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
