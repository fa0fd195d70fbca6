package indicator;

import android.content.Context;

/**
 * The bar a FixedIndicatorView draws under its selected tab, sliding with the pager: made from a
 * context and a colour it is a 3dp bar across the whole tab.
 */
public class IndicatorScrollBar {
    public int color;
    public int height;

    public IndicatorScrollBar(Context context, int color) {
        this.color = color;
        this.height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A 6px bar of the selected colour; the unselected colour is not kept. */
    public IndicatorScrollBar(int unselectedColor, int selectedColor) {
        this.color = selectedColor;
        this.height = 6;
    }

    public int getHeight(int tabHeight) {
        return height;
    }

    public int getWidth(int tabWidth) {
        return tabWidth;
    }
}
