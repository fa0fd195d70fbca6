/*
 * Handles the start, failure and completion callbacks of an asynchronous request for an
 * AuditBaseFragment, and tag picks how a completed result is used. Each callback shows or
 * dismisses the owning activity's progress indicator. When a response has Status 0, tag 0 decodes
 * an Audit record into the fragment and fills its text views, while any other tag decodes a Case
 * and opens its detail screen. A failed request or a nonzero Status only dismisses the progress
 * indicator.
 */
package app.audit;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

public final class AuditRequestListener extends AgnettyFutureListener {
    /**
     * Selects the completion handling: 0 means the audit-record path, and any other value means
     * the case-detail path.
     */
    public final int tag;
    public final AuditBaseFragment owner;

    public AuditRequestListener(AuditBaseFragment auditBaseFragment, int i) {
        this.tag = i;
        this.owner = auditBaseFragment;
    }

    @Override
    public final void onStart(AgnettyResult agnettyResult) {
        // Both branches show the progress indicator, so tag makes no difference when the request
        // starts.
        int i = this.tag;
        AuditBaseFragment auditBaseFragment = this.owner;
        switch (i) {
            case 0:
                auditBaseFragment.activity.showProgress();
                return;
            default:
                auditBaseFragment.activity.showProgress();
                return;
        }
    }

    @Override
    public final void onException(AgnettyResult agnettyResult) {
        int i = this.tag;
        AuditBaseFragment auditBaseFragment = this.owner;
        switch (i) {
            case 0:
                auditBaseFragment.activity.dismissProgress();
                return;
            default:
                auditBaseFragment.activity.dismissProgress();
                return;
        }
    }

    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        int i = this.tag;
        AuditBaseFragment auditBaseFragment = this.owner;
        switch (i) {
            case 0:
                auditBaseFragment.activity.dismissProgress();
                // The attachment is cast to AppResponse without a check, so the request must
                // attach a response of that type.
                AppResponse appResponse = (AppResponse) agnettyResult.getAttach();
                if (appResponse.Status == 0) {
                    // The decoded Audit stays on the fragment after the views are filled, so other
                    // code on the fragment can read it.
                    auditBaseFragment.audit = (Audit) appResponse.resultsToObject(Audit.class);
                    auditBaseFragment.caseNumberView.setText(auditBaseFragment.audit.CaseIDS);
                    auditBaseFragment.entrustorView.setText(auditBaseFragment.audit.LPrice);
                    auditBaseFragment.reductionAmountView.setText(auditBaseFragment.audit.LessenPrice);
                    auditBaseFragment.principalView.setText(auditBaseFragment.audit.LWtr);
                    auditBaseFragment.applicantView.setText(auditBaseFragment.audit.LSUsers);
                    auditBaseFragment.applyDateView.setText(auditBaseFragment.audit.LSTime);
                    auditBaseFragment.submitterView.setText(auditBaseFragment.audit.LFUid);
                    auditBaseFragment.reasonView.setText(auditBaseFragment.audit.LDes);
                    return;
                }
                return;
            default:
                auditBaseFragment.activity.dismissProgress();
                AppResponse appResponse2 = (AppResponse) agnettyResult.getAttach();
                if (appResponse2.Status == 0) {
                    Case case1 = (Case) appResponse2.resultsToObject(Case.class);
                    // A null Case from a successful response opens nothing and shows no message.
                    if (case1 != null) {
                        AppUtils.startCaseDetail(auditBaseFragment.activity, case1);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
