/*
 * Reacts to the two network loads behind the personal case detail screen: mode 0 handles the case
 * itself and any other mode handles the custom record. In mode 0 it shows a progress indicator on
 * start. When the response Status is 0, it stores the parsed Case on the activity, fills the title
 * and four text rows, then calls loadCustomDetail. The other mode stores the parsed Custom and
 * fills two more rows. A successful case load leaves the progress indicator up. In this class it
 * is cleared by a failed Status in mode 0, by any completion in the other mode, and by an
 * exception in either mode.
 */
package app.casedetail;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal_edition.mycase.PersonalCaseDetailActivity;

public final class CaseDetailLoadListener extends AgnettyFutureListener {
    public final PersonalCaseDetailActivity activity;
    public final int mode;

    public CaseDetailLoadListener(PersonalCaseDetailActivity activity2, int mode2) {
        this.mode = mode2;
        this.activity = activity2;
    }

    @Override
    public final void onStart(AgnettyResult agnettyResult) {
        switch (this.mode) {
            case 0:
                this.activity.showProgress();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onComplete(AgnettyResult agnettyResult) {
        switch (this.mode) {
            case 0:
                PersonalCaseDetailActivity personalCaseDetailActivity = this.activity;
                // Any Status other than 0 skips parsing, leaves caseDetail unchanged and only
                // dismisses progress.
                AppResponse appResponse = (AppResponse) agnettyResult.getAttach();
                if (appResponse.Status == 0) {
                    Case caseDetail = appResponse.resultsToObject(Case.class);
                    personalCaseDetailActivity.caseDetail = caseDetail;
                    personalCaseDetailActivity.title1View.setText(caseDetail.AyMake);
                    BillHelper.appendAndSetText(new StringBuilder("案　　号："), personalCaseDetailActivity.caseDetail.CaseID, personalCaseDetailActivity.text1View);
                    BillHelper.appendAndSetText(new StringBuilder("收案日期："), personalCaseDetailActivity.caseDetail.Begtime, personalCaseDetailActivity.text2View);
                    BillHelper.appendAndSetText(new StringBuilder("收费方式："), personalCaseDetailActivity.caseDetail.PayCols, personalCaseDetailActivity.text3View);
                    // Price is concatenated directly between the label and the unit, so a price of
                    // 500 shows as 代 理 费：500元.
                    personalCaseDetailActivity.text4View.setText("代 理 费：" + personalCaseDetailActivity.caseDetail.Price + "元");
                    // Progress is not dismissed on this path, because loadCustomDetail is the next
                    // loading step.
                    personalCaseDetailActivity.loadCustomDetail();
                    return;
                }
                personalCaseDetailActivity.dismissProgress();
                return;
            default:
                PersonalCaseDetailActivity personalCaseDetailActivity2 = this.activity;
                // Progress is dismissed before the Status check, so it clears on success and
                // failure alike. On failure customInfo keeps whatever value it had before.
                personalCaseDetailActivity2.dismissProgress();
                AppResponse appResponse2 = (AppResponse) agnettyResult.getAttach();
                if (appResponse2.Status == 0) {
                    Custom custom = appResponse2.resultsToObject(Custom.class);
                    personalCaseDetailActivity2.customInfo = custom;
                    BillHelper.appendAndSetText(new StringBuilder("当 事 人："), personalCaseDetailActivity2.customInfo.Title, personalCaseDetailActivity2.text5View);
                    BillHelper.appendAndSetText(new StringBuilder("客户类型："), personalCaseDetailActivity2.customInfo.CustColsName, personalCaseDetailActivity2.text6View);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onException(AgnettyResult agnettyResult) {
        switch (this.mode) {
            case 0:
                this.activity.dismissProgress();
                return;
            default:
                this.activity.dismissProgress();
                return;
        }
    }
}
