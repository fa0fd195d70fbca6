/*
 * Network callback that forwards a response with Status 0 to the fragment's matching sync handler
 * and drops any other status. Because fragment is typed as ContactsFragment,
 * ContactsListFragment's overrides apply and move the save into a background task.
 */
package app.contacts;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.http.AppResponse;

/**
 * Hands a phone book response to the fragment: kind 0 for law firm contacts, otherwise customer contacts.
 */
public final class ContactsSyncListener extends AgnettyFutureListener {
	public final int kind;
	public final ContactsFragment fragment;

	public ContactsSyncListener(ContactsFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onComplete(AgnettyResult result) {
		switch (kind) {
			case 0: {
				AppResponse response = (AppResponse) result.getAttach();
				if (response.Status == 0) {
					fragment.handleLawFirmSync(response);
				}
				return;
			}
			default: {
				AppResponse response = (AppResponse) result.getAttach();
				if (response.Status == 0) {
					fragment.handleCustomerSync(response);
				}
				return;
			}
		}
	}
}
