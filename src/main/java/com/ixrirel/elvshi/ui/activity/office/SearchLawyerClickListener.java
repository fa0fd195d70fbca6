/*
 * Click handler for the lawyer search screen. Action 0 closes the screen. Any other action runs a
 * keyword search after clearing the shown results, or shows a toast when the keyword is empty.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

public final class SearchLawyerClickListener implements View.OnClickListener {
    public final int action;
    public final Office_searchLawyerActivity activity;


    public SearchLawyerClickListener(Office_searchLawyerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                // The keyword is assigned before the check, so an empty entry replaces the stored
                // keyword as well.
                if (TextUtils.isEmpty(activity.keyword = activity.keywordInput.getText().toString())) {
                    AppUtils.showToast(activity, "请输入检索条件");
                } else {
                    activity.dataList.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.hideKeyBord(v);
                    activity.loadData();
                }
                break;
        }
    }
}
