package app.order.tabs;

import android.view.View;

/**
 * Restyles a tab view of a FixedIndicatorView while it becomes selected: progress runs from 0
 * (unselected) to 1 (selected).
 */
public interface TransitionEffect {
    void apply(float progress, View view);
}
