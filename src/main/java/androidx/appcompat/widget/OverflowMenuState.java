package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * State of an overflow menu button, as android.support.v4.media.PostedCallbackRunnable (code 1) uses it when the
 * posted opening runs: d the menu items, i the menu view the popup is anchored to, u the overflow
 * popup once shown, w the pending opening (cleared when it has run).
 */
public final class OverflowMenuState {
    public MenuBuilder d;
    public Object i;
    public OverflowMenuPopup u;
    public Object w;
}
