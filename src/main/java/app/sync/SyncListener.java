/*
 * Routes the results of public-contact HTTP requests by syncType. Successful responses, those with
 * Status 0, go to a SyncResultTask run by BackgroundTaskRunner, which does the database work.
 * Failures lower the owner's pendingCount and post progress events. Category results release their
 * slot here on every outcome. The contacts slot is released here only on failure; otherwise
 * saveContacts releases it when paging ends.
 */
package app.sync;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.event.PublicContactsProgressEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import org.greenrobot.eventbus.EventBus;

import app.task.BackgroundTaskRunner;

public final class SyncListener extends AgnettyFutureListener {
	/** 0-分类，1-联系人，其他-已购记录 */
	public final int syncType;
	public final SyncTask owner;

	public SyncListener(SyncTask owner, int type) {
		syncType = type;
		this.owner = owner;
	}

	@Override
	public final void onComplete(AgnettyResult result) {
		switch (syncType) {
		case 0:
			AppResponse response = (AppResponse) result.getAttach();
			if (response.Status == 0) {
				LogUtil.d("public contacts category synchronize success.");
				BackgroundTaskRunner.execute(new SyncResultTask(
						(PublicContactsSync) owner, response, 0));
			}
			// The category slot is released whether or not the response succeeded.
			owner.pendingCount--;
			break;
		case 1:
			AppResponse response2 = (AppResponse) result.getAttach();
			if (response2.Status == 0) {
				LogUtil.d("public contacts --- synchronize success.");
				BackgroundTaskRunner.execute(new SyncResultTask(
						(PublicContactsSync) owner, response2, 1));
			} else {
				owner.pendingCount--;
				if (AppGlobal.mUser.isGuestUser()) {
					EventBus.getDefault().post(
							new PublicContactsProgressEvent(100.0F));
					AppRequest request = new AppRequest.Build(
							"PhoneBook/GetFinanceList").create();
					new HttpFormFuture.Builder(owner.context).setData(request)
					.setListener(new SyncListener(owner, 2)).execute();
				} else {
					EventBus.getDefault().post(
							new PublicContactsProgressEvent(1.0E+3F));
				}
			}
			break;
		default:
			AppResponse response3 = (AppResponse) result.getAttach();
			if (response3.Status == 0) {
				LogUtil.d("bought record --- synchronize success.");
				BackgroundTaskRunner.execute(new SyncResultTask(
						(PublicContactsSync) owner, response3, 2));
			} else {
				EventBus.getDefault().post(
						new PublicContactsProgressEvent(-1.0F));
			}
			break;
		}
	}

	@Override
	public final void onException(AgnettyResult result) {
		super.onException(result);
		// Type 0 only releases its slot, type 1 releases its slot and posts -1, and every other
		// type only posts -1; the default label coming first does not change this.
		switch (syncType) {
		default:
			EventBus.getDefault().post(new PublicContactsProgressEvent(-1.0F));
			break;
		case 0:
			owner.pendingCount--;
			break;
		case 1:
			owner.pendingCount--;
			EventBus.getDefault().post(new PublicContactsProgressEvent(-1.0F));
			break;
		}
	}
}
