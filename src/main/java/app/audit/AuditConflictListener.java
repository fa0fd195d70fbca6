/*
 * Handles the results of network requests made for a CaseAuditBaseFragment, choosing the work by
 * the action code given at construction. Action 0 turns a conflict-check response into the owner's
 * status text. Every other action stores the returned case and may show its remark. Only action 1
 * shows the activity's progress on start and hides it on error, while getCaseDetail hides it on
 * completion for any non-zero action.
 */
package app.audit;

import android.text.Html;
import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppResponse;

public final class AuditConflictListener extends AgnettyFutureListener {

    public final int action;
    public final CaseAuditBaseFragment owner;

    public AuditConflictListener(CaseAuditBaseFragment _self, int act) {
        this.action = act;
        this.owner = _self;
    }

    @Override
    public void onComplete(AgnettyResult agnettyResult) {
        switch (action) {
            case 0:
                CaseAuditJudgeCollisionResult(agnettyResult);
                break;
            default:
                getCaseDetail(agnettyResult);
                break;
        }
    }

    @Override
    public void onException(AgnettyResult agnettyResult) {
        switch (action) {
            case 1:
                owner.activity.dismissProgress();
                break;
            default:
                super.onException(agnettyResult);
                break;
        }
    }

    @Override
    public void onStart(AgnettyResult agnettyResult) {
        switch (action) {
            case 1:
                owner.activity.showProgress();
                break;
            default:
                super.onStart(agnettyResult);
                break;
        }
    }

    private void CaseAuditJudgeCollisionResult(AgnettyResult agnettyResult) {
        AppResponse response = (AppResponse) agnettyResult.getAttach();
        // Nothing changes when Status is not 0. Otherwise Results picks the display: "0" shows the
        // message plainly, "1" wraps it in a red font tag, "2" hides the status view, and any
        // other value leaves visibility as it is. In the last two cases content stays empty, so
        // the text is cleared.
        if(response.Status == 0) {
            String content = "";

            if ("0".equals(response.Results)) {
                content = "利益冲突：" + response.Message;
                owner.statusView.setVisibility(View.VISIBLE);
            } else if ("1".equals(response.Results)) {//有利益冲突
                // For Message "X", content ends in <font color=#ff0000>X</font>, so Html.fromHtml
                // draws X in red after the label.
                String base = "利益冲突：" + "<font color=#ff0000>";
                content = base + response.Message + "</font>";
                owner.statusView.setVisibility(View.VISIBLE);
            } else if ("2".equals(response.Results)) {//无利益冲突
                owner.statusView.setVisibility(View.GONE);
            }
            owner.statusView.setText(Html.fromHtml(content));
        }
    }

    private void getCaseDetail(AgnettyResult agnettyResult) {
        owner.activity.dismissProgress();
        AppResponse response = (AppResponse) agnettyResult.getAttach();
        if(response.Status == 0) {
            owner.caseInfo = response.resultsToObject(Case.class);
            // The remark view is only ever made visible here; a blank CaseMinPriceMake leaves its
            // text and visibility untouched.
            if(StringUtil.isNotBlank(owner.caseInfo.CaseMinPriceMake)) {
                owner.remarkView.setText(owner.caseInfo.CaseMinPriceMake);
                owner.remarkView.setVisibility(View.VISIBLE);
            }
        }
    }
}
