/*
 * Carries out the contact actions of the customer contact screen, one for each action code fixed
 * at construction. The actions are an SMS to the mobile number, a call to the mobile or phone
 * number once CALL_PHONE is granted, email, opening the address on a location screen, and adding
 * the contact to the system address book. Each branch reads the activity's contacts record and
 * starts an intent or a permission request. For actions 0 to 3 an empty field ends the click
 * silently, while an empty address shows a toast.
 */
package app.contacts.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.CommonLocationActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContacterActivity_;

import app.util.AppUtils;
import callbacks.RequestCode;
import compat.AppConstants;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

public final class CustomerContacterClickListener implements View.OnClickListener {
    public final int action;
    public final CustomerContacterActivity_ activity;

    public CustomerContacterClickListener(CustomerContacterActivity_ customerContacterActivity_, int i) {
        this.action = i;
        this.activity = customerContacterActivity_;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            default:
                // Save the contact to the system address book
                CustomerContacterActivity_ customerContacterActivity_ = this.activity;
                // Each setType call replaces the previous type, so the intent carries only the
                // raw_contact type.
                Intent intent = new Intent("android.intent.action.INSERT_OR_EDIT");
                intent.setType("vnd.android.cursor.item/person");
                intent.setType("vnd.android.cursor.item/contact");
                intent.setType("vnd.android.cursor.item/raw_contact");
                intent.putExtra("name", customerContacterActivity_.contacts.FullName);
                intent.putExtra("email", customerContacterActivity_.contacts.Email);
                intent.putExtra("phone", customerContacterActivity_.contacts.Mobile);
                // The Mobile field goes into the primary phone slot and the Phone field into the
                // secondary slot, and notes come from the Make field.
                intent.putExtra("phone_type", 2);
                intent.putExtra("secondary_phone", customerContacterActivity_.contacts.Phone);
                intent.putExtra("secondary_phone_type", 3);
                intent.putExtra("notes", customerContacterActivity_.contacts.Make);
                intent.putExtra("postal", customerContacterActivity_.contacts.Address);
                intent.putExtra("postal_type", 2);
                customerContacterActivity_.startActivity(intent);
                return;
            case 4:
                CustomerContacterActivity_ customerContacterActivity_2 = this.activity;
                // An empty address stops here with a toast, so the location screen never opens
                // without a target.
                if (TextUtils.isEmpty(customerContacterActivity_2.contacts.Address)) {
                    AppUtils.showToast(customerContacterActivity_2, "无效地址");
                    return;
                }
                Intent intent2 = new Intent(customerContacterActivity_2, CommonLocationActivity_.class);
                intent2.putExtra("targetCity", customerContacterActivity_2.contacts.City);
                intent2.putExtra("targetAddress", customerContacterActivity_2.contacts.Address);
                Object obj = AppConstants.value;
                // A negative request code makes this act like a plain start, so no result comes
                // back to the activity.
                customerContacterActivity_2.startActivityForResult(intent2, -1, null);
                return;
            case 3:
                CustomerContacterActivity_ customerContacterActivity_3 = this.activity;
                if (!TextUtils.isEmpty(customerContacterActivity_3.contacts.Email)) {
                    Intent intent3 = new Intent("android.intent.action.SENDTO");
                    // The mailto URI carries the address, and the empty subject and body extras
                    // leave both for the user to fill in.
                    intent3.setData(Uri.parse("mailto:" + customerContacterActivity_3.contacts.Email));
                    intent3.putExtra("android.intent.extra.SUBJECT", "");
                    intent3.putExtra("android.intent.extra.TEXT", "");
                    try {
                        customerContacterActivity_3.startActivity(intent3);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        // When no app handles a mailto SENDTO intent, the failure becomes a toast
                        // instead of a crash.
                        AppUtils.showToast(customerContacterActivity_3, "手机上未找到邮件程序");
                        return;
                    }
                }
                return;
            case 0:
                CustomerContacterActivity_ customerContacterActivity_4 = this.activity;
                if (!TextUtils.isEmpty(customerContacterActivity_4.contacts.Mobile)) {
                    // smsto with the mobile number opens a message composer, and the empty
                    // sms_body starts it blank.
                    Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("smsto:" + customerContacterActivity_4.contacts.Mobile));
                    intent4.putExtra("sms_body", "");
                    customerContacterActivity_4.startActivity(intent4);
                    return;
                }
                return;
            case 1:
                CustomerContacterActivity_ customerContacterActivity_5 = this.activity;
                if (!TextUtils.isEmpty(customerContacterActivity_5.contacts.Mobile)) {
                    // Action code 1 makes CallPermissionConsumer dial Mobile, paired here with
                    // request code 21.
                    new PermissionBuilder(customerContacterActivity_5).request("android.permission.CALL_PHONE").subscribe(new PermissionResultHandler(new CallPermissionConsumer(customerContacterActivity_5, 1), new RequestCode(21)));
                    return;
                }
                return;
            case 2:
                CustomerContacterActivity_ customerContacterActivity_6 = this.activity;
                if (!TextUtils.isEmpty(customerContacterActivity_6.contacts.Phone)) {
                    // Code 0 makes the consumer dial Phone, paired with request code 20, so each
                    // button calls the same number it checked for emptiness.
                    new PermissionBuilder(customerContacterActivity_6).request("android.permission.CALL_PHONE").subscribe(new PermissionResultHandler(new CallPermissionConsumer(customerContacterActivity_6, 0), new RequestCode(20)));
                    return;
                }
                return;
        }
    }
}
