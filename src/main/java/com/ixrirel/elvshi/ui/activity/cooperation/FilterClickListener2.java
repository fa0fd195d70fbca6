package com.ixrirel.elvshi.ui.activity.cooperation;

import android.view.View;

import com.ixrirel.elvshi.pojo.DiQu;

import dialog.ChoiceDialog;
import dialog.AddressPickerDialog;

/**
 * Handles clicks on the three filter labels of CooperationTaskFilterFragment. A type index chosen
 * at construction picks which dialog to open: the address picker or a ChoiceDialog over the case
 * types or sort orders.
 */
public final class FilterClickListener2 implements View.OnClickListener {

    public final int mFilterType;
    public final CooperationTaskFilterFragment owner;

    public FilterClickListener2(CooperationTaskFilterFragment fragment, int filterType) {
        this.mFilterType = filterType;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        DiQu[] addr;
        switch (this.mFilterType) {
            case 0:
                // The address label's tag, cast to DiQu[], seeds the picker; it is null if no tag
                // was set.
                addr = (DiQu[]) this.owner.addressView.getTag();
                AddressPickerDialog addrDialog = new AddressPickerDialog(owner.activity, addr, false);
                // The chosen address goes to CompanyListCallback for the owner.
                addrDialog.listener = new CompanyListCallback(owner);
                addrDialog.show();
                return;
            case 1:
                // The second argument, 0 for case types and 1 for sort orders, tells the pick
                // listener which filter to update.
                new ChoiceDialog(owner.activity, "请选择", owner.colsTypes, new YesNoOptionPickListener(owner, 0)).show();
                return;
            // Any index other than 0 or 1 opens the sort-order choice.
            default:
                new ChoiceDialog(owner.activity, "请选择", owner.orderTypes, new YesNoOptionPickListener(owner, 1)).show();
                return;
        }
    }
}
