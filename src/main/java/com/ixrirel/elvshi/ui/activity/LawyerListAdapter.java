/*
 * Adapter for the lawyer-picker list. It registers two row layouts keyed by item type, binds each
 * item's LawyerName into the row, and sets itself as the base adapter's module so that binding and
 * taps reach convert and onItemClick. Tapping a selectable firm returns it to the caller and
 * closes the screen.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.LawFirm;

import java.util.ArrayList;

import listadapter.MultiLayoutAdapter;
import listmodule.AdapterModule;

public final class LawyerListAdapter extends MultiLayoutAdapter implements AdapterModule {
    public final LoginLawyerListActivity_ activity;

    /**
     * Items in the list are cast to LawFirm in convert and onItemClick, so any other element type
     * throws ClassCastException.
     */
    public LawyerListAdapter(LoginLawyerListActivity_ activity1, ArrayList list) {
        super(list);
        activity = activity1;
        // item type 0: normal lawyer, item type 1: unavailable lawyer
        ((SparseIntArray) layouts.getValue()).put(0, R.layout.login_lawyer_list_nomal_item);
        ((SparseIntArray) layouts.getValue()).put(1, R.layout.login_lawyer_list_unable_item);
        // Without this assignment the base adapter has no module to call for convert and
        // onItemClick.
        module = this;
    }

    @Override
    public void convert(View row, Object item) {
        ((TextView) row.findViewById(R.id.text)).setText(((LawFirm) item).LawyerName);
    }

    /** A firm the account may enter (item type 0) goes back to the login screen as "LawFirm". */
    @Override
    public void onItemClick(View row, Object item) {
        LawFirm firm = (LawFirm) item;
        // Tapping a row of any type other than 0 does nothing, and the screen stays open.
        if (firm.getItemType() == 0) {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra("LawFirm", firm));
            activity.finish();
        }
    }
}
