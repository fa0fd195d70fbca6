/*
 * A LinearLayout that passes each intercepted touch event to a GestureDetector built on a
 * TouchGestureListener for this view. It installs a GestureTouchListener as its own touch listener
 * and holds a DrawerContainer set from outside.
 */
package com.ixrirel.elvshi.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.GestureTouchListener;

import touch.DrawerContainer;

import gesture.TouchGestureListener;

public class TouchLinearLayout extends LinearLayout {
    public final GestureDetector gestureDetector;
    public final int gestureMode;
    public DrawerContainer touchListener;

    public TouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TouchGestureListener gListener = new TouchGestureListener(this);

        gestureMode = 1;

        gestureDetector = new GestureDetector(context, gListener);

        setOnTouchListener(new GestureTouchListener(this, 3));
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);

        // Returning the detector's result takes the event from the children once the detector
        // reports it handled.
        return gestureDetector.onTouchEvent(ev);
    }

    public void setTouchListener(DrawerContainer touchListener) {
        this.touchListener = touchListener;
    }
}
