/*
 * An index strip of "#" and A to Z that turns a vertical touch position into one of 27 letters. It
 * reports each new letter to the listener and shows it in an optional overlay TextView. onDraw
 * spaces the letters evenly down the height, and dispatchTouchEvent maps y onto the same 27 slots.
 */
package com.ixrirel.elvshi.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import sidebar.OnTouchingLetterChangedListener;

public class SideBar extends View {

    public static final String[] LETTERS = new String[]{"#",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    public OnTouchingLetterChangedListener touchingLetterListener;
    public final Paint paint = new Paint();
    public TextView overlayView;
    /**
     * -1 means no letter is active; it is reset on release so touching the same letter again is
     * reported.
     */
    public int lastIndex = -1;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        float y = motionEvent.getY();
        int lastIndex = this.lastIndex;
        OnTouchingLetterChangedListener citySelectListener = this.touchingLetterListener;
        // The slot is y as a fraction of the height times 27, truncated: with a 540 px height, y =
        // 100 gives 5, the letter "E". Indices outside 0..26, such as from a touch below the view,
        // are ignored.
        int height = (int) ((y / ((float) getHeight())) * ((float) LETTERS.length));
        // Action 1 is MotionEvent.ACTION_UP; every other action is treated as a press or drag.
        if (action != 1) {
            setBackgroundDrawable(new ColorDrawable(0x13161316));
            if (lastIndex != height && height >= 0 && height < LETTERS.length) {
                String[] strArr = LETTERS;
                if (citySelectListener != null) {
                    citySelectListener.onTouchingLetterChanged(strArr[height]);
                }
                TextView textView = this.overlayView;
                if (textView != null) {
                    textView.setText(strArr[height]);
                    textView.setVisibility(View.VISIBLE);
                }
                this.lastIndex = height;
                invalidate();
            }
        } else {
            setBackgroundDrawable(new ColorDrawable(0x0000000));
            this.lastIndex = -1;
            invalidate();
            TextView textView2 = this.overlayView;
            if (textView2 != null) {
                textView2.setVisibility(INVISIBLE);
            }
        }
        // Consuming every event keeps the later move and up events coming here.
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float f = 1.0f * ((float) height);
        // Spacing is the height less half a slot, divided by 27, and letter i's baseline is at (i
        // + 1) times it; 540 px gives about 19.6 px per letter.
        float length = (f - ((f / ((float) LETTERS.length)) / 2.0f)) / ((float) LETTERS.length);
        for (int i = 0; i < LETTERS.length; i++) {
            this.paint.setColor(Color.rgb(86, 86, 86));
            this.paint.setTypeface(Typeface.DEFAULT);
            this.paint.setAntiAlias(true);
            this.paint.setTextSize(23.0f);
            float measureText = this.paint.measureText(LETTERS[i]);
            canvas.drawText(LETTERS[i], (((float) (width / 2)) - (measureText / 2.0f)), (((float) i) * length) + length, this.paint);
            // Resetting clears the paint, so its settings are applied again for each letter.
            this.paint.reset();
        }
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener citySelectListener) {
        this.touchingLetterListener = citySelectListener;
    }

    public void setTextView(TextView textView) {
        this.overlayView = textView;
    }
}
