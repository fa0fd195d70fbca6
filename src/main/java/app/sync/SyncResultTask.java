/*
 * Deferred task that runs one PublicContactsSync save step, chosen by resultType. Any Throwable
 * from that step is handed to the thread's default uncaught-exception handler instead of escaping
 * execute.
 */
package app.sync;

import app.task.DeferredTask;

import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class SyncResultTask extends DeferredTask {
	/** 0-保存分类，1-保存联系人，其他-保存已购记录 */
	public final int resultType;
	public final PublicContactsSync owner;
	public final AppResponse response;

	public SyncResultTask(PublicContactsSync owner,
			AppResponse response, int flag) {
		resultType = flag;
		this.owner = owner;
		this.response = response;
	}

	@Override
	public final void execute() {
		switch (resultType) {
		case 0:
			try {
				PublicContactsSync.saveCategories(owner, response);
			} catch (Throwable e) {
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
						Thread.currentThread(), e);
			}
			break;
		case 1:
			try {
				PublicContactsSync.saveContacts(owner, response);
			} catch (Throwable e) {
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
						Thread.currentThread(), e);
			}
			break;
		default:
			try {
				PublicContactsSync.saveBoughtRecords(owner, response);
			} catch (Throwable e) {
				Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
						Thread.currentThread(), e);
			}
			break;
		}
	}
}
