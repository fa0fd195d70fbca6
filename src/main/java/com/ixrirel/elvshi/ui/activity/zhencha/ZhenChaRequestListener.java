/*
 * Receives the progress and outcome of network requests started from the detail screen, with the
 * type picking how a finished request is used. Every start shows the progress indicator, and every
 * completion or exception hides it, whatever the type. Type 0 expects a Case in the response and
 * copies its fields into the screen's inputs. Any other type closes the screen on success.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.app.Activity;
import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

public final class ZhenChaRequestListener extends AgnettyFutureListener {
    public final int type;
    public final ZhenChaDetailActivity activity;

    public ZhenChaRequestListener(ZhenChaDetailActivity zhenChaDetailActivity, int i) {
        this.type = i;
        this.activity = zhenChaDetailActivity;
    }

    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        int i = this.type;
        ZhenChaDetailActivity zhenChaDetailActivity = this.activity;
        switch (i) {
            case 0:
                zhenChaDetailActivity.dismissProgress();
                // The attachment is cast to AppResponse; a null attachment throws
                // NullPointerException when Status is read.
                AppResponse appResponse = (AppResponse) agnettyResult.getAttach();
                // Status 0 means success; any other status leaves the inputs unchanged and does
                // nothing further.
                if (appResponse.Status == 0) {
                    Case caseR = appResponse.resultsToObject(Case.class);
                    zhenChaDetailActivity.relatedCaseInput.setText(caseR.CaseID);
                    // Keeping the whole Case as the tag lets later code read it back from the
                    // view. DetailActionClickListener's default branch opens whatever Case it
                    // finds in a clicked view's tag.
                    zhenChaDetailActivity.relatedCaseInput.setTag(caseR);
                    zhenChaDetailActivity.relatedCaseIdEdit.setText(caseR.AyMake);
                    zhenChaDetailActivity.clientEdit.setText(caseR.TWtr);
                    zhenChaDetailActivity.suspectEdit.setText(caseR.LxRen);
                    return;
                }
                return;
            default:
                zhenChaDetailActivity.dismissProgress();
                // Any other type treats success as done. It returns RESULT_OK to the caller
                // and then closes the screen. On failure the screen stays open.
                if (((AppResponse) agnettyResult.getAttach()).Status == 0) {
                    zhenChaDetailActivity.setResult(Activity.RESULT_OK);
                    zhenChaDetailActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onException(AgnettyResult agnettyResult) {
        int i = this.type;
        AaseActivity aaseActivity = this.activity;
        switch (i) {
            case 0:
                aaseActivity.dismissProgress();
                return;
            default:
                aaseActivity.dismissProgress();
                return;
        }
    }

    @Override
    public final void onStart(AgnettyResult agnettyResult) {
        int i = this.type;
        AaseActivity aaseActivity = this.activity;
        switch (i) {
            case 0:
                aaseActivity.showProgress();
                return;
            default:
                aaseActivity.showProgress();
                return;
        }
    }
}
