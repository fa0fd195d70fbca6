package app.order.tabs;

/**
 * Marks the object a FixedIndicatorView reports tab selections to. The indicator's tab click
 * handler (ZhenChaClickListener2 action 6) reads the binder behind a SelectListenerHub and moves
 * its ViewPager.
 */
public interface IndicatorSelectListener {
}
