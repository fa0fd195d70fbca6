/*
 * Filters the city picker's list as the user types: each edit rebuilds a match list from the
 * activity's cities and then sets the full list, the result list and the empty view so that
 * exactly one of the three is visible.
 */
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ixrirel.elvshi.pojo.City;
import com.ixrirel.elvshi.ui.activity.CityPickerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Text watcher of CityPickerActivity's search field (type 3). An empty text shows the full city
 * list again; any other text lists the cities whose name or pinyin contains it, or the empty view
 * when none does.
 */
public final class CitySearchTextWatcher implements TextWatcher {
    public final Object target;
    public final int type;

    public CitySearchTextWatcher(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    /**
     * Only the final text matters, so the two earlier callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        CityPickerActivity activity = (CityPickerActivity) this.target;
        // Trimming makes text of only spaces count as empty, so it brings back the full list
        // instead of searching.
        String keyword = s.toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            activity.emptyView.setVisibility(View.GONE);
            activity.searchResultList.setVisibility(View.GONE);
            activity.allCityList.setVisibility(View.VISIBLE);
            return;
        }
        // Pinyin is lowercased on both sides with the root locale, so typing "BEI" matches a
        // pinyin "Beijing"; the name is compared as typed.
        String lower = keyword.toLowerCase(Locale.ROOT);
        List<City> result = new ArrayList<>();
        // With no city list loaded the result stays empty and the empty view is shown.
        if (activity.cities != null) {
            for (City city : activity.cities) {
                String name = city.getName();
                String pinyin = city.getPinyin();
                if ((name != null && name.contains(keyword))
                        || (pinyin != null && pinyin.toLowerCase(Locale.ROOT).contains(lower))) {
                    result.add(city);
                }
            }
        }
        // The full list is hidden for any non-empty keyword, whether or not anything matched.
        activity.allCityList.setVisibility(View.GONE);
        if (result.isEmpty()) {
            activity.searchResultList.setVisibility(View.GONE);
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
            activity.searchResultList.setVisibility(View.VISIBLE);
            // The adapter gets a new list on every edit; the earlier result is replaced, not
            // changed in place.
            activity.searchResultAdapter.items = result;
            activity.searchResultAdapter.notifyDataSetChanged();
        }
    }
}
