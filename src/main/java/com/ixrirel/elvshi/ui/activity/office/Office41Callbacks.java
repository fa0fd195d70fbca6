/*
 * Routes picker and permission callbacks into Office41_3Activity. A picked number or text is
 * written into a case-number field, and a permission result either starts a location request or
 * explains in a toast why the location is needed.
 */
package com.ixrirel.elvshi.ui.activity.office;

import picker.OnNumberPickedListener;
import picker.OnTextPickedListener;
import location.LocationRequester;
import app.util.AppUtils;

public final class Office41Callbacks implements OnNumberPickedListener, OnTextPickedListener, functions.Consumer {
    public final Office41_3Activity activity;

    public Office41Callbacks(Office41_3Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNumberPicked(int value) {
        // The number is shown as its decimal string, e.g. 7 becomes "7".
        activity.anh_1.setText("" + value);
    }

    @Override
    public final void onTextPicked(String value) {
        activity.anh_3.setText(value);
    }

    @Override
    public final void accept(Object o) {
        // The argument must be a non-null Boolean; null would throw while unboxing.
        Boolean granted = (Boolean) o;
        if (granted) {
            LocationRequester.with(activity).request(activity.locationListener);
        } else {
            AppUtils.showToast(activity, "需要获取您的位置信息，便于快速选择当前位置。");
        }
    }
}
