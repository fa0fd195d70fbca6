/*
 * Routes a click on the case detail screen to one action, picked by the integer mode given at
 * construction. Most modes start another screen with the current case's ID. Some modes reopen case
 * info through the activity, and some open the customer screen once customer detail is loaded.
 * Every branch reads state from the CaseDetailActivity_ instance, so one listener is made per
 * button, each with its own mode.
 */
package app.casedetail2;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.ui.activity.mycase.CaseDetailActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseBillActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseCourtActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseFileDetailActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseFinanceActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseJianchaActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseJobLogActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseLessenActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseOfficialActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseTuiFeiActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseZhenchaActivity_;

import app.util.AppUtils;

public final class CaseDetailClickListener2 implements View.OnClickListener {

    /**
     * Chosen once in the constructor, so a listener never changes what its button does.
     */
    public final int mode;
    public final CaseDetailActivity_ activity;

    public CaseDetailClickListener2(CaseDetailActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every intent branch reads activity.caseItem.ID directly, so caseItem must be set before
        // any such click or a NullPointerException is thrown.
        switch (mode) {
            case 0: {
                Intent intent = new Intent(activity, CaseTuiFeiActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                // A negative request code makes startActivityForResult act like startActivity, so
                // the opened screen never reports back through onActivityResult.
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 1: {
                Intent intent = new Intent(activity, CaseFinanceActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, CaseBillActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 3: {
                Intent intent = new Intent(activity, CaseOfficialActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 4: {
                Intent intent = new Intent(activity, CaseJobLogActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 5: {
                Intent intent = new Intent(activity, CaseZhenchaActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 6: {
                Intent intent = new Intent(activity, CaseJianchaActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 7: {
                Intent intent = new Intent(activity, CaseCourtActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            // Modes 8, 9 and 11 open the same file screen but pass the case ID under "Mid" instead
            // of "CaseId", plus a "Cols" string that differs per mode ("5", "55", "555").
            case 8: {
                Intent intent = new Intent(activity, CaseFileDetailActivity_.class);
                intent.putExtra("Mid", activity.caseItem.ID);
                intent.putExtra("Cols", "5");
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 9: {
                Intent intent = new Intent(activity, CaseFileDetailActivity_.class);
                intent.putExtra("Mid", activity.caseItem.ID);
                intent.putExtra("Cols", "55");
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            // Modes 10 and 12 to 15 all take the same path and delegate to the activity's
            // openCaseInfo.
            case 10:
                activity.openCaseInfo();
                break;
            case 11: {
                Intent intent = new Intent(activity, CaseFileDetailActivity_.class);
                intent.putExtra("Mid", activity.caseItem.ID);
                intent.putExtra("Cols", "555");
                activity.startActivityForResult(intent, -1, null);
                break;
            }
            case 12:
                activity.openCaseInfo();
                break;
            case 13:
                activity.openCaseInfo();
                break;
            case 14:
                activity.openCaseInfo();
                break;
            case 15:
                activity.openCaseInfo();
                break;
            case 16:
                // Modes 16 to 18 do nothing until customDetail has been loaded, so a click that
                // comes before the customer request completes is ignored.
                if (activity.customDetail != null)
                    AppUtils.startCustomInfo(activity,activity.customDetail);
                break;
            case 17:
                if (activity.customDetail != null)
                    AppUtils.startCustomInfo(activity,activity.customDetail);
                break;
            case 18:
                if (activity.customDetail != null)
                    AppUtils.startCustomInfo(activity,activity.customDetail);
                break;
            // Any mode not listed, negative ones included, falls through to the reduction screen
            // for the case.
            default: {
                Intent intent = new Intent(activity, CaseLessenActivity_.class);
                intent.putExtra("CaseId", activity.caseItem.ID);
                activity.startActivityForResult(intent, -1, null);
                break;
            }
        }
    }
}
