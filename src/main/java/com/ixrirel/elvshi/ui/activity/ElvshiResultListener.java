/*
 * Completes the network requests of ElvshiHandlerActivity that fetch a court notice (action 0), a
 * schedule (action 1) or a finance record (any other action) and open its detail screen. onStart
 * shows a loading dialog and stores it on the activity, and both onComplete and onException cancel
 * that same field. So onStart must have created the dialog before either end callback runs. After
 * a reply, the activity opens a detail screen, hands off to expired-login handling, or finishes.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.Intent;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity_;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleDetailActivity_;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

import app.util.AppUtils;

public final class ElvshiResultListener extends AgnettyFutureListener {
    public final int action;
    public final ElvshiHandlerActivity activity;

    public ElvshiResultListener(ElvshiHandlerActivity elvshiHandlerActivity, int action) {
        this.action = action;
        this.activity = elvshiHandlerActivity;
    }

    /**
     * Status 0 means success: the results are read into the item, which is put under its own extra
     * key and started with request code 0, leaving this activity open for the result. Status -1
     * goes to the expired-login handling, and any other status finishes the activity.
     */
    public final void onComplete(AgnettyResult agnettyResult) {
        switch (this.action) {
            case 0:
                this.activity.loadingDialog.cancel();
                // getAttach is cast to AppResponse, so the request must attach one. The three
                // cases differ only in item class, extra key and target activity.
                AppResponse noticeResponse = (AppResponse) agnettyResult.getAttach();
                if (noticeResponse.Status == 0) {
                    CourtNotice courtNotice = noticeResponse.resultsToObject(CourtNotice.class);
                    Intent noticeIntent = new Intent(this.activity, CourtNoticeDetailActivity_.class);
                    noticeIntent.putExtra("noticeItem", courtNotice);
                    this.activity.startActivityForResult(noticeIntent, 0);
                } else if (noticeResponse.Status == -1) {
                    ElvshiHandlerActivity.handleExpiredLogin(this.activity);
                } else {
                    this.activity.finish();
                }
                return;
            case 1:
                this.activity.loadingDialog.cancel();
                AppResponse scheduleResponse = (AppResponse) agnettyResult.getAttach();
                if (scheduleResponse.Status == 0) {
                    Schedule schedule = scheduleResponse.resultsToObject(Schedule.class);
                    Intent scheduleIntent = new Intent(this.activity, ScheduleDetailActivity_.class);
                    scheduleIntent.putExtra("scheduleItem", schedule);
                    this.activity.startActivityForResult(scheduleIntent, 0);
                } else if (scheduleResponse.Status == -1) {
                    ElvshiHandlerActivity.handleExpiredLogin(this.activity);
                } else {
                    this.activity.finish();
                }
                return;
            default:
                this.activity.loadingDialog.cancel();
                AppResponse financeResponse = (AppResponse) agnettyResult.getAttach();
                if (financeResponse.Status == 0) {
                    Finance finance = financeResponse.resultsToObject(Finance.class);
                    Intent financeIntent = new Intent(this.activity, FinanceDetailActivity_.class);
                    financeIntent.putExtra("financeItem", finance);
                    this.activity.startActivityForResult(financeIntent, 0);
                } else if (financeResponse.Status == -1) {
                    ElvshiHandlerActivity.handleExpiredLogin(this.activity);
                } else {
                    this.activity.finish();
                }
                return;
        }
    }

    /**
     * Any failure, whatever the action, closes the loading dialog and finishes the activity
     * without showing an error.
     */
    public final void onException(AgnettyResult agnettyResult) {
        switch (this.action) {
            case 0:
                this.activity.loadingDialog.cancel();
                this.activity.finish();
                return;
            case 1:
                this.activity.loadingDialog.cancel();
                this.activity.finish();
                return;
            default:
                this.activity.loadingDialog.cancel();
                this.activity.finish();
                return;
        }
    }

    public final void onStart(AgnettyResult agnettyResult) {
        switch (this.action) {
            case 0:
                // Each action shows the same loading dialog, and this field is what onComplete and
                // onException later cancel.
                this.activity.loadingDialog = AppUtils.showLoadingDialog(this.activity);
                return;
            case 1:
                this.activity.loadingDialog = AppUtils.showLoadingDialog(this.activity);
                return;
            default:
                this.activity.loadingDialog = AppUtils.showLoadingDialog(this.activity);
                return;
        }
    }
}
