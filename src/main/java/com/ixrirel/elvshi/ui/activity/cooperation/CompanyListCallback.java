/*
 * Turns pull-list and area-picker events into paging and area-filter changes on a
 * CooperationTaskListFragment. Refresh, clearing the area and picking a new area all restart the
 * list through reload, while load-more advances the page counter and searches again.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import com.ixrirel.elvshi.pojo.DiQu;

import picker.AreaPickerCallback;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

public final class CompanyListCallback implements XListView.IXListViewListener,
        AreaPickerCallback {
    public final CooperationTaskListFragment owner;

    public CompanyListCallback(CooperationTaskListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.reload();
    }

    @Override
    public void onLoadMore() {
        // Returns without touching the page counter while the activity's progress indicator is
        // showing, so one load cannot advance the page twice.
        if (owner.activity.isProgressShowing()) {
            return;
        }

        ++owner.page;
        owner.search();
    }

    @Override
    public void onClear() {
        owner.addressView.setText("");
        owner.addressView.setTag(null);

        owner.provinceId = 0;
        owner.capitalId = 0;
        owner.cityId = 0;

        owner.reload();
    }

    @Override
    public void onAreaSelected(DiQu[] tag) {
        // Labels the view with the most specific level chosen by scanning from index 2 down to 0
        // and taking the first non-null entry; for example {province, city, null} shows the city
        // text. If all three are null, the old text stays.
        for (int i = 2; i >= 0; --i) {
            DiQu diQu = tag[i];
            if (diQu != null) {
                owner.addressView.setText(diQu.text);
                break;
            }
        }
        owner.addressView.setTag(tag);

        // A missing level maps to id 0, the same value onClear writes to mean no area filter.
        owner.provinceId = tag[0] == null ? 0 : tag[0].id;
        owner.capitalId = tag[1] == null ? 0 : tag[1].id;
        owner.cityId = tag[2] == null ? 0 : tag[2].id;

        owner.reload();
    }
}
