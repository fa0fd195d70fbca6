package app.casedetail2;

import com.ixrirel.elvshi.ui.activity.mycase.CustomInfoActivity;
import com.ixrirel.elvshi.ui.activity.mycase.CustomInfoActivity_;

import app.util.AppUtils;

/**
 * Receives the result of a call-permission request as a Boolean and dials the stored phone number
 * if the permission was granted, or shows a message otherwise. Both modes take the same steps.
 */
public final class CustomPhoneCallListener implements functions.Consumer {

    public final int mode;
    public final CustomInfoActivity activity;
    public final String phone;

    /**
     * Only accepts CustomInfoActivity_, but stores it as its supertype, since only dialPhone and
     * the message helper are needed.
     */
    public CustomPhoneCallListener(CustomInfoActivity_ activity, String phone, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                // The argument must be a non-null Boolean; anything else fails on the cast or when
                // it is unboxed.
                Boolean granted = (Boolean) o;
                if (granted) {
                    activity.dialPhone(phone);
                } else {
                    AppUtils.showMessage(activity, "播打电话需要开启播号权限。");
                }
                break;
            }
            default: {
                Boolean granted = (Boolean) o;
                if (granted) {
                    activity.dialPhone(phone);
                } else {
                    AppUtils.showMessage(activity, "播打电话需要开启播号权限。");
                }
                break;
            }
        }
    }
}
