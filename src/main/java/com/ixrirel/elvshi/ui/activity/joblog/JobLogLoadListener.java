/*
 * Handles requests started by the add/edit screen. Every mode shows progress on start and hides it
 * on completion or exception. Mode 0 receives the log types and stores them as logTypes. For an
 * existing jobLog it then selects the type whose ID equals V1 and the category whose ID equals V2;
 * for a new log it selects the first type. Any other mode receives the related Case and fills the
 * case fields. Results are used only when Status is 0.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.JogLogCols;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class JobLogLoadListener extends AgnettyFutureListener {
    public final int mode;
    public final JobLogAddActivity activity;


    public JobLogLoadListener(JobLogAddActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public void onStart(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.showProgress();
                break;
            default:
                this.activity.showProgress();
        }

    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    JogLogCols[] cols = response.resultsToArray(JogLogCols.class);
                    // logTypes is replaced by the new array. JobLogAddClickListener mode 0 offers
                    // this array in its choice dialog.
                    this.activity.logTypes = cols;
                    if (this.activity.jobLog != null) {
                        JogLogCols[] items = cols;
                        int length = cols.length;

                        JogLogCols item;
                        int i;
                        for (i = 0; i < length; ++i) {
                            item = items[i];
                            // Only the first type whose ID equals V1 is selected. If none match,
                            // no type is selected.
                            if (item.ID.equals(this.activity.jobLog.V1)) {
                                this.activity.selectLogType(item);
                                break;
                            }
                        }

                        // Categories are read from logCategories, not from this response, so that
                        // array must already be filled at this point. The matching category's text
                        // and object go onto rznb, and JobLogValidationListener later reads rznb's
                        // tag as V2.
                        items = this.activity.logCategories;
                        length = items.length;

                        for (i = 0; i < length; ++i) {
                            item = items[i];
                            if (item.ID.equals(this.activity.jobLog.V2)) {
                                this.activity.rznb.setText(item.toString());
                                this.activity.rznb.setTag(item);
                                break;
                            }
                        }
                    } else if (cols.length > 0) {
                        // A new log defaults to the first type. An empty list selects
                        // nothing.
                        this.activity.selectLogType(cols[0]);
                    }
                }
                break;
            default:
                this.activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // The Case is stored as xgaj's tag. JobLogValidationListener sends its ID as
                    // CaseId, or "" when there is no tag.
                    Case caseInfo = response.resultsToObject(Case.class);
                    this.activity.xgaj.setText(caseInfo.AyMake);
                    this.activity.xgaj.setTag(caseInfo);
                    this.activity.caseNoText.setText(caseInfo.CaseID);
                    this.activity.clientText.setText(caseInfo.TWtr);
                    this.activity.partyText.setText(caseInfo.LxRen);
                    this.activity.lawyerText.setText(caseInfo.ZBLS);
                }
        }

    }

    @Override
    public void onException(AgnettyResult result) {
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                break;
            default:
                this.activity.dismissProgress();
        }

    }
}
