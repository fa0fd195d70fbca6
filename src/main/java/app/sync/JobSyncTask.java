/*
 * Base for job syncing: it keeps the application context and a syncState flag. syncJobs sets the
 * flag to 1 and sends the Job/GetJobListByUserID request, with a ResponseCallback of type 2 as the
 * listener.
 */
package app.sync;

import android.content.Context;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;

import app.glide.ResponseCallback;

public abstract class JobSyncTask {
	public final Context context;
	public int syncState = 0;

	public JobSyncTask(Context context) {
	    this.context = context.getApplicationContext();
	}

	public final void syncJobs() {
	    LogUtil.d("e律师日历开始同步");
	    syncState = 1;
	    AppRequest request = BillHelper.createRequest("Job/GetJobListByUserID");

	    new HttpJsonFuture.Builder(context)
	        .setData(request)
	        .setListener(new ResponseCallback(this, 2))
	        .execute();
	}
}
