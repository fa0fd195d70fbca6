/*
 * Handles clicks on the personal case detail screen, and the constructor's mode sets the
 * behaviour: mode 0 closes the activity, mode 1 opens an options dialog, and any other mode acts
 * on the id of the clicked view. Mode 1 gives the dialog a new listener of this same class in mode
 * 2, so choices made in the dialog come back through the view-id branch. That branch reads
 * caseDetail and customInfo from the activity when the click happens. Results come back to the
 * activity under request codes 1 and 2.
 */
package app.casedetail;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.office.Office41_1Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_2Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_3Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_4Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_5Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.mycase.PersonalCaseDetailActivity;

import dialog.OptionsDialog;

import app.util.AppUtils;

public final class CaseDetailActionListener implements View.OnClickListener {
    public final PersonalCaseDetailActivity activity;
    public final int mode;

    public CaseDetailActionListener(PersonalCaseDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode2 = this.mode;
        PersonalCaseDetailActivity activity2 = this.activity;
        Intent intent = null;
        switch (mode2) {
            case 0:
                int unused = PersonalCaseDetailActivity.DEFAULT_CODE;
                activity2.finish();
                return;
            case 1:
                int unused2 = PersonalCaseDetailActivity.DEFAULT_CODE;
                activity2.getClass();
                // The dialog is built with mode 1 and gets the mode-2 listener on both switch
                // branches, so option clicks reach the default branch of onClick.
                OptionsDialog optionsDialog = new OptionsDialog(activity2, 1);
                CaseDetailActionListener listener = new CaseDetailActionListener(activity2, 2);
                switch (optionsDialog.mode) {
                    case 0:
                        optionsDialog.listener = listener;
                        break;
                    default:
                        optionsDialog.listener = listener;
                        break;
                }
                optionsDialog.show();
                return;
            default:
                int unused3 = PersonalCaseDetailActivity.DEFAULT_CODE;
                activity2.getClass();
                // Only text1 and text2 do anything here; a click on any other view id returns with
                // no effect.
                int id = view.getId();
                if (id != R.id.text1) {
                    if (id == R.id.text2) {
                        // Opens the custom-item editor with the activity's current customInfo, and
                        // its result comes back under request code 2.
                        Intent intent2 = new Intent(activity2, Office_addCustomActivity_.class);
                        intent2.putExtra("customItem", activity2.customInfo);
                        activity2.startActivityForResult(intent2, 2, null);
                        return;
                    }
                    return;
                } else if (activity2.caseDetail != null) {
                    // Builds the column selection that goes to the chosen screen: ID and Fid come
                    // from the case's Ay and Cols through BillHelper.appendIntAndString, and
                    // FTitle comes from ColsTxt.
                    CaseCols caseCols = new CaseCols();
                    caseCols.ID = BillHelper.appendIntAndString(new StringBuilder(), activity2.caseDetail.Ay, "");
                    caseCols.Fid = BillHelper.appendIntAndString(new StringBuilder(), activity2.caseDetail.Cols, "");
                    caseCols.FTitle = activity2.caseDetail.ColsTxt;
                    // TempID picks one of five template screens by exact string match, so "3"
                    // opens Office41_3Activity_. A null TempID or any value outside "1" to "5"
                    // leaves intent null and shows an error toast.
                    if ("1".equals(activity2.caseDetail.TempID)) {
                        intent = new Intent(activity2, Office41_1Activity_.class);
                    } else if ("2".equals(activity2.caseDetail.TempID)) {
                        intent = new Intent(activity2, Office41_2Activity_.class);
                    } else if ("3".equals(activity2.caseDetail.TempID)) {
                        intent = new Intent(activity2, Office41_3Activity_.class);
                    } else if ("4".equals(activity2.caseDetail.TempID)) {
                        intent = new Intent(activity2, Office41_4Activity_.class);
                    } else if ("5".equals(activity2.caseDetail.TempID)) {
                        intent = new Intent(activity2, Office41_5Activity_.class);
                    } else {
                        AppUtils.showToast(activity2, "案件信息错误");
                    }
                    // The null check covers the toast case, so nothing starts for an unknown
                    // template. Otherwise the case and the column selection are attached, and the
                    // result comes back under request code 1.
                    if (intent != null) {
                        intent.putExtra("caseItem", activity2.caseDetail);
                        intent.putExtra("selectedCaseCols", caseCols);
                        activity2.startActivityForResult(intent, 1);
                        return;
                    }
                    return;
                } else {
                    return;
                }
        }
    }
}
