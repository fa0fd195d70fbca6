/*
 * Maps animation progress t through (t-1)^5+1, so motion starts fast and settles slowly; t=0.5
 * gives 0.96875.
 */
package app.order.tabs;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out curve: (t - 1)^5 + 1.
 */
public final class EaseOutQuintInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float t) {
        t = t - 1.0f;
        return (t * t * t * t * t + 1.0f);
    }
}
