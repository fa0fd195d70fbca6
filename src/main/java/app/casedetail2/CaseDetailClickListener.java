/*
 * Handles three kinds of click on the case detail screen, chosen by index: 0 closes the screen, 1
 * opens an OptionsDialog whose listener is a new instance of this class with index 2, and 2 acts
 * on the clicked view's id. For id text1 it builds a CaseCols from the current case item and opens
 * one of five Office41 screens chosen by the item's TempID. For text2 it opens the custom editor
 * with the custom detail, and for text3 it opens the lawyer price screen with the case ID. Each
 * launch passes its own request code, 1, 2 or 3, to startActivityForResult.
 */
package app.casedetail2;

import android.content.Intent;
import android.view.View;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.mycase.CaseDetailActivity;
import com.ixrirel.elvshi.ui.activity.office.Office41_1Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_2Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_3Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_4Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office41_5Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office_addCustomActivity_;
import com.ixrirel.elvshi.ui.activity.office.Office_lawyerPrice_;
import app.util.AppUtils;
import dialog.OptionsDialog;

public final class CaseDetailClickListener implements View.OnClickListener
{
    public final int index;
    public final CaseDetailActivity activity;

    public CaseDetailClickListener(final CaseDetailActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final int index = this.index;
        final CaseDetailActivity activity = this.activity;
        switch (index) {
            // The empty default has no break, so it falls through into case 2: any index other
            // than 0 and 1 behaves like 2.
            default: {}
            case 2: {
                // The clicked view's id picks the action; ids other than text1, text2 and text3 do
                // nothing.
                final int id = view.getId();
                if (id == R.id.text1) {
                    // With no case item loaded, a text1 click does nothing and no screen opens.
                    if (activity.caseItem != null) {
                        final CaseCols cols = new CaseCols();
                        // ID comes from the item's Ay and Fid from its Cols, each passed through
                        // BillHelper.appendIntAndString with a fresh builder and an empty suffix.
                        cols.ID = BillHelper.appendIntAndString(new StringBuilder(), activity.caseItem.Ay, "");
                        cols.Fid = BillHelper.appendIntAndString(new StringBuilder(), activity.caseItem.Cols, "");
                        cols.FTitle = activity.caseItem.ColsTxt;
                        // TempID "1" to "5" selects Office41_1 to Office41_5. Calling equals on
                        // the constant means a null TempID does not throw and falls through to the
                        // toast.
                        if ("1".equals(activity.caseItem.TempID)) {
                            final Intent intent = new Intent(activity, Office41_1Activity_.class);
                            intent.putExtra("caseItem", activity.caseItem);
                            intent.putExtra("selectedCaseCols", cols);
                            // All five target screens receive the same two extras and the same
                            // request code 1.
                            activity.startActivityForResult(intent, 1, null);
                        }
                        else if ("2".equals(activity.caseItem.TempID)) {
                            final Intent intent = new Intent(activity, Office41_2Activity_.class);
                            intent.putExtra("caseItem", activity.caseItem);
                            intent.putExtra("selectedCaseCols", cols);
                            activity.startActivityForResult(intent, 1, null);
                        }
                        else if ("3".equals(activity.caseItem.TempID)) {
                            final Intent intent = new Intent(activity, Office41_3Activity_.class);
                            intent.putExtra("caseItem", activity.caseItem);
                            intent.putExtra("selectedCaseCols", cols);
                            activity.startActivityForResult(intent, 1, null);
                        }
                        else if ("4".equals(activity.caseItem.TempID)) {
                            final Intent intent = new Intent(activity, Office41_4Activity_.class);
                            intent.putExtra("caseItem", activity.caseItem);
                            intent.putExtra("selectedCaseCols", cols);
                            activity.startActivityForResult(intent, 1, null);
                        }
                        else if ("5".equals(activity.caseItem.TempID)) {
                            final Intent intent = new Intent(activity, Office41_5Activity_.class);
                            intent.putExtra("caseItem", activity.caseItem);
                            intent.putExtra("selectedCaseCols", cols);
                            activity.startActivityForResult(intent, 1, null);
                        }
                        else {
                            // Any other TempID, null included, shows an error toast instead of
                            // opening a screen.
                            AppUtils.showToast(activity, "案件信息错误");
                        }
                    }
                    break;
                }
                if (id == R.id.text2) {
                    final Intent intent = new Intent(activity, Office_addCustomActivity_.class);
                    intent.putExtra("customItem", activity.customDetail);
                    activity.startActivityForResult(intent, 2, null);
                    break;
                }
                if (id != R.id.text3) {
                    break;
                }
                final Intent intent = new Intent(activity, Office_lawyerPrice_.class);
                // caseDetail must be set before this click, because its ID is read with no null
                // check, unlike the caseItem check on the text1 path.
                intent.putExtra("caseId", activity.caseDetail.ID);
                activity.startActivityForResult(intent, 3, null);
                break;
            }
            case 1: {
                final OptionsDialog optionsDialog = new OptionsDialog(activity, 0);
                // The dialog gets an index-2 listener, so any clicks it forwards land in the
                // id-based branch above.
                optionsDialog.listener = new CaseDetailClickListener(activity, 2);
                optionsDialog.show();
                break;
            }
            case 0: {
                activity.finish();
                break;
            }
        }
    }
}
