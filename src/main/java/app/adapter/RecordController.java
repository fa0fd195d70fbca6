package app.adapter;

import android.view.LayoutInflater;

/** What a CaseListAdapter in mode 0 lists: a popup menu's entries, and the inflater for its rows. */
public class RecordController {
    public final PopupMenuItems menu;
    public final LayoutInflater inflater;

    public RecordController(PopupMenuItems menu, LayoutInflater inflater) {
        this.menu = menu;
        this.inflater = inflater;
    }
}
