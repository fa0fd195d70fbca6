/*
 * Handles the two kinds of request result for an AuditingActivity by action code. For action 0, a
 * submitted audit that succeeds returns RESULT_OK and closes the screen, while a failure shows the
 * server message and keeps it open. Any other action handles the loaded Auditing data and builds
 * the audit fragments, and any failure there closes the screen after a toast.
 */
package app.audit;

import android.app.Activity;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Auditing;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import app.util.AppUtils;

public final class AuditingFutureListener extends AgnettyFutureListener {

    public final int action;
    public final AuditingActivity activity;

    public AuditingFutureListener(AuditingActivity activity, int act) {
        this.action = act;
        this.activity = activity;
    }

    @Override
    public void onStart(AgnettyResult agnettyResult) {
        // Only action 1 shows progress here, while the other actions defer to the base listener,
        // yet every completion and error path still calls dismissProgress.
        switch (action) {
            case 1:
                activity.showProgress();
                break;
            default:
                super.onStart(agnettyResult);
                break;
        }
    }

    @Override
    public void onComplete(AgnettyResult agnettyResult) {
        switch (action) {
            default:
                getAuditing(agnettyResult);
                break;
            case 0:
                agentRequestAudit(agnettyResult);
                break;
        }

    }

    @Override
    public void onException(AgnettyResult agnettyResult) {
        // A load error closes the activity after the toast, while a submit error leaves it open.
        switch (action) {
            default:
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.network_exception_message);
                activity.finish();
                break;
            case 0:
                activity.dismissProgress();
                AppUtils.showToastRes(activity, R.string.network_exception_message);
                break;
        }
    }

    private void getAuditing(AgnettyResult agnettyResult) {
        activity.dismissProgress();

        AppResponse response = (AppResponse) agnettyResult.getAttach();
        if(response.Status == 0) {
            activity.auditing = response.resultsToObject(Auditing.class);
            activity.setupAuditFragments();
        } else {
            AppUtils.showToastRes(activity, R.string.network_exception_message);
            activity.finish();
        }
    }

    private void agentRequestAudit(AgnettyResult agnettyResult) {
        activity.dismissProgress();

        AppResponse response = (AppResponse) agnettyResult.getAttach();
        if(response.Status == 0) {
            // RESULT_OK is set before finish so that the caller receives it as the result.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            AppUtils.showToast(activity, response.Message);
        }
    }
}
