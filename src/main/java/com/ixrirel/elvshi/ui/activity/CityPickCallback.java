/*
 * Receives a chosen province, city and area, strips the characters 市 and 县 from the area name, and
 * shows it as the located city in the picker's list.
 */
package com.ixrirel.elvshi.ui.activity;

import app.util.misc.AreaDataCallback;

public final class CityPickCallback implements AreaDataCallback {
    public final CityPickerActivity activity;

    public CityPickCallback(CityPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAreaSelected(String province, String city, String area) {
        // Every occurrence is removed, not only a trailing one.
        String clean = area.contains("市") ? area.replace("市", "") : area;
        clean = clean.contains("县") ? clean.replace("县", "") : clean;
        // The state and the name are both set before notifyDataSetChanged, so the redraw shows
        // them together.
        activity.cityAdapter.locateState = 888;
        activity.cityAdapter.locatedCity = clean;
        activity.cityAdapter.notifyDataSetChanged();
    }
}
