/*
 * Runs one deferred background action, chosen by mode, against a single target object when the
 * DeferredTask machinery calls execute. Each mode casts target to one specific activity or
 * fragment type and calls a static helper on that type, passing target as the receiver. Any
 * Throwable is handed to the default uncaught-exception handler rather than thrown out of execute.
 * That includes a ClassCastException from a target of the wrong type. Callers must therefore pair
 * each mode with a target of the matching type.
 */
package app.glide;

import com.ixrirel.elvshi.MainActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContactsListActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContactsListActivity_;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity_;

import app.task.DeferredTask;

import app.contacts.PersonalCenterFragment;
import app.ui.personal.PersonalFragment;

public final class ActivityInjectTask extends DeferredTask {
    /**
     * Selects the action. Values 0 through 5 have explicit cases, and every other value, including
     * negatives, falls to the default case.
     */
    public final int mode;
    /**
     * Receiver for the chosen action. It is held as Object, so its type is checked only by the
     * cast when execute runs.
     */
    public final Object target;

    public ActivityInjectTask(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void execute() {
        // Each case has its own try block, and the break after it keeps later cases from running.
        switch (mode) {
            case 0: {
                try {
                    MainActivity_.superInitDatabase((MainActivity_) target);
                } catch (Throwable ex) {
                    // Reports the failure through the process-wide handler on the current thread,
                    // so the error does not propagate to the caller of execute.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            case 1: {
                try {
                    ContactsActivity_.callSuperLoadRecentContacts((ContactsActivity_) target);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            case 2: {
                try {
                    CustomerContactsListActivity_.runBackgroundTask((CustomerContactsListActivity_) target);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            case 3: {
                try {
                    LawFirmContactsListActivity_.callLoadContacts((LawFirmContactsListActivity_) target);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            case 4: {
                try {
                    AboutActivity_.runClearLocalData((AboutActivity_) target);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            case 5: {
                try {
                    PersonalFragment.clearContactData((PersonalFragment) target);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }

            // Also catches modes 6 and above and negative modes, so any out-of-range mode still
            // casts target to PersonalCenterFragment.
            default: {
                try {
                    PersonalCenterFragment.clearContacts((PersonalCenterFragment) target);
                } catch (Throwable ex) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), ex);
                }

                break;
            }
        }
    }
}
