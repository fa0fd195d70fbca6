/*
 * Handles two kinds of clicks on the detail screen, chosen by the type given to the constructor.
 * Type 0 reads a phone number from the clicked text field and starts a CALL_PHONE permission
 * request. The result of that request goes to a consumer holding the screen and that number, and
 * errors are printed by ErrorPrintConsumer. Any other type opens the Case stored in the clicked
 * view's tag.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.View;
import android.widget.EditText;

import com.ixrirel.elvshi.pojo.Case;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;
import app.util.AppUtils;

public final class DetailActionClickListener implements View.OnClickListener {
    public final int type;
    public final ZhenChaDetailActivity_ activity;

    public DetailActionClickListener(ZhenChaDetailActivity_ zhenChaDetailActivity_, int i) {
        this.type = i;
        this.activity = zhenChaDetailActivity_;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ZhenChaDetailActivity_ zhenChaDetailActivity_ = this.activity;
        switch (i) {
            case 0:
                // The view must be an EditText or this cast throws ClassCastException; the text is
                // read at click time, so whatever is in the field when it is tapped is used.
                String charSequence = ((EditText) view).getText().toString();
                // Ask for the call permission before dialing the tapped number
                PermissionRequest permissionRequest = new PermissionBuilder(zhenChaDetailActivity_).request("android.permission.CALL_PHONE");
                com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer callAction = new com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer(24,
                        zhenChaDetailActivity_, charSequence);
                ErrorPrintConsumer errorConsumer = new ErrorPrintConsumer(0);
                permissionRequest.subscribe(new PermissionResultHandler(callAction, errorConsumer));
                return;
            default:
                Case caseItem = (Case) view.getTag();
                if (caseItem != null) {
                    AppUtils.startCaseDetail(zhenChaDetailActivity_, caseItem);
                    return;
                }
                return;
        }
    }
}
