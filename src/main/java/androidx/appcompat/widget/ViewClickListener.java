/*
 * Passes a click on a single view to the screen that owns it: the type picks a branch that casts
 * the target to one activity or fragment class. Most branches hand the clicked view to a handler
 * method on that screen. Cases 13, 16, 17 and 18 instead send a Case/GetCaseListDetail request for
 * the page's case id, each with an audit listener built from the fragment and code 1. Case 12 uses
 * a case its fragment already holds. Any type without its own case ends in JifenOutActivity's
 * recount.
 */
package androidx.appcompat.widget;

import android.view.View;

import app.audit.AuditDetailFragment;
import app.audit.AuditFutureListener;
import app.audit.AuditInfoListener;
import app.audit.AuditRequestListener;
import app.audit.AuditSummaryListener;
import app.audit.CaseAuditInfoFragment;
import app.audit.CaseConflictFragment;
import app.audit.OfficialAuditFragment2;
import app.audit.TransferAuditFragment;
import app.util.AppUtils;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CommonLocationActivity;
import com.ixrirel.elvshi.ui.activity.SelectLocationActivity;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialLockActivity;
import com.ixrirel.elvshi.ui.activity.auditing.OfficialViewActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthBigTagActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthDesTagActivity;
import com.ixrirel.elvshi.ui.activity.auth.AuthSetPriceActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AddressListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayAddActivity;
import com.ixrirel.elvshi.ui.activity.baohan.AlipayListActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailActivity;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailInsuranceTabFragment;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanFileUploadActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenDetailActivity;
import com.ixrirel.elvshi.ui.activity.baohan.JifenOutActivity;

/**
 * Click listener of single views, chosen by type, with target the screen. The audit pages (12, 13,
 * 16, 17, 18) open the case behind the tapped case number; the other types hand the click to the
 * screen's handler for that view (named after the view id: submitBtn, base_right_txt (rightTxt),
 * navigationBtn, request_location, image), and 29 recounts the chosen points rows.
 */
public final class ViewClickListener implements View.OnClickListener {
    /**
     * The screen or fragment the click belongs to. It must be of the class the type's branch casts
     * to, or the cast throws ClassCastException.
     */
    public final Object target;
    public final int type;

    public ViewClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The view reaches only the handlers that take it; the request branches, case 12 and the
        // default ignore it.
        switch (this.type) {
            case 9:
                ((CommonLocationActivity) this.target).navigationBtnOnClick(view);
                return;
            case 10:
                ((SelectLocationActivity) this.target).requestLocationOnClick(view);
                return;
            case 11:
                ((AuditingActivity) this.target).submitBtnOnClick(view);
                return;
            case 12: {
                // The case detail was loaded with the conflict check.
                CaseConflictFragment fragment = (CaseConflictFragment) this.target;
                // A tap before caseInfo is set does nothing, so no detail is opened without a
                // case.
                if (fragment.caseInfo != null) {
                    AppUtils.startCaseDetail(fragment.activity, fragment.caseInfo);
                }
                return;
            }
            case 13: {
                OfficialAuditFragment2 fragment = (OfficialAuditFragment2) this.target;
                // Without the loaded audit there is no CaseId to send, so the tap is ignored.
                if (fragment.audit == null) {
                    return;
                }
                // The request carries only the case id. The response goes to an
                // AuditFutureListener built with this fragment and code 1.
                AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", fragment.audit.CaseId).create();
                new HttpJsonFuture.Builder(fragment.activity).setData(request).setListener(new AuditFutureListener(fragment, 1)).execute();
                return;
            }
            case 14:
                ((OfficialLockActivity) this.target).submitBtnOnClick(view);
                return;
            case 15:
                ((OfficialViewActivity) this.target).rightTxtOnClick(view);
                return;
            case 16: {
                AuditDetailFragment fragment = (AuditDetailFragment) this.target;
                // The same request as case 13, but the case id is sent exactly as the fragment
                // field holds it.
                AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", fragment.caseId).create();
                new HttpJsonFuture.Builder(fragment.activity).setData(request).setListener(new AuditRequestListener(fragment, 1)).execute();
                return;
            }
            case 17: {
                CaseAuditInfoFragment fragment = (CaseAuditInfoFragment) this.target;
                // The same lookup again: cases 13, 16, 17 and 18 differ only in the fragment class
                // and its listener, so a change to the request must be made in all four.
                AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", fragment.caseId).create();
                new HttpJsonFuture.Builder(fragment.activity).setData(request).setListener(new AuditInfoListener(fragment, 1)).execute();
                return;
            }
            case 18: {
                TransferAuditFragment fragment = (TransferAuditFragment) this.target;
                // The response is handed to AuditSummaryListener with the same code 1 that the
                // other audit listeners get.
                AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", fragment.caseId).create();
                new HttpJsonFuture.Builder(fragment.activity).setData(request).setListener(new AuditSummaryListener(fragment, 1)).execute();
                return;
            }
            case 19:
                ((AuthBigTagActivity) this.target).submitBtnOnClick(view);
                return;
            case 20:
                ((AuthDesTagActivity) this.target).submitBtnOnClick(view);
                return;
            case 21:
                ((AuthSetPriceActivity) this.target).submitBtnOnClick(view);
                return;
            case 22:
                ((AddressListActivity) this.target).rightTxtOnClick(view);
                return;
            case 23:
                ((AlipayAddActivity) this.target).submitBtnOnClick(view);
                return;
            case 24:
                ((AlipayListActivity) this.target).rightTxtOnClick(view);
                return;
            case 25:
                ((BaohanDetailActivity) this.target).rightTxtOnClick(view);
                return;
            case 26:
                ((BaohanFileUploadActivity) this.target).submitBtnOnClick(view);
                return;
            case 27:
                ((BaohanDetailInsuranceTabFragment) this.target).imageOnClick(view);
                return;
            case 28:
                ((JifenDetailActivity) this.target).submitBtnOnClick(view);
                return;
            // Every type not matched above lands here. The view is not passed on; the activity's
            // updateSummary is simply called again.
            default:
                // a row's checkbox changed: recount the chosen rows and their total
                ((JifenOutActivity) this.target).updateSummary();
                return;
        }
    }
}
