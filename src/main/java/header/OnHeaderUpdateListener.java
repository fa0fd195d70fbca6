package header;

import android.view.View;

/**
 * Supplies and refreshes the pinned group header of the pinned-header expandable lists.
 */
public interface OnHeaderUpdateListener {
    /** Called once to create the header view that stays pinned at the top of the list. */
    View getPinnedHeader();

    /** Called whenever the first visible group changes; -1 when no group is visible. */
    void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
}
