/*
 * Handles a tap on one row of a region list and writes the choice into the picker view held in the
 * adapter's act field. Mode 0 drives a three-level AddressPickerView (province, city, district),
 * and any other mode drives a two-level AreaPickerView (province, city). Choosing a non-final tier
 * clears the lower selections and their positions, restores their tab placeholders, moves to the
 * next tab and sets the confirm control to its normal color. Only a final-tier choice sets confirm
 * to the selected color.
 */
package app.ui.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.auth.MultiTypeAdapter;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AddressPickerView;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AreaPickerView;

public final class AddressPickClickListener implements View.OnClickListener {
    /**
     * 0 selects the AddressPickerView branch, and every other value uses AreaPickerView.
     */
    public final int mode;
    /**
     * Tier of the tapped row: 0 for province, 1 for city, 2 for district. A value outside 0 to 2
     * matches no inner case, and the click does nothing.
     */
    public final int level;
    /**
     * Held as a plain adapter and cast to MultiTypeAdapter on each click. Its act field must be
     * the picker view type that matches mode.
     */
    public final RecyclerView.Adapter picker;
    /**
     * Index into the picker's dataList at click time. It assumes dataList still holds the tier
     * that was shown when the row was bound.
     */
    public final int position;

    public AddressPickClickListener(final RecyclerView.Adapter picker, final int level, final int position, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.level = level;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                switch (level) {
                    case 0: {
                        // Example: tapping province row 3 selects dataList item 3, sets city and
                        // district to null with positions 0, restores both tab placeholders and
                        // selects tab 1, so the city list comes next.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AddressPickerView) mta.act).selectedProvince = (DiQu) ((AddressPickerView) mta.act).dataList.get(position);
                        ((AddressPickerView) mta.act).selectedCity = null;
                        ((AddressPickerView) mta.act).selectedDistrict = null;
                        ((AddressPickerView) mta.act).cityPosition = 0;
                        ((AddressPickerView) mta.act).districtPosition = 0;
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(1).setText(((AddressPickerView) mta.act).cityTabText);
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(2).setText(((AddressPickerView) mta.act).districtTabText);
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(0).setText(((AddressPickerView) mta.act).selectedProvince.getN());
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(1).select();
                        ((AddressPickerView) mta.act).confirmView.setTextColor(((AddressPickerView) mta.act).normalColor);
                        ((AddressPickerView) mta.act).provincePosition = position;
                        break;
                    }

                    case 1: {
                        // A new city keeps the province but drops any district, restoring the
                        // district tab placeholder before switching to tab 2.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AddressPickerView) mta.act).selectedCity = (DiQu) ((AddressPickerView) mta.act).dataList.get(position);
                        ((AddressPickerView) mta.act).selectedDistrict = null;
                        ((AddressPickerView) mta.act).districtPosition = 0;
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(2).setText(((AddressPickerView) mta.act).districtTabText);
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(1).setText(((AddressPickerView) mta.act).selectedCity.getN());
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(2).select();
                        ((AddressPickerView) mta.act).confirmView.setTextColor(((AddressPickerView) mta.act).normalColor);
                        ((AddressPickerView) mta.act).cityPosition = position;
                        break;
                    }

                    case 2: {
                        // Final tier: the district is stored, its name is shown on tab 2, and
                        // confirm turns to the selected color, signalling a complete address.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AddressPickerView) mta.act).selectedDistrict = (DiQu) ((AddressPickerView) mta.act).dataList.get(position);
                        ((AddressPickerView) mta.act).tabLayout.getTabAt(2).setText(((AddressPickerView) mta.act).selectedDistrict.getN());
                        // Refreshes the rows in place without changing tabs, so the user stays on
                        // the district list.
                        mta.notifyDataSetChanged();
                        ((AddressPickerView) mta.act).confirmView.setTextColor(((AddressPickerView) mta.act).selectedColor);
                        ((AddressPickerView) mta.act).districtPosition = position;
                        break;
                    }
                }

                break;
            }

            default: {
                switch (level) {
                    case 0: {
                        // The two-level picker resets only the city, because it has no district
                        // tier.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AreaPickerView) mta.act).selectedProvince = (DiQu) ((AreaPickerView) mta.act).dataList.get(position);
                        ((AreaPickerView) mta.act).selectedCity = null;
                        ((AreaPickerView) mta.act).cityPosition = 0;
                        ((AreaPickerView) mta.act).tabLayout.getTabAt(1).setText(((AreaPickerView) mta.act).cityTabText);
                        ((AreaPickerView) mta.act).tabLayout.getTabAt(0).setText(((AreaPickerView) mta.act).selectedProvince.getN());
                        ((AreaPickerView) mta.act).tabLayout.getTabAt(1).select();
                        ((AreaPickerView) mta.act).confirmView.setTextColor(((AreaPickerView) mta.act).normalColor);
                        ((AreaPickerView) mta.act).provincePosition = position;
                        break;
                    }

                    case 1: {
                        // City is the last tier here, so this case marks confirm as selected and
                        // refreshes the list instead of moving to another tab.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AreaPickerView) mta.act).selectedCity = (DiQu) ((AreaPickerView) mta.act).dataList.get(position);
                        ((AreaPickerView) mta.act).tabLayout.getTabAt(1).setText(((AreaPickerView) mta.act).selectedCity.getN());
                        ((AreaPickerView) mta.act).confirmView.setTextColor(((AreaPickerView) mta.act).selectedColor);
                        ((AreaPickerView) mta.act).cityPosition = position;
                        mta.notifyDataSetChanged();
                        break;
                    }

                    case 2: {
                        // Level 2 only refreshes the list and marks confirm as selected, without
                        // changing any selection or position.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        mta.notifyDataSetChanged();
                        ((AreaPickerView) mta.act).confirmView.setTextColor(((AreaPickerView) mta.act).selectedColor);
                        break;
                    }
                }

                break;
            }
        }
    }
}
