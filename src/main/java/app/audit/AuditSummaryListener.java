/*
 * Routes request callbacks for an AuditSummaryFragment by action code. Every action shows progress
 * on start and hides it on error and on completion. Action 0 fills the summary views from the
 * returned Audit, with CaseIDS going to the title. Any other action parses a Case and opens its
 * detail screen when one is returned.
 */
package app.audit;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

public final class AuditSummaryListener extends AgnettyFutureListener {

    public final int action;
    public final AuditSummaryFragment owner;

    public AuditSummaryListener(AuditSummaryFragment _self, int act) {
        this.action = act;
        this.owner = _self;
    }

    @Override
    public void onStart(AgnettyResult agnettyResult) {
        // Both branches do the same, so the action code only matters in onComplete.
        switch (action) {
            case 0:
                owner.activity.showProgress();
                break;
            default:
                owner.activity.showProgress();
                break;
        }
    }

    @Override
    public void onComplete(AgnettyResult agnettyResult) {
        switch (action) {
            case 0:
                agentRequestAudit(agnettyResult);
                break;
            default:
                getAuditInfo(agnettyResult);
                break;
        }
    }

    @Override
    public void onException(AgnettyResult agnettyResult) {
        switch (action) {
            case 0:
                owner.activity.dismissProgress();
                break;
            default:
                owner.activity.dismissProgress();
                break;
        }
    }

    private void agentRequestAudit(AgnettyResult agnettyResult) {
        owner.activity.dismissProgress();

        AppResponse response = (AppResponse) agnettyResult.getAttach();
        if(response.Status == 0) {
            // The views are only filled when Status is 0, and otherwise keep their earlier text;
            // the Audit is also kept on the owner.
            owner.audit = response.resultsToObject(Audit.class);
            owner.title.setText(owner.audit.CaseIDS);
            owner.writer.setText(owner.audit.LWtr);
            owner.applicant.setText(owner.audit.LFUid);
            owner.auditTime.setText(owner.audit.LAuditAddtime);
            owner.price.setText(owner.audit.LPrice);
            owner.tsTime.setText(owner.audit.TSTime);
            owner.description.setText(owner.audit.LDes);
        }
    }

    private void getAuditInfo(AgnettyResult agnettyResult) {
        owner.activity.dismissProgress();

        AppResponse response = (AppResponse) agnettyResult.getAttach();
        if(response.Status == 0) {
            // A null Case or a non-zero Status leaves the screen as it is, with the progress
            // already hidden.
            Case mCase = response.resultsToObject(Case.class);
            if(mCase != null) {
                AppUtils.startCaseDetail(owner.activity, mCase);
            }
        }
    }
}
