/*
 * Takes the boolean result of a CALL_PHONE permission request and, when it is true, dials a number
 * from the law-firm contact activity's contactsItem; when it is false, it shows a toast saying
 * dialing needs that permission. ContactActionListener creates it with mode 0 for Mobile and mode
 * 1 for Phone, and hands it to the subscribed PermissionResultHandler.
 */
package app.contacts.ui;

import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContacterActivity;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContacterActivity_;

import app.util.AppUtils;

public final class CallPermissionResultHandler implements functions.Consumer {
    public final LawFirmContacterActivity activity;
    // 0: call the mobile number, otherwise: call the phone number
    public final int mode;

    /**
     * The activity comes in as the LawFirmContacterActivity_ subclass but is stored as its base
     * type, so accept only uses members declared on LawFirmContacterActivity.
     */
    public CallPermissionResultHandler(LawFirmContacterActivity_ lawFirmContacterActivity_, int mode) {
        this.mode = mode;
        this.activity = lawFirmContacterActivity_;
    }

    @Override
    public final void accept(Object obj) {
        int flag;
        int mode = this.mode;
        LawFirmContacterActivity lawFirmContacterActivity = this.activity;
        switch (mode) {
            case 0:
                // The emitted value must be a non-null Boolean: another type throws
                // ClassCastException, and null fails at booleanValue().
                Boolean bool = (Boolean) obj;
                flag = LawFirmContacterActivity.DEFAULT_FLAG;
                lawFirmContacterActivity.getClass();
                if (bool.booleanValue()) {
                    // contactsItem is read when the result arrives, not when the request was made,
                    // so the call goes to the activity's current contact.
                    lawFirmContacterActivity.callNumber(lawFirmContacterActivity.contactsItem.Mobile);
                    return;
                } else {
                    AppUtils.showToast(lawFirmContacterActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Every mode other than 0, including the 1 passed by ContactActionListener, dials
            // Phone.
            default:
                Boolean bool2 = (Boolean) obj;
                flag = LawFirmContacterActivity.DEFAULT_FLAG;
                lawFirmContacterActivity.getClass();
                if (bool2.booleanValue()) {
                    lawFirmContacterActivity.callNumber(lawFirmContacterActivity.contactsItem.Phone);
                    return;
                } else {
                    AppUtils.showToast(lawFirmContacterActivity, "播打电话需要开启播号权限。");
                    return;
                }
        }
    }
}
