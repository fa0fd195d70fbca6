/*
 * Item click listener shared across list screens, with its branch chosen by the type code fixed in
 * the constructor. Each of the six branches reads a static field of a different activity class,
 * then writes the same debug line. Position, row id, view and adapter view are not used, so a
 * click has no effect beyond logging.
 */
package app.contacts.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.AllJobLogListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogListActivity;

/** onItemClick handlers of several list screens that only log the click. */
public final class ListItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Codes 0 to 4 have their own branches; every other value, including negatives, falls to the
     * default.
     */
    public final int type;

    public ListItemClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        switch (type) {
            case 0:
                String[] arrayOfString0 = ContactsSearchActivity.contactColumns;
                // Every branch logs this same text, so the log line cannot tell which screen was
                // clicked.
                LogUtil.d("onItemClick-----------------");
                break;
            case 1:
                int i1 = CustomerContactsListActivity.defaultMode;
                LogUtil.d("onItemClick-----------------");
                break;
            case 2:
                int i2 = LawFirmContactsListActivity.DEFAULT_FLAG;
                LogUtil.d("onItemClick-----------------");
                break;
            case 3:
                String[] arrayOfString1 = PublicContactsCategoryListActivity.CONTACT_COLUMNS;
                LogUtil.d("onItemClick-----------------");
                break;
            case 4:
                int i2_1 = AllJobLogListActivity.DEFAULT_GROUP_ID;
                LogUtil.d("onItemClick-----------------");
                break;
            default:
                // The default branch also covers any type code that no case names.
                int i3 = JobLogListActivity.NO_FILTER;
                LogUtil.d("onItemClick-----------------");
                break;
        }
    }
}
