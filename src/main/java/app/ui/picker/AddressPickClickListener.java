package app.ui.picker;

import android.view.View;

import androidx.recyclerview.widget.o0_2;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.auth.MultiTypeAdapter;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AddressPickerView;
import com.ixrirel.elvshi.ui.view.addresspickerlib.AreaPickerView;

/**
 * Row click for the address pickers. Mode 0 drives the three-level AddressPickerView and any other
 * mode the two-level AreaPickerView. position indexes the source's currentList and must be in
 * range.
 */
public final class AddressPickClickListener implements View.OnClickListener {
    public final int mode;
    public final int level;
    public final o0_2 picker;
    public final int position;

    public AddressPickClickListener(final o0_2 picker, final int level, final int position, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.level = level;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // Levels outside 0 to 2 do nothing.
                switch (level) {
                    case 0: {
                        // Picking a province invalidates lower choices. City and district are
                        // cleared, their positions reset to 0 and their tabs get placeholder text.
                        // Confirm stays in normalColor until a district is chosen.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AddressPickerView) mta.source).selectedProvince = (DiQu) ((AddressPickerView) mta.source).currentList.get(position);
                        ((AddressPickerView) mta.source).selectedCity = null;
                        ((AddressPickerView) mta.source).selectedDistrict = null;
                        ((AddressPickerView) mta.source).cityPosition = 0;
                        ((AddressPickerView) mta.source).districtPosition = 0;
                        ((AddressPickerView) mta.source).tabLayout.i(1).b(((AddressPickerView) mta.source).cityTabText);
                        ((AddressPickerView) mta.source).tabLayout.i(2).b(((AddressPickerView) mta.source).districtTabText);
                        ((AddressPickerView) mta.source).tabLayout.i(0).b(((AddressPickerView) mta.source).selectedProvince.getN());
                        ((AddressPickerView) mta.source).tabLayout.i(1).a();
                        ((AddressPickerView) mta.source).confirmView.setTextColor(((AddressPickerView) mta.source).normalColor);
                        ((AddressPickerView) mta.source).provincePosition = position;
                        break;
                    }

                    case 1: {
                        // Picking a city clears only the district. The province choice is kept.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AddressPickerView) mta.source).selectedCity = (DiQu) ((AddressPickerView) mta.source).currentList.get(position);
                        ((AddressPickerView) mta.source).selectedDistrict = null;
                        ((AddressPickerView) mta.source).districtPosition = 0;
                        ((AddressPickerView) mta.source).tabLayout.i(2).b(((AddressPickerView) mta.source).districtTabText);
                        ((AddressPickerView) mta.source).tabLayout.i(1).b(((AddressPickerView) mta.source).selectedCity.getN());
                        ((AddressPickerView) mta.source).tabLayout.i(2).a();
                        ((AddressPickerView) mta.source).confirmView.setTextColor(((AddressPickerView) mta.source).normalColor);
                        ((AddressPickerView) mta.source).cityPosition = position;
                        break;
                    }

                    case 2: {
                        // The district completes the address, so confirm switches to
                        // selectedColor.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AddressPickerView) mta.source).selectedDistrict = (DiQu) ((AddressPickerView) mta.source).currentList.get(position);
                        ((AddressPickerView) mta.source).tabLayout.i(2).b(((AddressPickerView) mta.source).selectedDistrict.getN());
                        mta.d();
                        ((AddressPickerView) mta.source).confirmView.setTextColor(((AddressPickerView) mta.source).selectedColor);
                        ((AddressPickerView) mta.source).districtPosition = position;
                        break;
                    }
                }

                break;
            }

            default: {
                switch (level) {
                    case 0: {
                        // AreaPickerView has no district level, so a province pick clears only the
                        // city.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AreaPickerView) mta.source).selectedProvince = (DiQu) ((AreaPickerView) mta.source).currentList.get(position);
                        ((AreaPickerView) mta.source).selectedCity = null;
                        ((AreaPickerView) mta.source).cityPosition = 0;
                        ((AreaPickerView) mta.source).tabLayout.i(1).b(((AreaPickerView) mta.source).cityTabText);
                        ((AreaPickerView) mta.source).tabLayout.i(0).b(((AreaPickerView) mta.source).selectedProvince.getN());
                        ((AreaPickerView) mta.source).tabLayout.i(1).a();
                        ((AreaPickerView) mta.source).confirmView.setTextColor(((AreaPickerView) mta.source).normalColor);
                        ((AreaPickerView) mta.source).provincePosition = position;
                        break;
                    }

                    case 1: {
                        // Here the city completes the area, so confirm switches to selectedColor.
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        ((AreaPickerView) mta.source).selectedCity = (DiQu) ((AreaPickerView) mta.source).currentList.get(position);
                        ((AreaPickerView) mta.source).tabLayout.i(1).b(((AreaPickerView) mta.source).selectedCity.getN());
                        ((AreaPickerView) mta.source).confirmView.setTextColor(((AreaPickerView) mta.source).selectedColor);
                        ((AreaPickerView) mta.source).cityPosition = position;
                        mta.d();
                        break;
                    }

                    case 2: {
                        MultiTypeAdapter mta = (MultiTypeAdapter) picker;
                        // Level 2 stores no selection. It only calls d() and marks confirm as
                        // selected.
                        mta.d();
                        ((AreaPickerView) mta.source).confirmView.setTextColor(((AreaPickerView) mta.source).selectedColor);
                        break;
                    }
                }

                break;
            }
        }
    }
}
