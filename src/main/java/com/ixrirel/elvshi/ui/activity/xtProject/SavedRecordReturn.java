package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.io.Serializable;

import app.util.AppUtils;

/**
 * Listener of the fetch that follows a saved project or task (XtProject/GetProject or
 * GetTaskDetail): the form closes with RESULT_OK and the stored record under key, so the calling
 * screen shows what was saved; a failed fetch says so and leaves the form open.
 */
public final class SavedRecordReturn extends AgnettyFutureListener {
    private final BaseActivity activity;
    private final Class<? extends Serializable> type;
    private final String key;

    public SavedRecordReturn(BaseActivity activity, Class<? extends Serializable> type, String key) {
        this.activity = activity;
        this.type = type;
        this.key = key;
    }

    @Override
    public void onException(AgnettyResult result) {
        activity.dismissProgress();
        AppUtils.showToastRes(activity, R.string.load_fail);
    }

    @Override
    public void onComplete(AgnettyResult result) {
        activity.dismissProgress();
        AppResponse reply = (AppResponse) result.getAttach();
        if (reply.Status != 0) {
            AppUtils.showToast(activity, reply.Message);
            return;
        }
        Intent data = new Intent();
        data.putExtra(key, reply.resultsToObject(type));
        activity.setResult(BaseActivity.RESULT_OK, data);
        activity.finish();
    }
}
