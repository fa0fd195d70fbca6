/*
 * Stand-in for BGASwipeBackLayout (the library is not served by any registry): wraps an activity's
 * window content (attachToActivity) so that dragging it to the right slides the screen away.
 * Let go past the threshold (a fraction of the width) the screen slides out and the delegate's
 * j() finishes the activity; short of it, the screen slides back. A shadow drawable can be drawn
 * along the left edge of the moving content.
 */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * In this stub a swipe can start only from an ACTION_DOWN within 20 dp of the left edge (unless
 * edge-only tracking is off) that does not land on a view for which g_2.c.handlesDragItself is
 * true. The layout claims the gesture once horizontal travel passes the touch slop and exceeds the
 * vertical travel, then moves the content with setTranslationX and settles it with a 200 ms
 * animation. With the default threshold 0.3 on a 1080 px wide layout, an ACTION_UP past 324 px
 * slides the content out, while ACTION_CANCEL always slides it back. isSliding stays true until
 * the settle animation ends.
 */
public class BGASwipeBackLayout extends FrameLayout {
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float threshold = 0.3f;
    private Drawable shadow;
    private a_2 delegate;

    private final int touchSlop;
    private final float edgeSize;
    private final float shadowWidth;
    private float downX;
    private float downY;
    private boolean tracking;
    private boolean sliding;

    public BGASwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        edgeSize = 20 * density;
        shadowWidth = 10 * density;
        setWillNotDraw(false);
    }

    /** Moves the activity's window content into this layout and puts the layout in its place. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null || content == this) {
            return;
        }
        decor.removeView(content);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(a_2 delegate) {
        this.delegate = delegate;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void setIsOnlyTrackingLeftEdge(boolean onlyLeftEdge) {
        onlyTrackingLeftEdge = onlyLeftEdge;
    }

    /** WeChat style moves the screen below along with the swipe; the stand-in does not. */
    public void setIsWeChatStyle(boolean weChatStyle) {
    }

    public void setShadowResId(int shadowResId) {
        shadow = shadowResId == 0 ? null : getContext().getResources().getDrawable(shadowResId, null);
        invalidate();
    }

    public void setIsNeedShowShadow(boolean show) {
        needShowShadow = show;
        invalidate();
    }

    public void setIsShadowAlphaGradient(boolean gradient) {
        shadowAlphaGradient = gradient;
    }

    public void setSwipeBackThreshold(float threshold) {
        if (threshold >= 0f && threshold <= 1f) {
            this.threshold = threshold;
        }
    }

    /** Whether the navigation bar lies over the content; the stand-in lays out alike either way. */
    public void setIsNavigationBarOverlap(boolean overlap) {
    }

    /** True while a swipe is moving or settling the screen (back presses then wait). */
    public boolean isSliding() {
        return sliding;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = (!onlyTrackingLeftEdge || downX <= edgeSize) && !startsOnDragView(this, downX, downY);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (tracking && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    sliding = true;
                    if (delegate != null) {
                        delegate.y();
                    }
                    return true;
                }
                return false;
            default:
                tracking = false;
                return false;
        }
    }

    private boolean startsOnDragView(ViewGroup group, float x, float y) {
        Rect hit = new Rect();
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            child.getHitRect(hit);
            if (hit.contains((int) x, (int) y)) {
                if (g_2.c.handlesDragItself(child)) {
                    return true;
                }
                if (child instanceof ViewGroup
                        && startsOnDragView((ViewGroup) child, x - child.getLeft(), y - child.getTop())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (!sliding || content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(Math.max(0f, ev.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                settle(content, ev.getActionMasked() == MotionEvent.ACTION_UP
                        && content.getTranslationX() > getWidth() * threshold);
                return true;
            default:
                return true;
        }
    }

    private void settle(View content, boolean out) {
        if (delegate != null) {
            if (out) {
                delegate.r();
            } else {
                delegate.l();
            }
        }
        content.animate().translationX(out ? getWidth() : 0f).setDuration(200)
                .setUpdateListener(animation -> invalidate())
                .withEndAction(() -> {
                    sliding = false;
                    if (out && delegate != null) {
                        delegate.j();
                    }
                    invalidate();
                }).start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View content = content();
        if (content == null || shadow == null || !needShowShadow) {
            return;
        }
        float left = content.getLeft() + content.getTranslationX();
        if (left <= 0f) {
            return;
        }
        shadow.setBounds((int) (left - shadowWidth), content.getTop(), (int) left, content.getBottom());
        shadow.setAlpha(shadowAlphaGradient ? (int) (255 * (1f - left / Math.max(1, getWidth()))) : 255);
        shadow.draw(canvas);
    }
}
