/*
 * Stand-in for androidclipsquare's ClipSquareImageView (the library is not served by any
 * registry): an ImageView with a clip frame centred in it (a square, or the aspect set with
 * setAspectWidth/setAspectHeight), the area outside the frame dimmed. resetImage() scales the
 * image so that it just covers the frame, centred; dragging moves it and pinching zooms it, always
 * keeping the frame covered. getClipRect() is the frame in view pixels, so the picked part is
 * that rectangle of the view as drawn.
 */
package com.h3c.androidclipsquare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The clip frame is placed only once the view has a size: resetImage called before layout just
 * sets resetPending, and onSizeChanged calls it again then, or whenever the frame is still empty.
 * For a 1080×1920 view at density 3 the margin is 48 px, and a 1:1 frame is 984 px square at left
 * 48, top 468. Each drag or pinch goes through keepClipCovered. If the mapped image is narrower or
 * shorter than the frame, it first scales the image up about the frame centre, then shifts it so
 * that no frame edge is left uncovered.
 */
public class ClipSquareImageView extends ImageView {
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect clipRect = new Rect();
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final float margin;
    private int aspectWidth = 1;
    private int aspectHeight = 1;
    private boolean resetPending;
    private float lastX;
    private float lastY;

    public ClipSquareImageView(Context context) {
        this(context, null);
    }

    public ClipSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        float density = context.getResources().getDisplayMetrics().density;
        margin = 16 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(),
                        detector.getFocusY());
                keepClipCovered();
                return true;
            }
        });
    }

    public void setAspectWidth(int aspectWidth) {
        this.aspectWidth = Math.max(1, aspectWidth);
    }

    public void setAspectHeight(int aspectHeight) {
        this.aspectHeight = Math.max(1, aspectHeight);
    }

    /** The clip frame, in view pixels. */
    public Rect getClipRect() {
        return clipRect;
    }

    /** Places the clip frame and fits the current image to it (done after layout if not laid out). */
    public void resetImage() {
        if (getWidth() == 0 || getHeight() == 0) {
            resetPending = true;
            return;
        }
        resetPending = false;
        float maxWidth = getWidth() - 2 * margin;
        float maxHeight = getHeight() - 2 * margin;
        float frameWidth = Math.min(maxWidth, maxHeight * aspectWidth / aspectHeight);
        float frameHeight = frameWidth * aspectHeight / aspectWidth;
        int left = Math.round((getWidth() - frameWidth) / 2f);
        int top = Math.round((getHeight() - frameHeight) / 2f);
        clipRect.set(left, top, left + Math.round(frameWidth), top + Math.round(frameHeight));
        matrix.reset();
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            float scale = Math.max(clipRect.width() / dw, clipRect.height() / dh);
            matrix.postScale(scale, scale);
            matrix.postTranslate(clipRect.centerX() - dw * scale / 2f, clipRect.centerY() - dh * scale / 2f);
        }
        setImageMatrix(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (resetPending || clipRect.isEmpty()) {
            resetImage();
        }
    }

    private void keepClipCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(bounds);
        if (bounds.width() < clipRect.width() || bounds.height() < clipRect.height()) {
            float scale = Math.max(clipRect.width() / bounds.width(), clipRect.height() / bounds.height());
            matrix.postScale(scale, scale, clipRect.centerX(), clipRect.centerY());
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(bounds);
        }
        float dx = 0;
        float dy = 0;
        if (bounds.left > clipRect.left) {
            dx = clipRect.left - bounds.left;
        } else if (bounds.right < clipRect.right) {
            dx = clipRect.right - bounds.right;
        }
        if (bounds.top > clipRect.top) {
            dy = clipRect.top - bounds.top;
        } else if (bounds.bottom < clipRect.bottom) {
            dy = clipRect.bottom - bounds.bottom;
        }
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepClipCovered();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipRect.isEmpty()) {
            return;
        }
        canvas.drawRect(0, 0, getWidth(), clipRect.top, dimPaint);
        canvas.drawRect(0, clipRect.bottom, getWidth(), getHeight(), dimPaint);
        canvas.drawRect(0, clipRect.top, clipRect.left, clipRect.bottom, dimPaint);
        canvas.drawRect(clipRect.right, clipRect.top, getWidth(), clipRect.bottom, dimPaint);
        // Drawn just outside the frame, so the picked rectangle holds only the image.
        float half = borderPaint.getStrokeWidth() / 2f;
        canvas.drawRect(clipRect.left - half, clipRect.top - half, clipRect.right + half, clipRect.bottom + half,
                borderPaint);
    }
}
