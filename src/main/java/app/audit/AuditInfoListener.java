/*
 * Receives request callbacks for an AuditInfoFragment and routes them by the action code. Every
 * action shows the host activity's progress on start and hides it on error or completion. Action 0
 * copies the returned Audit into the owner's eight text views. Any other action parses a Case and
 * opens its detail screen.
 */
package app.audit;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import app.util.AppUtils;

public final class AuditInfoListener extends AgnettyFutureListener {

    public final int action;
    public final AuditInfoFragment owner;

    public AuditInfoListener(AuditInfoFragment _self, int act) {
        this.action = act;
        this.owner = _self;
    }

    @Override
    public void onStart(AgnettyResult agnettyResult) {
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

    /**
     * The text views must already be bound; CaseAuditInfoFragment calls ready(), which starts this
     * request, only at the end of bindViews, so they are set before the response arrives.
     */
    private void agentRequestAudit(AgnettyResult agnettyResult) {
        owner.activity.dismissProgress();

        AppResponse response = (AppResponse) agnettyResult.getAttach();
        if(response.Status == 0) {
            // The parsed Audit is kept on the owner as well as shown, so it stays available after
            // the views are filled.
            owner.audit = response.resultsToObject(Audit.class);
            owner.caseIds.setText(owner.audit.CaseIDS);
            owner.writer.setText(owner.audit.LWtr);
            owner.applicant.setText(owner.audit.LFUid);
            owner.auditTime.setText(owner.audit.LAuditAddtime);
            owner.price.setText(owner.audit.LPrice);
            owner.ysPrice.setText(owner.audit.LYsPrice);
            owner.gdPrice.setText(owner.audit.GdPrice);
            owner.make.setText(owner.audit.Make);
        }
    }

    private void getAuditInfo(AgnettyResult agnettyResult) {
        owner.activity.dismissProgress();

        AppResponse response = (AppResponse) agnettyResult.getAttach();
        if(response.Status == 0) {
            // A Status of 0 with a null Case opens nothing, and a non-zero Status does nothing
            // beyond hiding the progress above.
            Case mCase = response.resultsToObject(Case.class);
            if(mCase != null) {
                AppUtils.startCaseDetail(owner.activity, mCase);
            }
        }
    }
}
