/*
 * Opens the detail view for a tapped bill row: the adapter item at the clicked position is cast to
 * Bill and passed to the activity's openDetail. Both values of kind lead to the same call.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.View;
import android.widget.AdapterView;

import com.ixrirel.elvshi.pojo.Bill;

public final class BillItemClickListener implements AdapterView.OnItemClickListener {
	
    public final MyBillListActivity_ activity;
    public final int kind;
    
    /**
     * The adapter's items must be Bill objects, or the cast throws a ClassCastException.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {if(kind == 0) activity.openDetail((Bill)parent.getAdapter().getItem(position));else activity.openDetail((Bill)parent.getAdapter().getItem(position));}
    
    public BillItemClickListener(MyBillListActivity_ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
