/*
 * Receives the outcome of form validation on the address-add screen. On failure each error is
 * shown on its own field, with that field focused when it can take focus, or as a toast otherwise.
 * On success the chosen areas, contact fields and default flag are collected into an
 * "Adress/Edit.ashx" request. That request is sent through HttpBaohanFuture with a
 * CountdownListener (code 2), which also receives the area array.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import app.util.AppUtils;

import java.util.List;

public final class AddressValidationListener implements Validator.ValidationListener {

    public final AddressAddActivity activity;

    public AddressValidationListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        // Errors are handled in list order, so when several fields fail, the last focusable one
        // ends up holding focus.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());
            // Display error messages ;
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else if (view instanceof TitleEditText && view.hasFocusable()) {
                view.requestFocus();
                ((TitleEditText) view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }
    }

    @Override
    public final void onValidationSucceeded() {
        final AddressAddActivity addressAdd = activity;
        // The area tag must hold at least two entries: index 0 supplies Province and index 1
        // supplies Capital.
        DiQu[] qus = (DiQu[]) addressAdd.area_value.getTag();
        // One button in the group must be checked, because its tag carries the string sent as the
        // Defult parameter.
        View checkedRadioButton = addressAdd.findViewById(
                addressAdd.defaultGroup.getCheckedRadioButtonId());
        String defaultFlag = (String) checkedRadioButton.getTag();
        AppRequest.Build builder = new AppRequest.Build("Adress/Edit.ashx");
        builder = BillHelper.addParamWithSuffix(new StringBuilder(), qus[0].id, "",
                builder, "Province");
        builder = BillHelper.addParamWithSuffix(new StringBuilder(), qus[1].id, "",
                builder, "Capital");
        builder = builder.addParam("Lxr", addressAdd.lxr_value)
                .addParam("Phone", addressAdd.phone_value)
                .addParam("Adress", addressAdd.address_value)
                .addParam("Code", addressAdd.zip_value)
                .addParam("Defult", defaultFlag);
        // The aid parameter is added only when the activity holds an address; otherwise the
        // request carries no address ID.
        if (addressAdd.address != null) {
            android.support.v4.media.SharedHelpers.x(new StringBuilder(), addressAdd.address.ID, "",
                    builder, "aid");
        }
        AppRequest request = builder.create();
        new HttpBaohanFuture.Builder(addressAdd)
                .setData(request)
                .setListener(new CountdownListener(2, addressAdd, qus))
                .execute();
    }
}
