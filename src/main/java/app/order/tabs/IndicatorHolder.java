/*
 * Keeps one FixedIndicatorView reference in a final field that only the constructor sets.
 */
package app.order.tabs;

import com.ixrirel.elvshi.ui.view.indicator.FixedIndicatorView;

/**
 * 持有一个FixedIndicatorView.
 */
public final class IndicatorHolder {
    public final FixedIndicatorView indicator;

    public IndicatorHolder(FixedIndicatorView indicatorView) {
        this.indicator = indicatorView;
	}
}
