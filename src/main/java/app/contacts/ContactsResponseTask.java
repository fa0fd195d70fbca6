/*
 * Deferred job that stores one sync response using the base fragment's save logic when the runner
 * executes it. A Throwable from either branch goes to the thread's default uncaught exception
 * handler instead of propagating out of execute.
 */
package app.contacts;

import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.task.DeferredTask;

/**
 * Background task storing a sync response: kind 0 for law firm contacts, otherwise customer contacts.
 */
public final class ContactsResponseTask extends DeferredTask {
	/**
	 * Set by the fragment: handleLawFirmSync passes 0, and handleCustomerSync passes 1.
	 */
	public final int kind;
	public final ContactsListFragment fragment;
	public final AppResponse response;

	public ContactsResponseTask(ContactsListFragment fragment, AppResponse response, int kind) {
		super();
		this.kind = kind;
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public final void execute() {
		switch (kind) {
			case 0:
				try {
					ContactsListFragment.runHandleLawFirmSync(fragment, response);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
				return;
			default:
				try {
					ContactsListFragment.runHandleCustomerSync(fragment, response);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
				}
				return;
		}
	}
}
