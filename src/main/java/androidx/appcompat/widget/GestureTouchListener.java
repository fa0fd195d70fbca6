package androidx.appcompat.widget;

import android.view.MotionEvent;
import android.view.View;

import com.ixrirel.elvshi.ui.view.TouchLinearLayout;

/**
 * The app's touch listener (not an AppCompat class): kind 3 feeds a TouchLinearLayout's own
 * touches to its gesture detector.
 */
public final class GestureTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public GestureTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
            default:
                return ((TouchLinearLayout) target).gestureDetector.onTouchEvent(event);
        }
    }
}
