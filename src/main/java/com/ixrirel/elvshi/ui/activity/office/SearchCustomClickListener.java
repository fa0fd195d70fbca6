/*
 * One click handler for the customer search screen, with action choosing the behaviour. 0 closes
 * the screen, 1 opens the search-type chooser, and 2 runs a keyword search. Any other value opens
 * the add-customer screen prefilled with the typed text.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.callbacks.DialogClickHandler;
import app.util.AppUtils;
import dialog.ChoiceDialog;

public final class SearchCustomClickListener implements View.OnClickListener {
    public final int action;
    public final Office_searchCustomActivity activity;


    public SearchCustomClickListener(Office_searchCustomActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            case 1: {
                DialogClickHandler listener = new DialogClickHandler(activity, 17);
                new ChoiceDialog(activity, "请选择", Office_searchCustomActivity.searchTypes, listener).show();
                break;
            }
            case 2:
                // The keyword is stored on the activity before the empty check, so an empty entry
                // still overwrites the previous keyword.
                if (TextUtils.isEmpty(activity.keyword = activity.keywordInput.getText().toString())) {
                    AppUtils.showToast(activity, "请输入检索条件");
                } else {
                    // New search: restart from the first page
                    activity.page = 1;
                    // Old results are removed and the adapter refreshed before the first page of
                    // the new search loads.
                    activity.dataList.clear();
                    activity.adapter.notifyDataSetChanged();
                    activity.hideKeyBord(v);
                    activity.loadData();
                }
                break;
            default: {
                String customName = activity.keywordInput.getText().toString();
                Intent intent = new Intent(activity, Office_addCustomActivity_.class);
                intent.putExtra("customName", customName);
                // Request code 1 identifies the add-customer result when it returns to the
                // activity.
                activity.startActivityForResult(intent, 1, null);
                break;
            }
        }
    }
}
