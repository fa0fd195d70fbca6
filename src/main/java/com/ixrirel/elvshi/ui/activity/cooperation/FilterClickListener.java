/*
 * Opens the filter dialog for one of CooperationLawyerFragment's filter labels, chosen by type.
 * Type 0 opens the area picker, type 1 the work-year choice and any other type the specialty
 * choice. Each dialog reports back through a listener that updates the fragment's filter and
 * reloads.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.view.View;

import com.ixrirel.elvshi.pojo.DiQu;

import dialog.ChoiceDialog;
import dialog.AddressPickerDialog;

public final class FilterClickListener implements View.OnClickListener {
    public final int type;
    public final CooperationLawyerFragment owner;

    public FilterClickListener(CooperationLawyerFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // The tag holds the DiQu array last stored by LawyerListCallback.onAreaSelected.
                // It is null initially and after onClear, and is passed to the dialog either way.
                DiQu[] tag = (DiQu[]) owner.addressText.getTag();

                AddressPickerDialog dialog = new AddressPickerDialog(owner.activity, tag, false);
                dialog.listener = new LawyerListCallback(owner);
                dialog.show();
                break;
            }
            case 1: {
                new ChoiceDialog(owner.activity, "请选择",
                        owner.workYearOptions, new YesNoPickListener
                                (owner, 1)).show();
                break;
            }
            default: {
                new ChoiceDialog(owner.activity, "请选择",
                        owner.specialtyOptions, new YesNoPickListener
                                (owner, 0)).show();
                break;
            }
        }
    }
}
