/*
 * Handles taps on the contact detail screen's action buttons. The mode fixed at construction picks
 * one of six actions on the activity's current contact: text, call mobile, call landline, e-mail,
 * show on map, or add to the device address book. Each branch reads the contact fields from
 * activity.contact at click time, so it acts on whichever contact the activity holds then. The two
 * call branches do not dial here; they subscribe a PermissionResultHandler to a CALL_PHONE
 * request, with PublicCallPermissionHandler as its callback.
 */
package app.contacts.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.CommonLocationActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity_;

import app.util.AppUtils;

public final class ContacterActionClickListener implements View.OnClickListener {

	public final int mode;
	public final PublicContacterActivity_ activity;

	public ContacterActionClickListener(PublicContacterActivity_ activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Modes 0 to 4 each pick one action; every other value, negative ones included, falls
		// through to the add-contact branch.
		switch (mode) {
		case 0:
			// send SMS
			if (!TextUtils.isEmpty(activity.contact.mobile)) {
				// The smsto: scheme addresses the message to the mobile number; nothing is started
				// when that field is empty or null.
				Uri uri = Uri.parse("smsto:" + activity.contact.mobile);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				// An empty sms_body extra opens the composer with no prefilled text.
				intent.putExtra("sms_body", "");
				activity.startActivity(intent);
			}
			return;
		case 1:
			// call mobile after the call permission is granted
			if (!TextUtils.isEmpty(activity.contact.mobile)) {
				reactive.PermissionRequest request = new permissions.PermissionBuilder(activity).request(Manifest.permission.CALL_PHONE);
				// The handler argument, 0 here and 1 in the phone branch, is what separates the
				// two call cases once the permission result arrives; 25 and 26 are the codes given
				// to the error consumer.
				PublicCallPermissionHandler callback = new PublicCallPermissionHandler(activity, 0);
				callbacks.RequestCode onError = new callbacks.RequestCode(25);
				request.subscribe(new observers.PermissionResultHandler(callback, onError));
			}
			return;
		case 2:
			// call phone after the call permission is granted
			if (!TextUtils.isEmpty(activity.contact.phone)) {
				reactive.PermissionRequest request = new permissions.PermissionBuilder(activity).request(Manifest.permission.CALL_PHONE);
				PublicCallPermissionHandler callback = new PublicCallPermissionHandler(activity, 1);
				callbacks.RequestCode onError = new callbacks.RequestCode(26);
				request.subscribe(new observers.PermissionResultHandler(callback, onError));
			}
			return;
		case 3:
			// send e-mail
			if (!TextUtils.isEmpty(activity.contact.email)) {
				Intent email = new Intent(Intent.ACTION_SENDTO);
				email.setData(Uri.parse("mailto:" + activity.contact.email));
				email.putExtra(Intent.EXTRA_SUBJECT, "");
				email.putExtra(Intent.EXTRA_TEXT, "");
				// Only this branch catches a missing handling app, showing a toast instead of
				// letting ActivityNotFoundException escape the click.
				try {
					activity.startActivity(email);
				} catch (ActivityNotFoundException e) {
					AppUtils.showToast(activity, "手机上未找到邮件程序");
				}
			}
			return;
		case 4:
			// show address on the map
			if (TextUtils.isEmpty(activity.contact.address)) {
				AppUtils.showToast(activity, "无效地址");
			} else {
				Intent intent = new Intent(activity, CommonLocationActivity_.class);
				intent.putExtra("targetCity", activity.contact.city);
				intent.putExtra("targetAddress", activity.contact.address);
				intent.putExtra("targetLatLng", activity.contact.getLatLng());
				// A negative request code makes Android start the map screen without delivering a
				// result back, so this acts like a plain start while still carrying the city,
				// address and coordinates.
				activity.startActivityForResult(intent, -1, null);
			}
			return;
		default: {
			// add to local contacts
			Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
			// Mobile goes in as the primary phone typed mobile and the landline as the secondary
			// phone typed work; the make field becomes the notes and the address a work postal
			// address, and empty or null fields are still put as extras.
			intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
			intent.putExtra(ContactsContract.Intents.Insert.NAME, activity.contact.fullName);
			intent.putExtra(ContactsContract.Intents.Insert.EMAIL, activity.contact.email);
			intent.putExtra(ContactsContract.Intents.Insert.PHONE, activity.contact.mobile);
			intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
			intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, activity.contact.phone);
			intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
			intent.putExtra(ContactsContract.Intents.Insert.NOTES, activity.contact.make);
			intent.putExtra(ContactsContract.Intents.Insert.POSTAL, activity.contact.address);
			intent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
			intent.putExtra(ContactsContract.Intents.Insert.COMPANY, activity.contact.comName);
			intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, activity.contact.jobName);
			activity.startActivity(intent);
			return;
		}
		}
	}
}
