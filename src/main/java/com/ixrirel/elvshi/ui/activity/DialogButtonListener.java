/*
 * Closes the dialog whose button was pressed, or leaves it open, depending on the case number
 * given at construction. Each case first reads one static field of the screen or holder named in
 * its comment. It then cancels the dialog, dismisses it, or does nothing more. Cancel also runs
 * the dialog's cancel listener before dismissing, while dismiss runs only the dismiss listener, so
 * the choice matters to anything listening on that dialog. The pressed button index is never read,
 * so every button sharing one instance acts the same.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.DialogInterface;

import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.TaskOtherActionFragment;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeDetailActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogDetailActivity;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity;
import com.ixrirel.elvshi.ui.activity.office.ChooseFileViewHolder;
import com.ixrirel.elvshi.ui.activity.office.ChooseFilesActivity;
import com.ixrirel.elvshi.ui.activity.office.Office61Activity;
import com.ixrirel.elvshi.ui.activity.office.Office_lawyerPrice;
import com.ixrirel.elvshi.ui.activity.official.CaseFileViewHolder;
import com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileViewHolder;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFileViewHolder;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaDetailActivity;

/**
 * The case number is final, so one instance keeps the same behavior for its whole life.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the default branch.
     */
    public final int caseId;

    public DialogButtonListener(int caseId) {
        this.caseId = caseId;
    }

    /**
     * This listener does not touch the dialog at all in cases 2, 6, 7, 8, 9, 12 and 19.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog actions split this way: cancel in cases 0, 3, 10, 11, 20, 22 and the default;
        // dismiss in 1, 4, 5, 13 to 18, 21 and 23 to 28.
        switch (caseId) {
            // HomeActivity
            case 0: {
                int pos = HomeActivity.DEFAULT_VALUE;
                // Cancel rather than dismiss, so a cancel listener on this dialog runs as well.
                dialog.cancel();
                break;
            }
            // LoginActivity
            case 1:
                int pos = LoginActivity.DEFAULT_MODE;
                // Dismiss closes the dialog without running any cancel listener.
                dialog.dismiss();
                break;

            // BillDetailActivity
            case 2:
                int pos2 = BillDetailActivity.defaultValue;
                break;

            // ContactsActivity
            case 3:
                int pos3 = ContactsActivity.rootIndex;
                dialog.cancel();
                break;

            // ContactsSearchActivity
            case 4:
                String[] contactColumns = ContactsSearchActivity.contactColumns;
                dialog.dismiss();
                break;

            // PublicContactsListActivity
            case 5:
                int pos5 = PublicContactsListActivity.DEFAULT_ID;
                dialog.dismiss();
                break;

            // CooperationLawyerListActivity
            case 6:
                int pos6 = CooperationLawyerListActivity.DEFAULT_FLAG;
                break;

            // CooperationTaskDetailActivity
            case 7:
                // Cases 7 and 8 read the same field and both leave the dialog open, so they behave
                // the same.
                int pos7 = CooperationTaskDetailActivity.TYPE_DEFAULT;
                break;

            // CooperationTaskDetailActivity
            case 8:
                int pos8 = CooperationTaskDetailActivity.TYPE_DEFAULT;
                break;

            // TaskOtherActionFragment
            case 9:
                int pos9 = TaskOtherActionFragment.TYPE_DEFAULT;
                break;

            // CourtNoticeDetailActivity
            case 10:
                int pos10 = CourtNoticeDetailActivity.DEFAULT_VALUE;
                dialog.cancel();
                break;

            // JobLogDetailActivity
            case 11:
                int pos11 = JobLogDetailActivity.DEFAULT_TYPE;
                dialog.cancel();
                break;

            // KnowledgeDetailActivity
            case 12:
                int pos12 = KnowledgeDetailActivity.DEFAULT_FLAG;
                break;

            // ChooseFilesActivity
            case 13:
                int pos13 = ChooseFilesActivity.DEFAULT_FLAG_CHOOSE;
                dialog.dismiss();
                break;

            // ChooseFileViewHolder
            case 14:
                int pos14 = ChooseFileViewHolder.TYPE_ITEM;
                dialog.dismiss();
                break;

            // Office61Activity
            case 15:
                int pos15 = Office61Activity.DEFAULT_MODE;
                dialog.dismiss();
                break;

            // Office_lawyerPrice
            case 16:
                YesNo[] priceTypes = Office_lawyerPrice.priceTypes;
                dialog.dismiss();
                break;

            // OfficialFilesActivity
            case 17:
                int pos16 = OfficialFilesActivity.DEFAULT_STATUS;
                dialog.dismiss();
                break;

            // CaseFileViewHolder
            case 18:
                int pos17 = CaseFileViewHolder.ITEM_TYPE;
                dialog.dismiss();
                break;

            // AboutActivity
            case 19:
                // Case 19 reads the same field as case 20 but, unlike it, leaves the dialog open.
                int pos18 = AboutActivity.FLAG_NONE;
                break;

            // AboutActivity
            case 20:
                int pos19 = AboutActivity.FLAG_NONE;
                dialog.cancel();
                break;

            // ZmxyActivity
            case 21:
                int pos20 = ZmxyActivity.DEFAULT_FLAG;
                dialog.dismiss();
                break;

            // ScheduleDetailActivity
            case 22:
                int pos21 = ScheduleDetailActivity.DEFAULT_FLAG;
                dialog.cancel();
                break;

            // XtFileViewHolder
            case 23:
                int pos22 = XtFileViewHolder.ZERO;
                dialog.dismiss();
                break;

            // XtProjectFileViewHolder
            case 24:
                int pos23 = XtProjectFileViewHolder.DEFAULT_TYPE;
                dialog.dismiss();
                break;

            // XtProjectStageListActivity
            case 25: {
                // Cases 25 and 26 behave the same: they read the same field, then dismiss.
                int pos24 = XtProjectStageListActivity.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            // XtProjectStageListActivity
            case 26: {
                int pos25 = XtProjectStageListActivity.DEFAULT_CODE;
                dialog.dismiss();
                break;
            }
            // XtProjectTaskDetailActivity
            case 27: {
                int pos26 = XtProjectTaskDetailActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;
            }
            // XtProjectTaskListActivity
            case 28:
                int pos27 = XtProjectTaskListActivity.DEFAULT_VALUE;
                dialog.dismiss();
                break;

            // JianChaDetailActivity
            default: {
                // Every case number not matched above ends here, from 29 upward and any negative
                // value, and cancels the dialog.
                int pos28 = JianChaDetailActivity.defaultMode;
                dialog.cancel();
                break;
            }
        }
    }
}
