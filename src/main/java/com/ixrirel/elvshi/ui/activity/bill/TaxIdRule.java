/*
 * Saripaar rule that requires the taxpayer id once an invoice type is picked, unless that type's
 * id is 2; with no type chosen it always passes.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.ixrirel.elvshi.pojo.YesNo;
import com.mobsandgeeks.saripaar.QuickRule;

public final class TaxIdRule extends QuickRule<EditText> {

    private final BillFormActivity activity;

    public String errorMessage;

    public TaxIdRule(BillFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isValid(EditText view) {
        YesNo invoiceType = (YesNo)activity.fplx.getTag();
        boolean writeTaxId = invoiceType != null && invoiceType.id != 2;
        // errorMessage is set before returning false so that getMessage can report it; until a
        // failure happens, getMessage returns null.
        if (writeTaxId && TextUtils.isEmpty(view.getText().toString())) {
            this.errorMessage = "纳税人识别号不能为空";
            return false;
        }
        return true;
    }

    @Override
    public String getMessage(Context context) {
        return this.errorMessage;
    }
}
