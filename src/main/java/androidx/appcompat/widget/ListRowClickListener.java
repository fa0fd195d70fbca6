/*
 * Turns a tap on a list row into the owning screen's action. The type given to the constructor
 * picks one branch of onItemClick, which casts the target to that branch's screen or fragment and
 * the row item to its record class. Many branches pass the record as an Intent extra and start a
 * detail or list screen, some for a result the owner handles. The case pickers pass the case to
 * the owner's finishWithResult, and the two fee screens toggle the tapped row. Recent contacts and
 * official records go through the two private helpers at the end.
 */
package androidx.appcompat.widget;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.CooperationTask;
import com.ixrirel.elvshi.pojo.CourtNotice;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.Knowledge;
import com.ixrirel.elvshi.pojo.Notice;
import com.ixrirel.elvshi.pojo.OfficialRecord;
import com.ixrirel.elvshi.ui.activity.allcase.AllCaseListActivity;
import com.ixrirel.elvshi.ui.activity.allcase.SelectAllCaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillCaseActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryListActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.ChatListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerDetailActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerFragment;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskFilterFragment;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeListActivity;
import com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceListActivity;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeSearchActivity;
import com.ixrirel.elvshi.ui.activity.mycase.MyCaseListActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.UnPayCaseListActivity;
import com.ixrirel.elvshi.ui.activity.notice.NoticeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.notice.NoticeListActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialListActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialRecordActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseLessenActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseOfficialActivity;
import com.ixrirel.elvshi.ui.activity.other.CaseTuiFeiActivity;

import java.sql.SQLException;

/**
 * Row-tap listener of the lists, chosen by type, with target the screen (or fragment) showing the
 * list. The row's item is read through the list's own adapter, so header rows of pull-to-refresh
 * lists are accounted for.
 */
public final class ListRowClickListener implements AdapterView.OnItemClickListener {
    /**
     * The owner of the list. Each branch casts it to the one class that its type expects, so type
     * and target must match or the cast throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in onItemClick. The values in use are fixed only by the switch cases
     * below.
     */
    public final int type;

    public ListRowClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read before the switch for every type, but branches 27 and the default never use it:
        // they work from the position instead.
        Object item = parent.getAdapter().getItem(position);
        switch (this.type) {
            // 全所案件, 选择案件 (the row's own button selects), 我的案件, 待收款案件: case detail
            case 2:
                // The four case lists differ only in the cast of the owner. AppUtils starts the
                // detail with that activity as its context.
                AppUtils.startCaseDetail((AllCaseListActivity) this.target, (Case) item);
                return;
            case 3:
                AppUtils.startCaseDetail((SelectAllCaseActivity) this.target, (Case) item);
                return;
            case 19:
                AppUtils.startCaseDetail((MyCaseListActivity) this.target, (Case) item);
                return;
            case 21:
                AppUtils.startCaseDetail((UnPayCaseListActivity) this.target, (Case) item);
                return;
            // picking a case: the invoice screen goes on to the new invoice, the picker returns it
            case 4:
                ((BillCaseActivity) this.target).finishWithResult((Case) item);
                return;
            case 20:
                ((SelectCaseActivity) this.target).finishWithResult((Case) item);
                return;
            case 6:
                // A recent contact holds only a type and an id, so its record must be loaded
                // before any screen can open; openRecentContact does that.
                openRecentContact((ContactsActivity) this.target, (CommonContacts) item);
                return;
            case 7: {
                PublicContactsCategoryActivity activity = (PublicContactsCategoryActivity) this.target;
                Intent intent = new Intent(activity, PublicContactsCategoryListActivity_.class);
                // The category record is passed whole under the same extra key that case 8 and the
                // public recent contacts use.
                intent.putExtra("publicContacterItem", (PublicContacts) item);
                activity.startActivity(intent);
                return;
            }
            case 8: {
                PublicContactsListActivity activity = (PublicContactsListActivity) this.target;
                PublicContacts contacts = (PublicContacts) item;
                // A contact opens its detail screen (request 2 marks it bought on return),
                // anything else opens as a nested list.
                if (activity.dbHelper.isContacterItem(contacts)) {
                    // Set only on the detail path. Opening a nested list leaves the previously
                    // stored contact in place.
                    activity.contact = contacts;
                    Intent intent = new Intent(activity, PublicContacterActivity_.class);
                    intent.putExtra("publicContacterItem", contacts);
                    activity.startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(activity, PublicContactsListActivity_.class);
                    intent.putExtra("publicContacterItem", contacts);
                    activity.startActivity(intent);
                }
                return;
            }
            case 9: {
                ChatListActivity activity = (ChatListActivity) this.target;
                CooperationLawyer lawyer = (CooperationLawyer) item;
                Intent intent = new Intent(activity, CooperationChatActivity_.class);
                // The id travels as a String: concatenating with "" turns, for example, Uid 42
                // into "42". Case 10 sends it the same way.
                intent.putExtra("lawyerId", "" + lawyer.Uid);
                intent.putExtra("lawyerName", lawyer.FullName);
                // Request 1: the returned lawyerId clears that row's unread count.
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 10: {
                CooperationLawyerFragment fragment = (CooperationLawyerFragment) this.target;
                CooperationLawyer lawyer = (CooperationLawyer) item;
                // A fragment is not a Context, so the Intent is built on its host activity while
                // the start still goes through the fragment.
                Intent intent = new Intent(fragment.getActivity(), CooperationLawyerDetailActivity_.class);
                intent.putExtra("lawyerId", "" + lawyer.Uid);
                fragment.startActivity(intent);
                return;
            }
            case 11: {
                CooperationTaskFilterFragment fragment = (CooperationTaskFilterFragment) this.target;
                // Built on the host activity. Because the start goes through the fragment, the
                // result of request 1 is delivered to the fragment's onActivityResult rather than
                // the activity's.
                Intent intent = new Intent(fragment.getActivity(), CooperationTaskDetailActivity_.class);
                intent.putExtra("taskItem", (CooperationTask) item);
                // Request 1: results 101/102 reload the list.
                fragment.startActivityForResult(intent, 1);
                return;
            }
            case 14: {
                CourtNoticeListActivity activity = (CourtNoticeListActivity) this.target;
                Intent intent = new Intent(activity, CourtNoticeDetailActivity_.class);
                intent.putExtra("noticeItem", (CourtNotice) item);
                // Started for a result with request code 1, so this activity's onActivityResult
                // receives whatever the detail screen returns.
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 15: {
                FinanceListActivity activity = (FinanceListActivity) this.target;
                Intent intent = new Intent(activity, FinanceDetailActivity_.class);
                intent.putExtra("financeItem", (Finance) item);
                // Request code 2 here, not 1, so the activity can tell this return apart from its
                // other requests.
                activity.startActivityForResult(intent, 2);
                return;
            }
            case 16:
            case 17: {
                // 16 lists inside knowledge, 17 shared knowledge; result 101 on request 1 reloads.
                Fragment fragment = (Fragment) this.target;
                Intent intent = new Intent(fragment.getActivity(), KnowledgeDetailActivity_.class);
                intent.putExtra("knowledgeItem", (Knowledge) item);
                // For example, type 16 sends IsShare 0 and type 17 sends 1.
                intent.putExtra("IsShare", this.type == 16 ? 0 : 1);
                fragment.startActivityForResult(intent, 1);
                return;
            }
            case 18: {
                KnowledgeSearchActivity activity = (KnowledgeSearchActivity) this.target;
                Intent intent = new Intent(activity, KnowledgeDetailActivity_.class);
                intent.putExtra("knowledgeItem", (Knowledge) item);
                // Unlike 16 and 17, the flag is not fixed by the type: it is read from the
                // activity's isShare field at the moment of the tap.
                intent.putExtra("IsShare", activity.isShare);
                activity.startActivityForResult(intent, 1);
                return;
            }
            case 22: {
                NoticeListActivity activity = (NoticeListActivity) this.target;
                Intent intent = new Intent(activity, NoticeDetailActivity_.class);
                intent.putExtra("noticeItem", (Notice) item);
                // A plain start: no request code is used, so nothing comes back to the notice
                // list.
                activity.startActivity(intent);
                return;
            }
            case 23:
                // Both official-record lists open the same screen; only the owner class differs.
                openOfficialRecord((OfficialListActivity) this.target, (OfficialRecord) item);
                return;
            case 28:
                openOfficialRecord((CaseOfficialActivity) this.target, (OfficialRecord) item);
                return;
            // 减免 and 退费 rows: a tap expands or collapses the row's reason text
            case 27:
                ((CaseLessenActivity) this.target).adapter.toggleSelection(rowOf(parent, position));
                return;
            // Every type not matched above, not only the 退费 screen's own number, ends here and is
            // cast to CaseTuiFeiActivity.
            default:
                ((CaseTuiFeiActivity) this.target).adapter.toggleSelection(rowOf(parent, position));
                return;
        }
    }

    /** The adapter row of a list position: header rows come first. */
    private static int rowOf(AdapterView<?> parent, int position) {
        // For example, a ListView with one pull-to-refresh header and a tap at position 3 gives
        // row 2. For any other AdapterView the position is used unchanged.
        return parent instanceof ListView ? position - ((ListView) parent).getHeaderViewsCount() : position;
    }

    /**
     * Shared by types 23 and 28. ObjID is the record ID turned into a String, and a null CaseId is
     * sent as an empty string, so both extras are always Strings.
     */
    private static void openOfficialRecord(android.app.Activity activity, OfficialRecord record) {
        Intent intent = new Intent(activity, OfficialRecordActivity_.class);
        intent.putExtra("ObjID", "" + record.ID);
        intent.putExtra("CaseId", record.CaseId == null ? "" : record.CaseId);
        activity.startActivity(intent);
    }

    /**
     * A recent contact is kept as a type (1 public, 2 law firm, 3 customer) and an id in that
     * type's table; the record is read from there and its screen opened. A public entry that is
     * not a person opens as a list.
     */
    private static void openRecentContact(ContactsActivity activity, CommonContacts item) {
        // A null row item opens nothing.
        if (item == null) {
            return;
        }
        // Records are read through the shared database helper. The activity's own contactDao is
        // used only for the person-or-list test.
        DatabaseHelper helper = DatabaseHelper.getInstance(activity);
        // Stays null only on the paths that return early, so the start at the end always has an
        // Intent.
        Intent intent = null;
        try {
            switch (item.contactsType) {
                case 1: {
                    PublicContacts contacts = helper.getPublicContactsDao().queryForId(item.contactsId);
                    // The same test as case 8: a person opens its contact screen, and any other
                    // public entry opens its nested list.
                    intent = new Intent(activity, activity.contactDao.isContacterItem(contacts)
                            ? PublicContacterActivity_.class : PublicContactsListActivity_.class);
                    intent.putExtra("publicContacterItem", contacts);
                    break;
                }
                case 2: {
                    LawFirmContacts contacts = helper.getLawFirmContactsDao().queryForId(item.contactsId);
                    intent = new Intent(activity, LawFirmContacterActivity_.class);
                    intent.putExtra("lawFirmContactsItem", contacts);
                    break;
                }
                case 3: {
                    // The customer DAO is created on first use and stored on the helper, so later
                    // taps reuse it.
                    if (helper.customerContactsDao == null) {
                        helper.customerContactsDao = helper.getDao(CustomerContacts.class);
                    }
                    CustomerContacts contacts = helper.customerContactsDao.queryForId(item.contactsId);
                    intent = new Intent(activity, CustomerContacterActivity_.class);
                    intent.putExtra("customerContactsItem", contacts);
                    break;
                }
                // A contact type other than 1, 2 or 3 opens nothing.
                default:
                    return;
            }
        } catch (SQLException e) {
            // A failed query is only logged: no screen opens and the tap has no visible effect.
            e.printStackTrace();
            return;
        }
        // Reached only after the record was queried and its Intent built.
        activity.startActivity(intent);
    }
}
