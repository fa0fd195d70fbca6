package com.ixrirel.elvshi.ui.view.addresspickerlib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Two-level variant of AddressPickerView (province and city). Its rows are bound by
 * MultiTypeAdapter type 2; the district entry of its result stays null.
 */
public class AreaPickerView extends AddressPickerView {
    public AreaPickerView(Context context) {
        this(context, null);
    }

    public AreaPickerView(Context context, AttributeSet attrs) {
        super(context, attrs, 2, 2);
    }
}
