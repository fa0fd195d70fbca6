/*
 * Opens the detail screen for a tapped row on AllBillListActivity_; both branches do the same
 * thing, so kind does not change the result.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.View;
import android.widget.AdapterView;

import com.ixrirel.elvshi.pojo.Bill;

public final class ListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    public final int kind;
    public final AllBillListActivity_ activity;

    public ListItemClickListener(AllBillListActivity_ activity1, int k)
    {
        kind = k;
        activity = activity1;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        switch (kind) {
        default:
            // The adapter item at the tapped position must be a Bill, or the cast throws.
            activity.openBillDetail((Bill)adapterview.getAdapter().getItem(i));
            break;

        case 0:
            activity.openBillDetail((Bill)adapterview.getAdapter().getItem(i));
            break;
        }
    }
}
