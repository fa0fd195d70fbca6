/*
 * Delivers the result of one of two sync requests to ContactsActivity: type 0 passes a successful
 * AppResponse to syncLawFirmContacts and any other type passes it to syncCustomerContacts. Success
 * means Status 0, and other statuses are dropped with no callback. Only onComplete is overridden,
 * so start and failure fall to the base listener.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class ContactsResponseListener extends AgnettyFutureListener
{
    public final int type;

    public final ContactsActivity activity;

    public ContactsResponseListener(final ContactsActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onComplete(final AgnettyResult result) {
        if (type == 0) {
            final AppResponse response = ((AppResponse) (result.getAttach()));
            if (response.Status == 0) {
                activity.syncLawFirmContacts(response);
            }
            return;
        } else {
            final AppResponse response = ((AppResponse) (result.getAttach()));
            if (response.Status == 0) {
                activity.syncCustomerContacts(response);
            }
        }
        return;
    }
}
