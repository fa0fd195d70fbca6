/*
 * Bridges two city-picker events to its host activity. A sidebar letter touch scrolls the city
 * list to that letter's stored position, and a location-permission result either starts a location
 * request or shows a toast saying why location is wanted.
 */
package com.ixrirel.elvshi.ui.activity;

import sidebar.OnTouchingLetterChangedListener;
import functions.Consumer;
import location.LocationRequester;
import app.util.AppUtils;

public final class CityPickerCallback implements Consumer, OnTouchingLetterChangedListener {

    public final CityPickerActivity activity;

    public CityPickerCallback(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTouchingLetterChanged(String name) {
        CityPickerActivity host = this.activity;

        // A letter with no entry in letterIndex becomes -1 rather than a real list position.
        Integer idx = (Integer) host.cityAdapter.letterIndex.get(name);
        int position = idx == null ? -1 : idx.intValue();

        host.allCityList.setSelection(position);// 滚动到相应的城市
    }

    @Override
    public final void accept(Object o) {
        // Expects a non-null Boolean; any other value fails on the cast or the unboxing.
        boolean granted = (Boolean) o;
        CityPickerActivity host = this.activity;

        if (granted) {//权限已开启
            LocationRequester
                    .with(host)
                    .request(host.sideBarListener);// 获取地理位置
        } else {
            AppUtils.showToast(host, "需要获取您的位置信息，便于快速选择当前位置。");
        }
    }
}
