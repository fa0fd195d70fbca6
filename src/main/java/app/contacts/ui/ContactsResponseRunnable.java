/*
 * Runs one of two contact sync steps on a ContactsActivity_ as a deferred task: action 0 syncs law
 * firm contacts from the stored response, and any other value syncs customer contacts. The
 * response is kept from construction and handed on when execute runs later.
 */
package app.contacts.ui;

import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity_;
import app.task.DeferredTask;

public final class ContactsResponseRunnable extends DeferredTask {

    public final AppResponse response;
    public final ContactsActivity_ activity;
    public final int action;

    public ContactsResponseRunnable(ContactsActivity_ activity, AppResponse response, int action) {
        this.action = action;
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        switch (action) {
            case 0:
                try {
                    ContactsActivity_.callSuperSyncLawFirmContacts(activity, response);
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
                break;
            default:
                try {
                    ContactsActivity_.callSuperSyncCustomerContacts(activity, response);
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
        }

    }

}
