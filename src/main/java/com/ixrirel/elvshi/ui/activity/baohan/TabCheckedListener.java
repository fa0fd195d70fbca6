/*
 * One RadioGroup change listener shared by many screens. The constructor stores a target and a
 * type. On each check change the target is cast to the class that type names, and the checked
 * button ID becomes an action on it. The actions are: showing a numbered or string-keyed tab,
 * switching to a fragment class, setting a sort or filter value and rerunning search, or replacing
 * fragments directly in a transaction. The target must match its type, or the first change throws
 * ClassCastException. Types 0, 12 and 13 ignore changes until their host has loaded its data.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.support.v4.media.SharedHelpers;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerFragment;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskFilterFragment;
import com.ixrirel.elvshi.ui.activity.cooperation.PersonalCenterActivity;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeListActivity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.AllJobLogListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogListActivity;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeLibraryActivity;
import com.ixrirel.elvshi.ui.activity.library.MyKnowledgeLibraryActivity;
import com.ixrirel.elvshi.ui.activity.office.CustomListActivity;
import com.ixrirel.elvshi.ui.activity.office.CustomerListFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.TaskCommentsFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtHistoryActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtHomeActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment2;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectInfoFragment2;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskUsersFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectUsersFragment2;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskDetailFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesUploadFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListFragment2;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListTabFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaRightMenuFragment3;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaRightMenuFragmentImpl;

import app.contacts.CooperationFragment;
import app.knowledge.InsideKnowledgeListFragment;
import app.knowledge.ShareKnowledgeListFragment;
import cooperation.CooperationPublishListActivity;
import cooperation.CooperationPublishDetailActivity;

// type selects which host screen this listener serves
public final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Values 0 to 14 each name one host; any other value treats the target as a
     * CooperationFragment.
     */
    public final int type;
    /**
     * Held as Object because the hosts share no common type here; each case casts it.
     */
    public final Object target;

    public TabCheckedListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (type) {
            case 0: {
                BaohanDetailActivity activity = (BaohanDetailActivity) target;
                // Until the detail loads, the tap does nothing, though the radio button still
                // shows as checked because the group changes before it calls this listener.
                if (activity.detail == null) {
                    return;
                }

                // button1 to button6 show tabs 1 to 6; any other ID changes nothing.
                switch (checkedId) {
                    case R.id.button1:
                        activity.showTab(1);
                        break;
                    case R.id.button2:
                        activity.showTab(2);
                        break;
                    case R.id.button3:
                        activity.showTab(3);
                        break;
                    case R.id.button4:
                        activity.showTab(4);
                        break;
                    case R.id.button5:
                        activity.showTab(5);
                        break;
                    case R.id.button6:
                        activity.showTab(6);
                        break;
                }
                break;
            }
            case 1: {
                PersonalCenterActivity activity = (PersonalCenterActivity) target;
                // Only button1 and button2 act here; any other ID changes nothing.
                if (checkedId == R.id.button1) {
                    activity.switchFragment(CooperationPublishListActivity.class);
                } else if (checkedId == R.id.button2) {
                    activity.switchFragment(CooperationPublishDetailActivity.class);
                }
                break;
            }
            case 2: {
                CourtNoticeListActivity activity = (CourtNoticeListActivity) target;
                // Any ID other than button1 picks "2". That includes -1, which RadioGroup passes
                // when its check is cleared.
                activity.sort = checkedId == R.id.button1 ? "1" : "2";
                activity.search();
                break;
            }
            case 3: {
                FinanceListActivity activity = (FinanceListActivity) target;
                // The field is set before search runs, so the new query uses it. button1 gives "2"
                // with image level 0; any other ID gives "0" with level 1.
                activity.type = checkedId == R.id.button1 ? "2" : "0";
                // setImageLevel selects the matching drawable when the button's image is a
                // level-list.
                activity.addButton.setImageLevel(checkedId == R.id.button1 ? 0 : 1);
                activity.search();
                break;
            }
            case 4: {
                AllJobLogListActivity activity = (AllJobLogListActivity) target;
                // button1 gives "0" and any other ID gives "1"; the list is then searched again
                // with that order type.
                activity.orderType = checkedId == R.id.button1 ? "0" : "1";
                activity.search();
                break;
            }
            case 5: {
                JobLogListActivity activity = (JobLogListActivity) target;
                // Same mapping as case 4, applied to this host's orderType before its search.
                activity.orderType = checkedId == R.id.button1 ? "0" : "1";
                activity.search();
                break;
            }
            case 6: {
                KnowledgeLibraryActivity activity = (KnowledgeLibraryActivity) target;
                // Same two fragment classes as case 7, shown on a different host.
                if (checkedId == R.id.button1) {
                    activity.switchFragment(InsideKnowledgeListFragment.class);
                } else if (checkedId == R.id.button2) {
                    activity.switchFragment(ShareKnowledgeListFragment.class);
                }
                break;
            }
            case 7: {
                MyKnowledgeLibraryActivity activity = (MyKnowledgeLibraryActivity) target;
                if (checkedId == R.id.button1) {
                    activity.switchFragment(InsideKnowledgeListFragment.class);
                } else if (checkedId == R.id.button2) {
                    activity.switchFragment(ShareKnowledgeListFragment.class);
                }
                break;
            }
            case 8: {
                CustomListActivity activity = (CustomListActivity) target;
                // button1 picks fragments[0] and any other ID picks fragments[1], so the array
                // must hold at least two entries.
                int index = checkedId == R.id.button1 ? 0 : 1;
                CustomerListFragment fragment = activity.fragments[index];
                FragmentManager fm = activity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // replace removes whatever fragment is in fragment_container before adding the
                // chosen one.
                ft.replace(R.id.fragment_container, fragment, null);
                // commit schedules the change instead of applying it at once, and it throws
                // IllegalStateException if the host has already saved its state.
                ft.commit();
                break;
            }
            case 9: {
                XtHistoryActivity activity = (XtHistoryActivity) target;
                // Tabs are keyed by the strings "1" to "3"; any other ID changes nothing.
                switch (checkedId) {
                    case R.id.button1:
                        activity.showTab("1");
                        break;
                    case R.id.button2:
                        activity.showTab("2");
                        break;
                    case R.id.button3:
                        activity.showTab("3");
                        break;
                    default:
                        break;
                }
                break;
            }
            case 10: {
                XtHomeActivity activity = (XtHomeActivity) target;
                // Same string keys as case 9, on the home host.
                switch (checkedId) {
                    case R.id.button1:
                        activity.showTab("1");
                        break;
                    case R.id.button2:
                        activity.showTab("2");
                        break;
                    case R.id.button3:
                        activity.showTab("3");
                        break;
                    default:
                        break;
                }
                break;
            }
            case 11: {
                XtMessageListActivity activity = (XtMessageListActivity) target;
                // Same string keys as case 9, on the message list host.
                switch (checkedId) {
                    case R.id.button1:
                        activity.showTab("1");
                        break;
                    case R.id.button2:
                        activity.showTab("2");
                        break;
                    case R.id.button3:
                        activity.showTab("3");
                        break;
                    default:
                        break;
                }
                break;
            }
            case 12: {
                XtProjectDetailActivity activity = (XtProjectDetailActivity) target;
                // Changes are ignored until the project has loaded.
                if (activity.project == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.button1:
                        activity.showFragment(XtProjectInfoFragment2.class);
                        break;
                    case R.id.button2:
                        activity.showFragment(XtProjectUsersFragment2.class);
                        break;
                    case R.id.button3:
                        activity.showFragment(XtProjectFilesFragment2.class);
                        break;
                }
                break;
            }
            case 13: {
                XtProjectTaskDetailActivity activity = (XtProjectTaskDetailActivity) target;
                // Changes are ignored until the task has loaded; this host has a fourth button,
                // unlike case 12.
                if (activity.task == null) {
                    return;
                }
                switch (checkedId) {
                    case R.id.button1:
                        activity.showFragment(XtTaskDetailFragment.class);
                        break;
                    case R.id.button2:
                        activity.showFragment(XtProjectTaskUsersFragment.class);
                        break;
                    case R.id.button3:
                        activity.showFragment(XtTaskFilesUploadFragment.class);
                        break;
                    case R.id.button4:
                        activity.showFragment(TaskCommentsFragment.class);
                        break;
                }
                break;
            }
            case 14: {
                ZhenChaListActivity activity = (ZhenChaListActivity) target;

                // Each branch replaces both the list container and the right menu in one
                // transaction, so the list and its menu always change together.
                if (checkedId == R.id.button1) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment_container, activity.getOrCreateFragment(ZhenChaListFragment2.class), null);
                    ft.replace(R.id.id_right_menu, activity.getOrCreateFragment(ZhenChaRightMenuFragmentImpl.class), null);
                    ft.commit();
                } else if (checkedId == R.id.button2) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.id_right_menu, activity.getOrCreateFragment(ZhenChaRightMenuFragment3.class), null);
                    ft.replace(R.id.fragment_container, activity.getOrCreateFragment(ZhenChaListTabFragment.class), null);
                    ft.commit();
                }
                break;
            }
            default: {
                // The target must be a CooperationFragment here; button1 and button2 switch
                // fragments, and any other ID changes nothing.
                CooperationFragment activity = (CooperationFragment) target;
                if (checkedId == R.id.button1) {
                    activity.switchFragment(CooperationTaskFilterFragment.class);
                } else if (checkedId == R.id.button2) {
                    activity.switchFragment(CooperationLawyerFragment.class);
                }
            }
        }

    }
}
