package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

/**
 * Overflow menu popup: a ListPopupWindow shown at f. b() tells whether it is showing;
 * d(x, y, ...) shows it there, moved by x/y.
 */
public final class OverflowMenuPopup {
    public final ListPopupWindow a;
    public View f;

    public OverflowMenuPopup(Context context) {
        this.a = new ListPopupWindow(context);
    }

    public final boolean b() {
        return this.a.isShowing();
    }

    public final void d(int x, int y, boolean useOffsets, boolean showTitle) {
        this.a.setAnchorView(this.f);
        if (useOffsets) {
            this.a.setHorizontalOffset(x);
            this.a.setVerticalOffset(y);
        }
        this.a.show();
    }
}
