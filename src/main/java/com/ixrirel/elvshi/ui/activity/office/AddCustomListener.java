/*
 * Handles a reply to a request from Office_addCustomActivity and writes the result into that
 * activity's fields, with the mode given at construction choosing how the results are read.
 */
package com.ixrirel.elvshi.ui.activity.office;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.CusTomCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import java.util.List;

/**
 * Replies for the customer form: 0 the customer type tree (an edited customer's type is picked
 * again by its name), any other mode the customer's stored files.
 */
public final class AddCustomListener extends AgnettyFutureListener {

    public final Office_addCustomActivity activity;
    public final int mode;

    public AddCustomListener(Office_addCustomActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onComplete(AgnettyResult result) {
        AppResponse response = (AppResponse) result.getAttach();
        // Any non-zero Status drops the reply without touching the form.
        if (response.Status != 0) {
            return;
        }
        if (mode == 0) {
            CusTomCols[] types = response.resultsToArray(CusTomCols.class);
            // The whole tree goes into customCols[0]; the first type whose Title equals the
            // customer's CustColsName is tagged on khnx, and a null list or no match leaves the
            // tag unchanged.
            activity.customCols[0] = types;
            if (activity.customer != null && types != null) {
                for (CusTomCols type : types) {
                    if (type.Title != null && type.Title.equals(activity.customer.CustColsName)) {
                        activity.khnx.setTag(type);
                        break;
                    }
                }
            }
        } else {
            List<CaseFile> files = response.resultsToList(CaseFile.class);
            // The list is kept in the view's tag so it can be read back later, then its names are
            // shown.
            activity.filesView.setTag(files);
            BaseDynamicFormFragment.showFileNames(files, activity.filesView);
        }
    }
}
