/*
 * Item click listener for ContactsSearchActivity, with its mode fixed at construction. Both
 * branches put a keyword into the search field and call saveAndSearch. In the history branch, an
 * item id of -1 instead deletes every stored SearchHistory row and redraws the history.
 */
package app.contacts.ui;

import android.view.View;
import android.widget.AdapterView;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.dao.table.SearchHistory;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;

import java.sql.SQLException;

/**
 * Item clicks in ContactsSearchActivity: case 0 = hot keyword grid,
 * otherwise the search history list, whose id -1 item clears the history.
 */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final ContactsSearchActivity activity;
    public final int mode;

    public SearchItemClickListener(ContactsSearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        int mode = this.mode;
        ContactsSearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                // The position indexes pendingList directly, in the same order that
                // SearchListAdapter mode 0 lists it.
                activity.setSearchText((String) activity.pendingList.get(paramInt));
                activity.saveAndSearch();
                break;
            default:
                LogUtil.d("position:" + paramInt);
                if (paramLong == -1L) {
                    try {
                        // A delete builder with no where clause removes every row. A failure is
                        // only printed, and showHistory runs either way.
                        activity.dbHelper.searchHistoryDao.deleteBuilder().delete();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    activity.showHistory();
                } else {
                    // The position is shifted by one, so position 1 reads searchResults entry 0.
                    activity.setSearchText(((SearchHistory) activity.searchResults.get(paramInt - 1)).keyword);
                    activity.saveAndSearch();
                }
                break;
        }
    }
}
