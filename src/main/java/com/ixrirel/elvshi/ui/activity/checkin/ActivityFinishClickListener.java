/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor stores a
 * target object and an int type. onClick switches on the type, casts the target to that case's
 * screen class and acts on it. Most types just call finish() on an activity. Type 3 runs
 * saveAndSearch instead, and types 0, 20 and 26 close a navigation drawer, the last two hiding the
 * soft keyboard first. The caller must pair each type with a target of the class its case casts
 * to, because the cast happens only when the view is clicked.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;

import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContacterActivity;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContacterActivity;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterAddActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditBmActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterEditGsActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerDetailActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationPublishActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.PersonalCenterActivity;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeAddActivity;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeFragment;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAdd2Activity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAdd3Activity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceAddActivity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogAddActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogFilterFragment;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeLibraryActivity;
import com.ixrirel.elvshi.ui.activity.library.MyKnowledgeLibraryActivity;

public final class ActivityFinishClickListener implements View.OnClickListener {

    /**
     * Selects the case in onClick. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int type;

    /**
     * Screen the action is applied to. Its runtime class must match the cast in the case chosen by
     * type, otherwise onClick throws ClassCastException when the view is clicked.
     */
    public final Object target;

    public ActivityFinishClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            // Closes every open drawer of the record activity that the check-in menu fragment
            // points to, and leaves that activity itself open.
            case 0:
                ((CheckinMenuFragment) target).recordActivity.drawerLayout.closeDrawers();
                break;
            case 1:
                ((ContactsActivity) target).finish();
                break;

            case 2:
                ((ContactsListActivity) target).finish();
                break;

            // Unlike its neighbours, this case keeps the screen open and runs saveAndSearch on the
            // contacts search activity.
            case 3:
                ((ContactsSearchActivity) target).saveAndSearch();
                break;

            case 4:
                ((CustomerContacterActivity) target).finish();
                break;

            case 5:
                ((CustomerContactsListActivity) target).finish();
                break;

            case 6:
                ((LawFirmContacterActivity) target).finish();
                break;

            case 7:
                ((LawFirmContactsListActivity) target).finish();
                break;

            case 8:
                ((PublicContacterActivity) target).finish();
                break;

            case 9:
                ((PublicContacterAddActivity) target).finish();
                break;

            case 10:
                ((PublicContacterEditActivity) target).finish();
                break;

            case 11:
                ((PublicContacterEditBmActivity) target).finish();
                break;

            case 12:
                ((PublicContacterEditGsActivity) target).finish();
                break;

            case 13:
                ((ChatListActivity) target).finish();
                break;

            case 14:
                ((CooperationLawyerDetailActivity) target).finish();
                break;

            case 15:
                ((CooperationLawyerListActivity) target).finish();
                break;

            case 16:
                ((CooperationPublishActivity) target).finish();
                break;

            case 17:
                ((CooperationTaskDetailActivity) target).finish();
                break;

            case 18:
                ((PersonalCenterActivity) target).finish();
                break;

            case 19:
                ((CourtNoticeAddActivity) target).finish();
                break;

            case 20:
                // Hides the soft keyboard for the clicked view before closing the list activity's
                // drawers, so the keyboard does not stay up over the content once the drawer is
                // gone.
                CourtNoticeFragment noticeFragment = (CourtNoticeFragment) target;
                noticeFragment.listActivity.hideKeyBord(v);
                noticeFragment.listActivity.drawerLayout.closeDrawers();
                break;

            case 21:
                ((FinanceAdd2Activity) target).finish();
                break;

            case 22:
                ((FinanceAdd3Activity) target).finish();
                break;

            case 23:
                ((FinanceAddActivity) target).finish();
                break;

            case 24:
                ((FinanceDetailActivity) target).finish();
                break;

            case 25:
                ((JobLogAddActivity) target).finish();
                break;

            case 26:
                // Follows the pattern of type 20, but the keyboard is hidden through the
                // fragment's baseActivity and the drawer is reached through its filterCallback.
                JobLogFilterFragment jobFragment = (JobLogFilterFragment) target;
                jobFragment.baseActivity.hideKeyBord(v);
                jobFragment.filterCallback.getDrawerLayout().closeDrawers();
                break;

            case 27:
                ((KnowledgeDetailActivity) target).finish();
                break;

            case 28:
                ((KnowledgeLibraryActivity) target).finish();
                break;

            // Catches every type not listed above, including negative values and anything from 29
            // up, so such a type always treats the target as a MyKnowledgeLibraryActivity.
            default:
                ((MyKnowledgeLibraryActivity) target).finish();
                break;
        }
    }
}
