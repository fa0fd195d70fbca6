package com.ixrirel.elvshi.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import widget.ViewCallback;

/**
 * Search box whose hint and search glyph sit centred while it is empty and unfocused, and move to
 * the start once the user types. The keyboard's search (or enter) key is reported to the search
 * listener.
 */
public class IconCenterEditText extends EditText {
    public ViewCallback searchListener;
    public final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IconCenterEditText(Context context) {
        this(context, null);
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IconCenterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        iconPaint.setColor(0xff999999);
        // Room at the left for the glyph drawn in onDraw.
        setPadding(getPaddingLeft() + (int) (getTextSize() * 1.6f), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        updateGravity();
        setOnEditorActionListener((v, actionId, event) -> {
            boolean search = actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            if (search && searchListener != null) {
                searchListener.onViewClick(this);
                return true;
            }
            return false;
        });
    }

    public void setOnSearchClickListener(ViewCallback listener) {
        searchListener = listener;
    }

    public final boolean isCentered() {
        return !isFocused() && length() == 0;
    }

    /** Centres the hint while the box is empty and unfocused; typed text starts at the left. */
    public final void updateGravity() {
        int gravity = isCentered() ? Gravity.CENTER : (Gravity.START | Gravity.CENTER_VERTICAL);
        if (getGravity() != gravity) {
            setGravity(gravity);
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateGravity();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (iconPaint != null) {
            updateGravity();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A magnifier in the left padding: a circle and a short handle.
        float size = getTextSize() * 0.9f;
        float left = getScrollX() + (getCompoundPaddingLeft() - size) / 2f;
        float top = getScrollY() + (getHeight() - size) / 2f;
        float r = size * 0.35f;
        float cx = left + r;
        float cy = top + r;
        canvas.drawCircle(cx, cy, r, iconPaint);
        canvas.drawLine(cx + r * 0.7f, cy + r * 0.7f, left + size, top + size, iconPaint);
    }
}
