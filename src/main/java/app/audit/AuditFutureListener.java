/*
 * Receives the callbacks of the HTTP requests started for an OfficialAuditFragment and turns each
 * result into changes on that fragment, choosing what to do from the requestType given at
 * construction. Kind 0 stores the returned Audit in the fragment and fills its three summary text
 * views. It then adds one inflated row per official file and offers a lock action in the
 * activity's rightText when the fragment is not locked. Any other kind opens a case detail screen
 * from a returned Case. The completion and failure paths read owner.activity, so the fragment must
 * have set its activity before a request is executed.
 */
package app.audit;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Audit;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.OfficialFile;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import app.util.AppUtils;

public final class AuditFutureListener extends AgnettyFutureListener {
    /**
     * Branch selector for every callback: 0 handles the official-file response, any other value is
     * treated as a case lookup on completion, and only 1 also shows progress when the request
     * starts.
     */
    public final int requestType;
    public final OfficialAuditFragment owner;

    public AuditFutureListener(OfficialAuditFragment owner, int requestType) {
        super();
        this.requestType = requestType;
        this.owner = owner;
    }

    @Override
    public void onException(AgnettyResult agnettyResult) {
        // Both branches only dismiss the progress indicator, so a failed request shows no error
        // and leaves the fragment's fields and views as they were.
        switch (requestType) {
            case 0: {
                owner.activity.dismissProgress();
                return;
            }
            default: {
                owner.activity.dismissProgress();
                return;
            }
        }
    }

    @Override
    public void onComplete(AgnettyResult agnettyResult) {
        switch (requestType) {
            case 0: {
                final OfficialAuditFragment self = owner;
                self.activity.dismissProgress();

                // The future is expected to attach an AppResponse; Status 0 is the only value
                // treated as success, and any other status leaves the views untouched apart from
                // hiding progress.
                AppResponse appResponse = (com.ixrirel.elvshi.pojo.http.AppResponse) agnettyResult.getAttach();
                if (appResponse.Status == 0) {
                    self.audit = appResponse.resultsToObject(Audit.class);
                    // TextUtils.isEmpty covers both null and "", so a missing CaseIDS is replaced
                    // by a fixed placeholder stored in the audit itself, and the case-number line
                    // is never blank.
                    if (TextUtils.isEmpty(self.audit.CaseIDS)) {
                        self.audit.CaseIDS = "无";
                    }
                    BillHelper.appendAndSetText(new StringBuilder("案　　号："), self.audit.CaseIDS, self.caseNoView);
                    BillHelper.appendAndSetText(new StringBuilder("收案状态："), self.audit.SaStat, self.statusView);
                    BillHelper.appendAndSetText(new StringBuilder("申请备注："), self.audit.Make, self.remarkView);

                    OfficialFile[] fileItems = self.audit.FileUpLoadExtend;
                    // Old rows are removed first so a repeated load, such as the one from
                    // reloadOnResult, replaces the file entries instead of appending duplicates.
                    self.filesContainer.removeAllViews();
                    // FileUpLoadExtend must be non-null for this loop; an empty array simply
                    // leaves the container empty.
                    for (OfficialFile item : fileItems) {
                        View itemView = View.inflate(self.activity, R.layout.official_audit_item, null);
                        TextView leftTextText1 = (TextView) itemView.findViewById(R.id.text1);
                        TextView leftTextText2 = (TextView) itemView.findViewById(R.id.text2);
                        TextView textText3 = (TextView) itemView.findViewById(R.id.text3);
                        BillHelper.appendAndSetText(BillHelper.setTextAndNewBuilder(leftTextText1, item.FileColsTitle, "收函方/委托人："), item.OffTitle, leftTextText2);
                        // PNum and GNum fill the two %d slots, separated by three tab characters;
                        // %d needs integral values, so for PNum 2 and GNum 1 the line shows 2 and
                        // 1.
                        textText3.setText(String.format("打印：%d\t\t\t盖章：%d", item.PNum, item.GNum));
                        // The row keeps its OfficialFile as the tag so that
                        // OfficialAuditFragment.onClick can read it back and hand it to the viewer
                        // activity.
                        itemView.setTag(item);
                        itemView.setOnClickListener(self);
                        self.filesContainer.addView(itemView);
                    }
                    // Offer the lock action while the documents are not locked yet
                    if (!self.isLocked) {
                        self.activity.rightText.setText("文书锁定");
                        self.activity.rightText.setVisibility(View.VISIBLE);
                        self.activity.rightText.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(self, 6));
                    }
                }
                return;
            }
            default: {
                final OfficialAuditFragment self = owner;
                self.activity.dismissProgress();
                AppResponse appResponse = (com.ixrirel.elvshi.pojo.http.AppResponse) agnettyResult.getAttach();
                if (appResponse.Status == 0) {
                    // A null Case is ignored, so a success status without a usable result opens
                    // nothing.
                    Case cas = appResponse.resultsToObject(Case.class);
                    if (cas != null) {
                        AppUtils.startCaseDetail(self.activity, cas);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onStart(AgnettyResult agnettyResult) {
        // Only kind 1 shows progress here; kind 0 relies on loadOfficialFiles having shown it
        // before executing the request.
        switch (requestType) {
            case 1: {
                owner.activity.showProgress();
                return;
            }
            default: {
                super.onStart(agnettyResult);
                return;
            }
        }
    }
}
