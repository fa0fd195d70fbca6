package com.ixrirel.elvshi.ui.activity;

import android.util.SparseIntArray;

import com.ixrirel.elvshi.R;

import java.util.ArrayList;

import listadapter.MultiLayoutAdapter;
import listmodule.AdapterModule;

/**
 * Each item is drawn with the layout registered for its item type, 0 or 1.
 */
public final class LawyerListAdapter extends MultiLayoutAdapter implements AdapterModule {
    public final LoginLawyerListActivity_ activity;

    public LawyerListAdapter(LoginLawyerListActivity_ activity1, ArrayList list) {
        super(list);
        activity = activity1;
        // item type 0: normal lawyer, item type 1: unavailable lawyer
        ((SparseIntArray) layouts.getValue()).put(0, R.layout.login_lawyer_list_nomal_item);
        ((SparseIntArray) layouts.getValue()).put(1, R.layout.login_lawyer_list_unable_item);
        // The adapter serves as its own module.
        module = this;
    }
}
