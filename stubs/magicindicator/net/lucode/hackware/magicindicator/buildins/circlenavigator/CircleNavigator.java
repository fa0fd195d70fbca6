/*
 * Stand-in for MagicIndicator's CircleNavigator (the library is not served by any registry): one
 * hollow circle per page, centred in a row, and a filled circle at indicatorX for the current
 * page. The page listener moves indicatorX (following the drag when followTouch is set, else
 * jumping on selection); a tap on a circle is reported to the OnCircleClickListener.
 */
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import java.util.ArrayList;

/**
 * Unlike the library's CircleNavigator, this stub does not follow page scrolls itself, because its
 * IPagerNavigator has no page callbacks. Outside code moves indicatorX and currentIndex through
 * the public fields below, which the library keeps private.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    /** Centres of the circles, one per page, set at layout. */
    public final ArrayList<PointF> circlePoints = new ArrayList<>();
    /** x of the filled circle. */
    public float indicatorX;
    public int currentIndex;
    public boolean followTouch = true;
    /**
     * This field is never read in this stub. In the library, the navigator applies it itself while
     * following a page drag.
     */
    public Interpolator startInterpolator = new LinearInterpolator();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int circleCount;
    private int circleColor = Color.WHITE;
    private OnCircleClickListener circleClickListener;
    private float downX;
    private float downY;

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        paint.setStrokeWidth(density);
    }

    public void setCircleCount(int count) {
        circleCount = count;
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        preparePoints();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        preparePoints();
    }

    private void preparePoints() {
        circlePoints.clear();
        if (circleCount <= 0) {
            return;
        }
        float width = circleCount * 2 * radius + (circleCount - 1) * spacing;
        float x = (getWidth() - width) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            circlePoints.add(new PointF(x, y));
            x += 2 * radius + spacing;
        }
        indicatorX = circlePoints.get(Math.min(Math.max(currentIndex, 0), circleCount - 1)).x;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        for (PointF point : circlePoints) {
            canvas.drawCircle(point.x, point.y, radius, paint);
        }
        if (!circlePoints.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(indicatorX, circlePoints.get(0).y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The library checks a tap against the platform's scaled touch slop. This stub
                // instead allows one circle diameter plus spacing.
                float touchSlop = 2 * radius + spacing;
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    int nearest = -1;
                    float best = Float.MAX_VALUE;
                    for (int i = 0; i < circlePoints.size(); i++) {
                        float d = Math.abs(circlePoints.get(i).x - event.getX());
                        if (d < best) {
                            best = d;
                            nearest = i;
                        }
                    }
                    if (nearest >= 0) {
                        circleClickListener.onClick(nearest);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
