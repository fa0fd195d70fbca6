/*
 * Routes three callbacks into Office41_2Activity. A picked number is written to anh_1 as text, and
 * a picked string is written to anh_3. A Boolean passed to accept either starts a location request
 * with the activity's locationListener or, when false, shows a toast saying location is needed to
 * pick the current place quickly.
 */
package com.ixrirel.elvshi.ui.activity.office;

import location.LocationRequester;
import picker.OnNumberPickedListener;
import picker.OnTextPickedListener;
import app.util.AppUtils;

public final class OfficeLocationCallback implements OnNumberPickedListener, OnTextPickedListener, functions.Consumer {
    public final Office41_2Activity activity;

    public OfficeLocationCallback(Office41_2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNumberPicked(int p) {
        activity.anh_1.setText(p + "");
    }

    @Override
    public void accept(Object value) {
        // Unboxing a null value here would throw, so callers must pass a non-null Boolean.
        final Boolean enabled = (Boolean) value;
        if (enabled) {
            LocationRequester.with(activity).request(activity.locationListener);
        } else {
            AppUtils.showToast(activity, "需要获取您的位置信息，便于快速选择当前位置。");
        }
    }

    @Override
    public void onTextPicked(String ver) {
        activity.anh_3.setText(ver);
    }
}
