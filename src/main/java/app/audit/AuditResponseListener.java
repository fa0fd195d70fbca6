/*
 * Callback for the archive form's network requests, bound to an AuditFormBaseFragment and a mode.
 * onStart shows the activity's progress indicator, and onComplete or onException dismisses it.
 * Mode 0 handles the Examine/GetCaseJa reply by storing the parsed Audit and filling the form. Any
 * other mode handles a case lookup and opens the case detail screen.
 */
package app.audit;

import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;

import app.util.AppUtils;

public final class AuditResponseListener extends AgnettyFutureListener {

    public final int mode;
    public final AuditFormBaseFragment owner;

    public AuditResponseListener(AuditFormBaseFragment owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        AppResponse response;
        Case caze;
        String messa;
        AuditingActivity actv;
        Audit audit;
        switch (mode) {
            case 0:
                owner.activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                // Status 0 means success; any other status shows the server Message as a toast and
                // leaves the form and audit unchanged.
                if (response.Status == 0) {
                    audit = owner.audit = response.resultsToObject(Audit.class);

                    owner.caseNumberView.setText(audit.CaseIDS);
                    owner.principalView.setText(owner.audit.LWtr);
                    owner.applicantView.setText(owner.audit.LFUid);
                    owner.applyDateView.setText(owner.audit.LSTime);
                    owner.archiveDateView.setText(owner.audit.LEndTime);
                    owner.archiveMethodView.setText(owner.audit.LEndCols);
                    owner.stageView.setText(owner.audit.LSscx);
                    // The file link is shown only when FilePath has non-blank text; its tap
                    // handler in CaseClickListener also requires an http prefix.
                    owner.archiveFileView.setVisibility(StringUtil.isNotBlank(owner.audit.FilePath) ? View.VISIBLE : View.GONE);
                    owner.archiveNoteView.setText(owner.audit.LJieAnMake);
                    owner.archiveNumberInput.setText(owner.audit.GdNums);
                    // Puts the cursor after the archive number: a four-character value gives
                    // position 4, and a null value gives 0.
                    owner.archiveNumberInput.setSelection(owner.audit.GdNums == null ? 0 : owner.audit.GdNums.length());

                } else {
                    actv = owner.activity;
                    messa = response.Message;
                    AppUtils.showToast(actv,messa);
                }

                break;

            default:
                owner.activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                // A failed status or a null Case ends silently here, with only the progress
                // indicator dismissed.
                if (response.Status == 0) {
                    caze = response.resultsToObject(Case.class);
                    if (caze != null) {
                        AppUtils.startCaseDetail(owner.activity, caze);
                    }
                }

                break;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        // Both branches only dismiss the progress shown in onStart, and no message is shown on
        // failure.
        switch (mode) {
            case 0:
                owner.activity.dismissProgress();
                break;
            default:
                owner.activity.dismissProgress();
                break;
        }
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (mode) {
            case 0:
                owner.activity.showProgress();
                break;
            default:
                owner.activity.showProgress();
                break;
        }
    }
}
