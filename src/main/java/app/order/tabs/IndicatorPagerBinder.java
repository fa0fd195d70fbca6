/*
 * Links a FixedIndicatorView and a ViewPager in both directions: the constructor makes the
 * indicator's tabs clickable and registers a SelectListenerHub wrapping this binder for tab
 * selection. It also adds a kind-0 PageChangeListener so pager scrolling moves the indicator.
 */
package app.order.tabs;

import androidx.viewpager.widget.ViewPager;

import com.ixrirel.elvshi.ui.view.indicator.FixedIndicatorView;

/**
 * 本类可以用来将*Indicator与ViewPager绑定在一起，方便联动.
 * <p/>
 */
public final class IndicatorPagerBinder {
	public final IndicatorNavigator indicator;
	public final ViewPager pager;

	public IndicatorPagerBinder(FixedIndicatorView indicator, ViewPager pager) {
		this.indicator = indicator;
		this.pager = pager;

		indicator.setItemClickable(true);
		indicator.setOnItemSelectListener(new SelectListenerHub(this));
		pager.addOnPageChangeListener(new PageChangeListener(this, 0));
	}
}
