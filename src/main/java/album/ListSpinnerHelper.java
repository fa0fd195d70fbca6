package album;

import android.widget.CursorAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * Drop-down list of photo albums: a ListPopupWindow showing the rows of a CursorAdapter.
 * zhencha.ZhenChaClickListener2 (its default action) sizes the popup to at most six rows and
 * shows it when the anchor is tapped.
 */
public final class ListSpinnerHelper {

    public final ListPopupWindow popupWindow;
    public final CursorAdapter adapter;

    public ListSpinnerHelper(ListPopupWindow popupWindow, CursorAdapter adapter) {
        this.popupWindow = popupWindow;
        this.adapter = adapter;
        popupWindow.setAdapter(adapter);
    }
}
