package indicator;

import android.content.Context;

/**
 * The bar a FixedIndicatorView draws under its selected tab, sliding with the pager. Made from a
 * context and a colour it is a 3dp bar; made from two colours it also carries the unselected and
 * selected colours of a tab transition.
 */
public class IndicatorScrollBar {
    public int color;
    public int unselectedColor;
    public int height;
    /** Width of the bar, or 0 to span the whole tab. */
    public int width;

    public IndicatorScrollBar(Context context, int color) {
        this.color = color;
        this.unselectedColor = color;
        this.height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public IndicatorScrollBar(int unselectedColor, int selectedColor) {
        this.unselectedColor = unselectedColor;
        this.color = selectedColor;
        this.height = 6;
    }

    public int getHeight(int tabHeight) {
        return height;
    }

    public int getWidth(int tabWidth) {
        return width > 0 ? width : tabWidth;
    }

    /** The colour between unselected (0) and selected (1). */
    public int colorAt(float progress) {
        int a = blend(unselectedColor >>> 24, color >>> 24, progress);
        int r = blend((unselectedColor >> 16) & 0xff, (color >> 16) & 0xff, progress);
        int g = blend((unselectedColor >> 8) & 0xff, (color >> 8) & 0xff, progress);
        int b = blend(unselectedColor & 0xff, color & 0xff, progress);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int blend(int from, int to, float progress) {
        return (int) (from + (to - from) * progress);
    }
}
