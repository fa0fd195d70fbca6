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

    public int getHeight(int tabHeight) {
        return height;
    }

    public int getWidth(int tabWidth) {
        return tabWidth;
    }
}
