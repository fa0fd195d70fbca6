package app.adapter2;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.ui.activity.allcase.AllCaseListActivity;
import com.ixrirel.elvshi.ui.activity.allcase.SelectAllCaseActivity;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingListActivity;
import com.ixrirel.elvshi.ui.activity.auditing.MyAuditsActivity;
import com.ixrirel.elvshi.ui.activity.bill.ListActivityBase;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeListActivity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.AllJobLogListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogListActivity;
import com.ixrirel.elvshi.ui.activity.mycase.MyCaseListActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialListActivity;
import com.ixrirel.elvshi.ui.activity.personal.MyFinanceActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListActivity;

/**
 * Drawer listener of the list screens with a right-hand search drawer. Each host keeps its drawer
 * locked closed (lock mode 1 at Gravity.RIGHT) and unlocks it only while its search button opens
 * it; when the drawer closes again, by a tap outside, a swipe or the menu's own buttons, this
 * locks it again so it cannot be dragged open from the edge. The code names the host:
 * 0 AllCaseListActivity, 1 SelectAllCaseActivity, 2 AuditingListActivity, 3 MyAuditsActivity,
 * 4 a bill list (ListActivityBase), 6 CourtNoticeListActivity, 7 FinanceListActivity,
 * 8 AllJobLogListActivity, 9 JobLogListActivity, 10 MyCaseListActivity, 11 SelectCaseActivity,
 * 12 UnPayCaseListActivity, 13 OfficialListActivity, 14 MyFinanceActivity,
 * 15 PersonalFinanceListActivity, 16 (and any other) ZhenChaListActivity.
 */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {

    public final Object host;
    public final int code;

    public DrawerStateListener(Object host, int code) {
        this.host = host;
        this.code = code;
    }

    /** The host's drawer, read through the host type the code names. */
    public final DrawerLayout drawerLayout() {
        switch (code) {
            case 0: return ((AllCaseListActivity) host).drawerLayout;
            case 1: return ((SelectAllCaseActivity) host).drawerLayout;
            case 2: return ((AuditingListActivity) host).drawerLayout;
            case 3: return ((MyAuditsActivity) host).drawerLayout;
            case 4: return ((ListActivityBase) host).drawerLayout;
            case 6: return ((CourtNoticeListActivity) host).drawerLayout;
            case 7: return ((FinanceListActivity) host).drawerLayout;
            case 8: return ((AllJobLogListActivity) host).drawerLayout;
            case 9: return ((JobLogListActivity) host).drawerLayout;
            case 10: return ((MyCaseListActivity) host).drawerLayout;
            case 11: return ((SelectCaseActivity) host).drawerLayout;
            case 12: return ((UnPayCaseListActivity) host).drawerLayout;
            case 13: return ((OfficialListActivity) host).drawerLayout;
            case 14: return ((MyFinanceActivity) host).drawerLayout;
            case 15: return ((PersonalFinanceListActivity) host).drawerLayout;
            default: return ((ZhenChaListActivity) host).drawerLayout;
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        drawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, 5);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
    }
}
