/*
 * Deferred job queued by ContactsListFragment. Kind 0 comes from loadData and kind 1 comes from
 * reloadFromDb, and each dispatches to a static entry point on the fragment. Throwables go to the
 * default uncaught exception handler, as in ContactsResponseTask.
 */
package app.contacts;

import app.task.DeferredTask;

/**
 * Background task of the contacts list: kind 0 loads the contacts, otherwise reloads them from the database.
 */
public final class ContactsTask extends DeferredTask {
	public final int kind;
	public final ContactsListFragment fragment;

	public ContactsTask(ContactsListFragment fragment, int kind) {
		super();
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void execute() {
		switch (kind) {
			case 0:
				try {
					ContactsListFragment.loadContacts(fragment);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
				return;
			default:
				try {
					ContactsListFragment.runReloadFromDb(fragment);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
				return;
		}
	}
}
