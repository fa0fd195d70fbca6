package host;

/**
 * Marks a screen that shows a page indicator over its pager.
 */
public interface IndicatorHost {
}
