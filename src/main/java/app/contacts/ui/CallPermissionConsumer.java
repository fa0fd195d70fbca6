/*
 * Turns the outcome of a CALL_PHONE permission request into an action on a
 * CustomerContacterActivity. A granted result dials one of the contact's numbers, and a denied one
 * shows a toast. The action field is fixed at construction and picks which number is dialled.
 * CustomerContacterClickListener creates one instance for each call button and hands it to a
 * PermissionResultHandler.
 */
package app.contacts.ui;

import com.ixrirel.elvshi.ui.activity.contacts.CustomerContacterActivity;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContacterActivity_;

import app.util.AppUtils;
import functions.Consumer;

public final class CallPermissionConsumer implements Consumer {
    public final int action;
    public final CustomerContacterActivity activity;

    /**
     * Takes the generated activity subclass but stores it as its base type, and keeps the action
     * code unchanged.
     */
    public CallPermissionConsumer(CustomerContacterActivity_ customerContacterActivity_, int i) {
        this.action = i;
        this.activity = customerContacterActivity_;
    }

    // action 0 dials the phone number, any other action the mobile number
    @Override
    public final void accept(Object obj) {
        switch (this.action) {
            case 0:
                // The result must be a Boolean: null or any other type fails here with an
                // exception and never reaches the toast.
                Boolean bool = (Boolean) obj;
                String[] strArr = CustomerContacterActivity.fieldKeys;
                CustomerContacterActivity customerContacterActivity = this.activity;
                if (bool.booleanValue()) {
                    customerContacterActivity.callNumber(customerContacterActivity.contacts.Phone);
                    return;
                } else {
                    AppUtils.showToast(customerContacterActivity, "播打电话需要开启播号权限。");
                    return;
                }
            default:
                Boolean bool2 = (Boolean) obj;
                String[] strArr2 = CustomerContacterActivity.fieldKeys;
                CustomerContacterActivity customerContacterActivity2 = this.activity;
                if (bool2.booleanValue()) {
                    customerContacterActivity2.callNumber(customerContacterActivity2.contacts.Mobile);
                    return;
                } else {
                    AppUtils.showToast(customerContacterActivity2, "播打电话需要开启播号权限。");
                    return;
                }
        }
    }
}
