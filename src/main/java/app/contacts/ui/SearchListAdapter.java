/*
 * BaseAdapter over ContactsSearchActivity's data that reads the activity's lists on each call and
 * keeps no copy, so notifyDataSetChanged must follow any change to them. Mode 0 shows pendingList
 * strings in item_hot_keyword_grid, whose root view is cast to TextView. Every other mode shows
 * searchResults keywords in item_search_history_list, through the view with id text.
 */
package app.contacts.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.SearchHistory;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;

import app.util.AppUtils;

/**
 * Adapter of ContactsSearchActivity: case 0 = hot keyword grid,
 * otherwise the search history list.
 */
public final class SearchListAdapter extends BaseAdapter {
    public final ContactsSearchActivity activity;
    public final int mode;

    public SearchListAdapter(ContactsSearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        int mode = this.mode;
        int count = 0;
        ContactsSearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                // A null list yields a count of 0, and the same holds for searchResults below.
                if (activity.pendingList != null)
                    count = activity.pendingList.size();
        
                break;
            default:
                if (activity.searchResults != null)
                    count = activity.searchResults.size();
        }

        return count;
    }

    @Override
    public Object getItem(int paramInt) {
        int mode = this.mode;
        ContactsSearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Valid positions are those below getCount(), which is 0 while the list is null.
                Object obj = activity.pendingList.get(paramInt);
                return obj;
            default:
                Object obj2 = activity.searchResults.get(paramInt);
                return obj2;
        }
    }

    @Override
    public long getItemId(int paramInt) {
        // Every row from this adapter reports id 0, so an item id of -1 seen by a click listener
        // does not come from these rows.
        return 0L;
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        int mode = this.mode;
        ContactsSearchActivity activity = this.activity;
        switch (mode) {
            case 0:
                String str = (String) activity.pendingList.get(paramInt);
                View localCachedView = paramView;
                // A recycled convertView is reused as it is and only its text is replaced, so
                // inflation happens only when no view is passed in.
                if (localCachedView == null) {
                    localCachedView = View.inflate(activity, R.layout.item_hot_keyword_grid, null);
                }

                ((TextView) localCachedView).setText(str);
                return localCachedView;
            default:
                SearchHistory localSearchHistory = (SearchHistory) activity.searchResults.get(paramInt);
                View localCachedView2 = paramView;
                if (localCachedView2 == null) {
                    localCachedView2 = View.inflate(activity, R.layout.item_search_history_list, null);
                }

                ((TextView) AppUtils.findViewCached(localCachedView2, R.id.text)).setText(localSearchHistory.keyword);
                return localCachedView2;
        }
    }
}
