/*
 * Keeps the province, city and district fields of CooperationPublishActivity in step with an area
 * picker and with a callback that gives the area by name. The chosen DiQu triple is stored as the
 * addressView tag, which records the current selection. onClear empties the three texts and drops
 * the tag, and a picker selection overwrites both. The name-based callback fills the fields only
 * while no selection is recorded, so it never replaces an existing pick.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import com.ixrirel.elvshi.pojo.DiQu;

import address.AddressPickerHelper;
import picker.AreaPickerCallback;
import app.util.misc.AreaDataCallback;

import java.util.List;

public final class CooperationPublishAreaListener
    implements AreaPickerCallback, AreaDataCallback {
    public final CooperationPublishActivity activity;
    
    public CooperationPublishAreaListener(CooperationPublishActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClear() {
        activity.provinceView.setText("");
        activity.cityView.setText("");
        activity.districtView.setText("");
        activity.addressView.setTag(null);
    }
    
    @Override
    public final void onAreaSelected(DiQu[] areas) {
        // The array must hold at least three entries, in the order province, city, district.
        activity.provinceView.setText(areas[0].text);
        activity.cityView.setText(areas[1].text);
        activity.districtView.setText(areas[2].text);
        
        activity.addressView.setTag(areas);
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void onAreaSelected(final String province, final String city, final String district) {
        // The callback can arrive after the activity has begun finishing; its views are then left
        // untouched.
        if (activity.isFinishing())
            return;
        
        if (activity.addressView.getTag() == null) {
            AddressPickerHelper addressPickerHelper = AddressPickerHelper.getInstance(activity);
            // Match province, city and district by name, falling back to empty entries
            DiQu[] selectAreas = {new DiQu(), new DiQu(), new DiQu()};
            for (DiQu area : (List<DiQu>) addressPickerHelper.provinces) {
                // The first entry whose text contains the given name wins, so a short name matches
                // a longer full name.
                if (area.text.contains(province)) {
                    selectAreas[0] = area;
                    break;
                }
            }
            // Cities are searched only under the matched province and districts only under the
            // matched city; unmatched levels keep their blank DiQu.
            DiQu[] cities = selectAreas[0].children;
            if (cities != null) {
                for (DiQu area : cities) {
                    if (area.text.contains(city)) {
                        selectAreas[1] = area;
                        break;
                    }
                }
                DiQu[] districts = selectAreas[1].children;
                if (districts != null) {
                    for (DiQu area : districts) {
                        if (area.text.contains(district)) {
                            selectAreas[2] = area;
                            break;
                        }
                    }
                }
            }
            // Partial matches are stored too, so later name-based callbacks are ignored until
            // onClear runs.
            activity.addressView.setTag(selectAreas);
            activity.provinceView.setText(selectAreas[0].text);
            activity.cityView.setText(selectAreas[1].text);
            activity.districtView.setText(selectAreas[2].text);
        }
    }
}
