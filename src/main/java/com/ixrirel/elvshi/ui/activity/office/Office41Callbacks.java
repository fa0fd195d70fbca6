package com.ixrirel.elvshi.ui.activity.office;

import callback.IntCallback;
import callback.ValueConsumer;
import location.LocationHelper;
import util.MessageUtil;

/**
 * Routes callbacks to the activity. Picked numbers and text go to the case-number fields. A
 * permission result either starts location lookup or explains why it is needed.
 */
public final class Office41Callbacks implements IntCallback, ValueConsumer, r9.a_2 {
    public final Office41_3Activity activity;

    public Office41Callbacks(Office41_3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onIntValue(int value) {
        // Concatenating with "" turns the int into text for setText.
        activity.anh_1.setText("" + value);
    }

    @Override
    public final void onStringValue(String value) {
        activity.anh_3.setText(value);
    }

    @Override
    public final void accept(Object o) {
        // o must be a Boolean, because unboxing a null here throws.
        Boolean granted = (Boolean) o;
        if (granted) {
            LocationHelper.with(activity).requestLocation(activity.locationListener);
        } else {
            MessageUtil.show(activity, "需要获取您的位置信息，便于快速选择当前位置。");
        }
    }
}
