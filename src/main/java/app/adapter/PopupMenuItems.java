package app.adapter;

import java.util.ArrayList;

/** The entries of a popup menu, the ones now shown, and the one opened as a sub-list (if any). */
public class PopupMenuItems {
    public final ArrayList<Record> items = new ArrayList<>();
    public final ArrayList<Record> visibleItems = new ArrayList<>();
    public Record selectedItem;

    public void refreshVisibleItems() {
        visibleItems.clear();
        for (Record record : items) {
            if (record.visible) {
                visibleItems.add(record);
            }
        }
    }
}
