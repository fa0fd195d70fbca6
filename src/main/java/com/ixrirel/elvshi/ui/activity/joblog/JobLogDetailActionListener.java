/*
 * Handles two taps on the log detail screen. Mode 0 opens the log's FilePath in a browser, but
 * only when a log is loaded and the path is non-empty. Any other mode opens case details for the
 * Case stored in the tapped view's tag.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.Case;

import app.util.AppUtils;

public final class JobLogDetailActionListener implements View.OnClickListener {
    public final int mode;
    public final JobLogDetailActivity_ activity;


    public JobLogDetailActionListener(JobLogDetailActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                if (this.activity.jobLog != null && !TextUtils.isEmpty(this.activity.jobLog.FilePath)) {
                    this.activity.openBrowser(this.activity.jobLog.FilePath);
                }
                break;
            default:
                // A view without a Case tag makes the tap do nothing. One example is durationText
                // before JobLogDetailLoadListener has set its tag.
                Case caseObj = (Case) v.getTag();
                if (caseObj != null) {
                    AppUtils.startCaseDetail(this.activity, caseObj);
                }
        }

    }
}
