/*
 * Handles taps on the law-firm contact screen's action buttons, with one instance per button whose
 * mode fixes the action; each tap reads the activity's current contactsItem. Modes 0 to 3 quietly
 * do nothing when their field (Mobile, Mobile, Phone, Email) is empty, and mode 4 shows a toast
 * for an empty address. SMS, e-mail and saving to contacts go straight to system intents, and the
 * address opens CommonLocationActivity_. The two call modes first request CALL_PHONE and pass the
 * boolean result to CallPermissionResultHandler, which places the call.
 */
package app.contacts.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.CommonLocationActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContacterActivity_;

import app.util.AppUtils;
import callbacks.RequestCode;

public final class ContactActionListener implements View.OnClickListener {
    public final LawFirmContacterActivity_ activity;
    // 0: SMS, 1: call mobile, 2: call phone, 3: e-mail, 4: show address, otherwise: save to system contacts
    public final int mode;

    public ContactActionListener(LawFirmContacterActivity_ lawFirmContacterActivity_, int mode) {
        this.mode = mode;
        this.activity = lawFirmContacterActivity_;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        LawFirmContacterActivity_ lawFirmContacterActivity_ = this.activity;
        switch (mode) {
            case 0:
                if (!TextUtils.isEmpty(lawFirmContacterActivity_.contactsItem.Mobile)) {
                    // A VIEW intent on an smsto: URI opens an SMS composer addressed to Mobile,
                    // and the empty sms_body makes it start with no text.
                    Uri uri = Uri.parse("smsto:" + lawFirmContacterActivity_.contactsItem.Mobile);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.putExtra("sms_body", "");
                    lawFirmContacterActivity_.startActivity(intent);
                    return;
                }
                return;
            case 1:
                if (!TextUtils.isEmpty(lawFirmContacterActivity_.contactsItem.Mobile)) {
                    // The CallPermissionResultHandler mode must match the field checked above:
                    // mode 0 dials Mobile. Otherwise the number tested for emptiness and the
                    // number dialed would differ. Request code 22 separates this request from the
                    // Phone request's 23.
                    reactive.PermissionRequest mobilePermissionRequest = new permissions.PermissionBuilder(lawFirmContacterActivity_).request("android.permission.CALL_PHONE");
                    mobilePermissionRequest.subscribe(new observers.PermissionResultHandler(new CallPermissionResultHandler(lawFirmContacterActivity_, 0), new RequestCode(22)));
                    return;
                }
                return;
            case 2:
                if (!TextUtils.isEmpty(lawFirmContacterActivity_.contactsItem.Phone)) {
                    // Mode 1 makes CallPermissionResultHandler dial Phone, the same field checked
                    // just above.
                    reactive.PermissionRequest phonePermissionRequest = new permissions.PermissionBuilder(lawFirmContacterActivity_).request("android.permission.CALL_PHONE");
                    phonePermissionRequest.subscribe(new observers.PermissionResultHandler(new CallPermissionResultHandler(lawFirmContacterActivity_, 1), new RequestCode(23)));
                    return;
                }
                return;
            case 3:
                if (!TextUtils.isEmpty(lawFirmContacterActivity_.contactsItem.Email)) {
                    // SENDTO with a mailto: URI is handled only by mail apps; the subject and body
                    // extras start out empty.
                    Intent intent4 = new Intent("android.intent.action.SENDTO");
                    intent4.setData(Uri.parse("mailto:" + lawFirmContacterActivity_.contactsItem.Email));
                    intent4.putExtra("android.intent.extra.SUBJECT", "");
                    intent4.putExtra("android.intent.extra.TEXT", "");
                    try {
                        lawFirmContacterActivity_.startActivity(intent4);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        AppUtils.showToast(lawFirmContacterActivity_, "手机上未找到邮件程序");
                        return;
                    }
                }
                return;
            case 4:
                // Unlike the other modes, an empty address gets visible feedback (the
                // invalid-address toast) rather than a silent return.
                if (TextUtils.isEmpty(lawFirmContacterActivity_.contactsItem.Address)) {
                    AppUtils.showToast(lawFirmContacterActivity_, "无效地址");
                    return;
                } else {
                    Intent locationIntent = new Intent(lawFirmContacterActivity_, CommonLocationActivity_.class);
                    // The location screen gets a fixed country-level city hint together with the
                    // raw address string.
                    locationIntent.putExtra("targetCity", "中国");
                    locationIntent.putExtra("targetAddress", lawFirmContacterActivity_.contactsItem.Address);
                    Object compatState = compat.AppConstants.LOCK;
                    // On Android, a negative request code means no result is sent back to
                    // onActivityResult, so with null options this works like a plain
                    // startActivity.
                    lawFirmContacterActivity_.startActivityForResult(locationIntent, -1, null);
                    return;
                }
            // This branch covers mode 5 and every other mode, and it has no emptiness check: empty
            // or null fields are put into the intent as they are.
            default:
                lawFirmContacterActivity_.getClass();
                Intent intent5 = new Intent("android.intent.action.INSERT_OR_EDIT");
                // Each setType call replaces the type set before it, so only the last one,
                // raw_contact, reaches the receiving app.
                intent5.setType("vnd.android.cursor.item/person");
                intent5.setType("vnd.android.cursor.item/contact");
                intent5.setType("vnd.android.cursor.item/raw_contact");
                intent5.putExtra("name", lawFirmContacterActivity_.contactsItem.FullName);
                intent5.putExtra("email", lawFirmContacterActivity_.contactsItem.Email);
                // Mobile fills the primary phone slot and Phone the secondary slot. Each slot, and
                // the postal address, carries its own numeric type code.
                intent5.putExtra("phone", lawFirmContacterActivity_.contactsItem.Mobile);
                intent5.putExtra("phone_type", 2);
                intent5.putExtra("secondary_phone", lawFirmContacterActivity_.contactsItem.Phone);
                intent5.putExtra("secondary_phone_type", 3);
                intent5.putExtra("notes", lawFirmContacterActivity_.contactsItem.Make);
                intent5.putExtra("postal", lawFirmContacterActivity_.contactsItem.Address);
                intent5.putExtra("postal_type", 2);
                intent5.putExtra("company", lawFirmContacterActivity_.contactsItem.ComName);
                intent5.putExtra("job_title", lawFirmContacterActivity_.contactsItem.ZhiWei);
                lawFirmContacterActivity_.startActivity(intent5);
                return;
        }
    }
}
