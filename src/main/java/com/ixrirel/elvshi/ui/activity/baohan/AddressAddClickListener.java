/*
 * Routes clicks on the address-add screen by the action code fixed at construction: code 0 opens
 * an area picker seeded with the areas in the area field's tag and hands the result to
 * AreaSelectListener with code 6, while any other code runs form validation.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;

import callback.AreaSelectListener;
import com.ixrirel.elvshi.pojo.DiQu;
import dialog.AreaPickerDialog;

public final class AddressAddClickListener implements View.OnClickListener {

    public final AddressAddActivity_ activity;
    public final int action;

    public AddressAddClickListener(AddressAddActivity_ activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                DiQu[] qus = (DiQu[]) activity.area_value.getTag();
                AreaPickerDialog areaPickerBuilder = new AreaPickerDialog(activity, qus);
                areaPickerBuilder.areaSelectListener = new AreaSelectListener(activity, 6);
                areaPickerBuilder.show();
                break;
            default:
                activity.validator.validate();
                break;
        }
    }
}
