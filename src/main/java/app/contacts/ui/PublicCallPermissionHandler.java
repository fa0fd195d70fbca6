/*
 * Takes the boolean result of a permission request for the public contact screen. When it is true,
 * it dials contact.mobile (mode 0) or contact.phone (any other mode) through callNumber; when it
 * is false, it shows a toast saying dialing needs the permission. The number is read from the
 * activity when the result arrives, not when the request was made.
 */
package app.contacts.ui;

import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity_;

import app.util.AppUtils;

public final class PublicCallPermissionHandler implements functions.Consumer {
    public final PublicContacterActivity activity;
    // 0: call the mobile number, otherwise: call the phone number
    public final int mode;

    /**
     * The generated PublicContacterActivity_ is stored as its base type; only members declared on
     * PublicContacterActivity are used.
     */
    public PublicCallPermissionHandler(PublicContacterActivity_ publicContacterActivity_, int mode) {
        this.mode = mode;
        this.activity = publicContacterActivity_;
    }

    @Override
    public final void accept(Object obj) {
        String[] strArr;
        int mode = this.mode;
        PublicContacterActivity publicContacterActivity = this.activity;
        switch (mode) {
            case 0:
                // obj must be a non-null Boolean, or the cast or booleanValue() throws.
                Boolean bool = (Boolean) obj;
                strArr = PublicContacterActivity.fieldNames;
                publicContacterActivity.getClass();
                if (bool.booleanValue()) {
                    publicContacterActivity.callNumber(publicContacterActivity.contact.mobile);
                    return;
                } else {
                    AppUtils.showToast(publicContacterActivity, "播打电话需要开启播号权限。");
                    return;
                }
            // Every mode other than 0 dials phone instead of mobile.
            default:
                Boolean bool2 = (Boolean) obj;
                strArr = PublicContacterActivity.fieldNames;
                publicContacterActivity.getClass();
                if (bool2.booleanValue()) {
                    publicContacterActivity.callNumber(publicContacterActivity.contact.phone);
                    return;
                } else {
                    AppUtils.showToast(publicContacterActivity, "播打电话需要开启播号权限。");
                    return;
                }
        }
    }
}
