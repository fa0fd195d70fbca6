package gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.ui.view.TouchLinearLayout;

import touch.DrawerContainer;

/**
 * Gestures of a TouchLinearLayout: a horizontal swipe towards the start edge opens the container's
 * end drawer (gesture mode 1). Only that fling is claimed, so taps and vertical scrolls still
 * reach the children.
 */
public final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
    public static final int MIN_DISTANCE = 100;
    public static final int MIN_VELOCITY = 200;

    public final TouchLinearLayout layout;

    public TouchGestureListener(TouchLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null || layout.gestureMode != 1) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (-dx > MIN_DISTANCE && Math.abs(dx) > Math.abs(dy) && Math.abs(velocityX) > MIN_VELOCITY) {
            DrawerContainer container = layout.touchListener;
            if (container != null && container.getDrawerLayout() != null) {
                DrawerLayout drawer = container.getDrawerLayout();
                if (!drawer.isDrawerOpen(GravityCompat.END)) {
                    drawer.openDrawer(GravityCompat.END);
                }
                return true;
            }
        }
        return false;
    }
}
