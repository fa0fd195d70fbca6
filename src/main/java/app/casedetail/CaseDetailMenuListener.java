/*
 * Dispatches taps on the personal case detail menu by the mode fixed at construction. Modes 0 to
 * 3, and any mode outside 0 to 11, start a case sub-screen (finance, CaseZhencha, CaseJiancha,
 * court or job log) and pass the selected case's ID as the CaseId extra. Modes 4 to 8 all delegate
 * to the activity's openCaseInfo. Modes 9 to 11 all open the custom record through
 * AppUtils.startCustomInfo. selectedCase and customInfo are read from the activity at click time,
 * not when the listener is built, so their state at the moment of the tap decides the outcome.
 */
package app.casedetail;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.other.CaseCourtActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseFinanceActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseJianchaActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseJobLogActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseZhenchaActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.mycase.PersonalCaseDetailActivity_;

import app.util.AppUtils;

public final class CaseDetailMenuListener implements View.OnClickListener {
    public final PersonalCaseDetailActivity_ activity;
    public final int mode;

    public CaseDetailMenuListener(PersonalCaseDetailActivity_ personalCaseDetailActivity_, int mode2) {
        this.mode = mode2;
        this.activity = personalCaseDetailActivity_;
    }

    @Override
    public final void onClick(View view) {
        int mode2 = this.mode;
        PersonalCaseDetailActivity_ personalCaseDetailActivity_ = this.activity;
        switch (mode2) {
            case 0:
                personalCaseDetailActivity_.getClass();
                // A request code of -1 is negative, so Android starts the screen as startActivity
                // would and sends no result back to the activity. Every sub-screen in this class
                // is started this way.
                Intent intent = new Intent(personalCaseDetailActivity_, CaseFinanceActivity_.class);
                intent.putExtra("CaseId", personalCaseDetailActivity_.selectedCase.ID);
                personalCaseDetailActivity_.startActivityForResult(intent, -1, null);
                return;
            case 1:
                personalCaseDetailActivity_.getClass();
                Intent intent2 = new Intent(personalCaseDetailActivity_, CaseZhenchaActivity_.class);
                intent2.putExtra("CaseId", personalCaseDetailActivity_.selectedCase.ID);
                personalCaseDetailActivity_.startActivityForResult(intent2, -1, null);
                return;
            case 2:
                personalCaseDetailActivity_.getClass();
                Intent intent3 = new Intent(personalCaseDetailActivity_, CaseJianchaActivity_.class);
                intent3.putExtra("CaseId", personalCaseDetailActivity_.selectedCase.ID);
                personalCaseDetailActivity_.startActivityForResult(intent3, -1, null);
                return;
            case 3:
                personalCaseDetailActivity_.getClass();
                Intent intent4 = new Intent(personalCaseDetailActivity_, CaseCourtActivity_.class);
                intent4.putExtra("CaseId", personalCaseDetailActivity_.selectedCase.ID);
                personalCaseDetailActivity_.startActivityForResult(intent4, -1, null);
                return;
            // Modes 4 through 8 behave the same: each one calls openCaseInfo on the activity.
            case 4:
                personalCaseDetailActivity_.openCaseInfo();
                return;
            case 5:
                personalCaseDetailActivity_.openCaseInfo();
                return;
            case 6:
                personalCaseDetailActivity_.openCaseInfo();
                return;
            case 7:
                personalCaseDetailActivity_.openCaseInfo();
                return;
            case 8:
                personalCaseDetailActivity_.openCaseInfo();
                return;
            case 9:
                // customInfo is set by CaseDetailLoadListener after a successful custom-record
                // load. While it is null the tap is ignored, so no custom screen opens without
                // data.
                if (personalCaseDetailActivity_.customInfo != null) {
                    AppUtils.startCustomInfo(personalCaseDetailActivity_, personalCaseDetailActivity_.customInfo);
                    return;
                }
                return;
            case 10:
                if (personalCaseDetailActivity_.customInfo != null) {
                    AppUtils.startCustomInfo(personalCaseDetailActivity_, personalCaseDetailActivity_.customInfo);
                    return;
                }
                return;
            case 11:
                if (personalCaseDetailActivity_.customInfo != null) {
                    AppUtils.startCustomInfo(personalCaseDetailActivity_, personalCaseDetailActivity_.customInfo);
                    return;
                }
                return;
            default:
                // Catches every mode above 11 and every negative mode, such as 12 or -1, and opens
                // the job log for the selected case.
                personalCaseDetailActivity_.getClass();
                Intent intent5 = new Intent(personalCaseDetailActivity_, CaseJobLogActivity_.class);
                intent5.putExtra("CaseId", personalCaseDetailActivity_.selectedCase.ID);
                personalCaseDetailActivity_.startActivityForResult(intent5, -1, null);
                return;
        }
    }
}
