/*
 * Opens the edit screen that matches the displayed contact's type when its clickable text is
 * tapped, passing the contact along.
 */
package app.contacts.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditBmActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditGsActivity_;

public final class ContacterEditSpan extends ClickableSpan {

	public final PublicContacterActivity activity;

	public ContacterEditSpan(PublicContacterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View widget) {
		// The general editor is the fallback; type "gs" or "bm", in any letter case, picks a
		// dedicated editor, and a null type keeps the fallback because equalsIgnoreCase returns
		// false for null.
		Class<?> cls = PublicContacterEditActivity_.class;
		if ("gs".equalsIgnoreCase(activity.contact.type)) {
			cls = PublicContacterEditGsActivity_.class;
		} else if ("bm".equalsIgnoreCase(activity.contact.type)) {
			cls = PublicContacterEditBmActivity_.class;
		}
		Intent intent = new Intent(activity, cls);
		intent.putExtra("publicContacterItem", activity.contact);
		activity.startActivity(intent);
	}
}
