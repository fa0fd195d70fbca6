/*
 * Turns the gestures of many paged lists into calls on the screen that owns each list. The list
 * view calls onRefresh or onLoadMore, the switch on b picks the screen type, and c is cast to it.
 * The screen's own paging fields are then written directly before its request method runs, so
 * those fields are state shared between this listener and the screen. In each case that acts, the
 * busy check comes before any write, so a dropped gesture leaves page numbers and rows as they
 * were. When the same object serves a ViewPager, only onPageSelected does work.
 */
package androidx.appcompat.app;

import androidx.viewpager.widget.ViewPager;

import app.audit.MyAuditListBaseFragment;
import app.contacts.HomeFragment;
import app.knowledge.KnowledgeListBaseFragment;

import com.ixrirel.elvshi.ui.activity.bill.ListActivityBase;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerListActivity;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeListActivity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.AllJobLogListActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogListActivity;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity;
import com.ixrirel.elvshi.ui.activity.mycase.MyCaseListActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeListActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialListActivity;
import com.ixrirel.elvshi.ui.activity.personal.MyFinanceActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity;
import com.ixrirel.elvshi.ui.activity.suggestion.SuggestionListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaSearchFragment;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

/**
 * Pull-to-refresh / load-more listener of the paged lists, chosen by b (the screen code), with c
 * the screen. Refresh starts again from page 1 with the rows cleared; load-more asks for the next
 * page. Both do nothing while the screen is still loading.
 * <p>
 * The same class is the page listener of HomeFragment's banner pager: there c is the fragment and
 * b the number of banners, and the selected page moves the indicator dot. FileDownloader keeps an
 * instance only as the holder of its screen (c).
 */
public final class PagedListRefreshListener implements XListView.IXListViewListener, ViewPager.OnPageChangeListener {
    /**
     * Screen code for the list cases. For the banner pager it is the banner count and the divisor
     * in onPageSelected, so there it must not be 0 or the modulo throws ArithmeticException.
     */
    public final int b;
    /**
     * The screen, cast in each case to the type its code names; a code and screen that don't agree
     * make the cast throw ClassCastException.
     */
    public final Object c;

    /**
     * Arguments come as (screen, code), the reverse of the field letters c and b.
     */
    public PagedListRefreshListener(Object target, int type) {
        this.c = target;
        this.b = type;
    }

    /**
     * Called by XListView on a pull-down; restarts the list from its first page unless the screen
     * is busy.
     */
    @Override
    public final void onRefresh() {
        // Both methods map each code to the same screen type, so one code serves refresh and
        // load-more alike; codes with no case of their own, such as 1, 3, 24 or 25, reach default.
        switch (this.b) {
            case 0: {
                MyAuditListBaseFragment fragment = (MyAuditListBaseFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    // The page goes back to 1 and the old rows are dropped before doSearch, so the
                    // new request starts from the first page with no stale rows ahead of it.
                    // Example: after two load-mores page is 3; a refresh sets it to 1 and empties
                    // items.
                    fragment.page = 1;
                    fragment.items.clear();
                    fragment.doSearch();
                }
                return;
            }
            case 2: {
                ListActivityBase activity = (ListActivityBase) this.c;
                if (!activity.isProgressShowing()) {
                    // Same reset as code 0, under the field names pageIndex and bills.
                    activity.pageIndex = 1;
                    activity.bills.clear();
                    activity.doSearch();
                }
                return;
            }
            case 4: {
                ChatListActivity activity = (ChatListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    // The chat user list is reloaded whole; there is no page counter to reset
                    // here.
                    activity.loadMessageUsers();
                }
                return;
            }
            case 5: {
                CooperationLawyerListActivity activity = (CooperationLawyerListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page = 1;
                    activity.items.clear();
                    activity.search();
                }
                return;
            }
            // For codes 8, 9, 10, 11, 21 and 26 and default, refresh makes only the search call;
            // this listener leaves their page fields and rows untouched, unlike the codes that
            // reset them here.
            case 8: {
                CourtNoticeListActivity activity = (CourtNoticeListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.search();
                }
                return;
            }
            case 9: {
                FinanceListActivity activity = (FinanceListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.search();
                }
                return;
            }
            case 10: {
                AllJobLogListActivity activity = (AllJobLogListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.search();
                }
                return;
            }
            case 11: {
                JobLogListActivity activity = (JobLogListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.search();
                }
                return;
            }
            // Codes 12 and 13 share one fragment type, so both reach the same reset and loadData.
            case 12:
            case 13: {
                KnowledgeListBaseFragment fragment = (KnowledgeListBaseFragment) this.c;
                // As with the other fragments, the busy check reads the host activity's progress,
                // not the fragment's.
                if (!fragment.activity.isProgressShowing()) {
                    fragment.page = 1;
                    fragment.items.clear();
                    fragment.loadData();
                }
                return;
            }
            case 14: {
                KnowledgeSearchActivity activity = (KnowledgeSearchActivity) this.c;
                if (!activity.isProgressShowing()) {
                    // The reset is a single call here, while load-more for code 14 moves page
                    // itself and then calls doSearch.
                    activity.resetAndSearch();
                }
                return;
            }
            case 15: {
                MyCaseListActivity activity = (MyCaseListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page = 1;
                    // Codes 15, 16 and 17 reset the same way on three case screens, each clearing
                    // adapterData.
                    activity.adapterData.clear();
                    activity.doSearch();
                }
                return;
            }
            case 16: {
                SelectCaseActivity activity = (SelectCaseActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page = 1;
                    activity.adapterData.clear();
                    activity.doSearch();
                }
                return;
            }
            case 17: {
                UnPayCaseListActivity activity = (UnPayCaseListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page = 1;
                    activity.adapterData.clear();
                    activity.doSearch();
                }
                return;
            }
            case 18: {
                NoticeListActivity activity = (NoticeListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page = 1;
                    activity.items.clear();
                    activity.loadNotices();
                }
                return;
            }
            case 19: {
                OfficialListActivity activity = (OfficialListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.pageIndex = 1;
                    // OfficialListActivity keeps its page in pageIndex and its rows in caseList;
                    // the reset order is the same.
                    activity.caseList.clear();
                    activity.searchCases();
                }
                return;
            }
            case 20: {
                MyFinanceActivity activity = (MyFinanceActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.currentPage = 1;
                    // MyFinanceActivity counts pages in currentPage, so that field is the one
                    // reset to 1.
                    activity.financeRecords.clear();
                    activity.search();
                }
                return;
            }
            case 21: {
                PersonalFinanceListActivity activity = (PersonalFinanceListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.search();
                }
                return;
            }
            case 22: {
                SuggestionListActivity activity = (SuggestionListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    // Refresh passes page 1 straight to loadPage instead of setting a field;
                    // load-more passes currentPage + 1 and does not write currentPage itself.
                    activity.loadPage(1);
                }
                return;
            }
            case 23: {
                XtMessageListFragment fragment = (XtMessageListFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    fragment.pageIndex = 1;
                    fragment.dataList.clear();
                    fragment.loadNoticeList();
                }
                return;
            }
            case 26: {
                ZhenChaListFragment fragment = (ZhenChaListFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    fragment.search();
                }
                return;
            }
            // Every code without a case ends here, so c must then be a ZhenChaSearchFragment.
            default: {
                ZhenChaSearchFragment fragment = (ZhenChaSearchFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    fragment.search();
                }
                return;
            }
        }
    }

    /**
     * Called by XListView when the user reaches the end of the list; asks for the next page unless
     * the screen is busy.
     */
    @Override
    public final void onLoadMore() {
        switch (this.b) {
            case 0: {
                MyAuditListBaseFragment fragment = (MyAuditListBaseFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    // The page is raised before doSearch runs, so doSearch sees the next number (2
                    // becomes 3). Because the busy check comes first, repeated pulls during one
                    // request do not move the page more than once.
                    fragment.page++;
                    fragment.doSearch();
                }
                return;
            }
            case 2: {
                ListActivityBase activity = (ListActivityBase) this.c;
                if (!activity.isProgressShowing()) {
                    activity.pageIndex++;
                    activity.doSearch();
                }
                return;
            }
            case 4:
                // The chat user list is not paged.
                return;
            case 5: {
                CooperationLawyerListActivity activity = (CooperationLawyerListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.search();
                }
                return;
            }
            case 8: {
                CourtNoticeListActivity activity = (CourtNoticeListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    // Load-more for codes 8, 9, 10, 11, 21, 26 and default calls a different
                    // method from their refresh, after moving their own page field.
                    activity.page++;
                    activity.requestPage();
                }
                return;
            }
            case 9: {
                FinanceListActivity activity = (FinanceListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.loadRecords();
                }
                return;
            }
            case 10: {
                AllJobLogListActivity activity = (AllJobLogListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.loadLogs();
                }
                return;
            }
            case 11: {
                JobLogListActivity activity = (JobLogListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.pageIndex++;
                    // JobLogListActivity pages with pageIndex and loads through loadData, while
                    // its refresh goes through search.
                    activity.loadData();
                }
                return;
            }
            case 12:
            case 13: {
                KnowledgeListBaseFragment fragment = (KnowledgeListBaseFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    fragment.page++;
                    fragment.loadData();
                }
                return;
            }
            case 14: {
                KnowledgeSearchActivity activity = (KnowledgeSearchActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.doSearch();
                }
                return;
            }
            case 15: {
                MyCaseListActivity activity = (MyCaseListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.doSearch();
                }
                return;
            }
            case 16: {
                SelectCaseActivity activity = (SelectCaseActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.doSearch();
                }
                return;
            }
            case 17: {
                UnPayCaseListActivity activity = (UnPayCaseListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.doSearch();
                }
                return;
            }
            case 18: {
                NoticeListActivity activity = (NoticeListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.loadNotices();
                }
                return;
            }
            case 19: {
                OfficialListActivity activity = (OfficialListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.pageIndex++;
                    activity.searchCases();
                }
                return;
            }
            case 20: {
                MyFinanceActivity activity = (MyFinanceActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.currentPage++;
                    activity.search();
                }
                return;
            }
            case 21: {
                PersonalFinanceListActivity activity = (PersonalFinanceListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    activity.page++;
                    activity.doSearch();
                }
                return;
            }
            case 22: {
                SuggestionListActivity activity = (SuggestionListActivity) this.c;
                if (!activity.isProgressShowing()) {
                    // The next page is derived from currentPage here rather than stored first,
                    // unlike the other cases.
                    activity.loadPage(activity.currentPage + 1);
                }
                return;
            }
            case 23: {
                XtMessageListFragment fragment = (XtMessageListFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    fragment.pageIndex++;
                    fragment.loadNoticeList();
                }
                return;
            }
            case 26: {
                ZhenChaListFragment fragment = (ZhenChaListFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    fragment.page++;
                    // Refresh of this fragment calls search, load-more calls requestPage after
                    // raising page.
                    fragment.requestPage();
                }
                return;
            }
            // No case clears rows on load-more; only the page field changes here.
            default: {
                ZhenChaSearchFragment fragment = (ZhenChaSearchFragment) this.c;
                if (!fragment.activity.isProgressShowing()) {
                    fragment.page++;
                    fragment.loadPage();
                }
                return;
            }
        }
    }

    /**
     * Required by ViewPager.OnPageChangeListener; the banner needs only onPageSelected.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /** Banner pager: the dot of the real page (virtual position modulo the banner count). */
    @Override
    public final void onPageSelected(int position) {
        ((HomeFragment) this.c).bannerIndicator.selectDot(position % this.b);
    }

    /**
     * Left empty for the same reason as onPageScrolled.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
