/*
 * Receives the outcome of the commit form's Saripaar validation. On success it builds a
 * QianDao/QianDaoTui request from the two chosen column IDs, the location, the address and the
 * remark. It sends the request through HttpJsonFuture, and a CheckinCommitFutureListener of type 0
 * handles the response. On failure it reports each error on its field or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CheckinCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.util.AppUtils;

public final class CheckinCommitValidationListener implements Validator.ValidationListener {
    
    public final CheckinCommitActivity activity;
    
    public CheckinCommitValidationListener(CheckinCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidationSucceeded() {
        LogUtil.d("+++++++++++doCommit+++");
        // Both pickers must already carry a CheckinCols tag, since a null tag makes the ID read
        // throw NullPointerException.
        String v1 = ((CheckinCols) activity.qdnx.getTag()).ID;
        String v2 = ((CheckinCols) activity.qdnb.getTag()).ID;
        // When customAddress is set, the typed text in text2 replaces whatever address the
        // activity already holds.
        if (activity.customAddress) {
            activity.address = AaseActivity.getTextString(activity.text2);
        }
        // Latitude goes into MapX and longitude into MapY, each turned into text by string
        // concatenation; for example, a latitude of 31.5 is sent as "31.5".
        AppRequest request = new AppRequest.Build("QianDao/QianDaoTui").addParam("SCols", activity.scols).addParam("V1", v1)
                .addParam("V2", v2).addParam("MapX", "" + activity.latLng.latitude).addParam("MapY", "" + activity.latLng.longitude)
                .addParam("Address", activity.address).addParam("Remark", activity.remarkEdit.getText().toString()).create();
        new HttpJsonFuture.Builder(activity).setData(request).setListener(new CheckinCommitFutureListener(activity, 0)).execute();
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());
            // Display error messages
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }
    }
}
