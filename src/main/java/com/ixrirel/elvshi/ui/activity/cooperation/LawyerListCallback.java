/*
 * Connects LawyerListFragment's pull list and area picker to its paging and area filter. Refresh,
 * a cleared area and a newly picked area all call reload to start again at page 1. Load-more
 * advances page and requests the next page.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import com.ixrirel.elvshi.pojo.DiQu;

import picker.AreaPickerCallback;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

public final class LawyerListCallback implements XListView.IXListViewListener,
        AreaPickerCallback {
    public final LawyerListFragment owner;

    public LawyerListCallback(LawyerListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.reload();
    }

    @Override
    public void onLoadMore() {
        // While the progress indicator is up, the call is dropped and the page number stays the
        // same.
        if (owner.activity.isProgressShowing()) {
            return;
        }

        ++owner.page;
        owner.loadPage();
    }

    @Override
    public void onClear() {
        owner.addressText.setText("");
        owner.addressText.setTag(null);

        owner.provinceId = 0;
        owner.capitalId = 0;
        owner.cityId = 0;

        owner.reload();
    }

    @Override
    public void onAreaSelected(DiQu[] tag) {
        // Shows the deepest non-null level; for example {province, null, null} shows the province
        // text. With all entries null, the previous label text remains.
        for (int i = 2; i >= 0; --i) {
            DiQu diQu = tag[i];
            if (diQu != null) {
                owner.addressText.setText(diQu.text);
                break;
            }
        }
        owner.addressText.setTag(tag);

        // Each absent level becomes 0, the value loadPage sends for no filter at that level.
        owner.provinceId = tag[0] == null ? 0 : tag[0].id;
        owner.capitalId = tag[1] == null ? 0 : tag[1].id;
        owner.cityId = tag[2] == null ? 0 : tag[2].id;

        owner.reload();
    }
}
