/*
 * Routes a tap on a list row to a detail, reply or contact screen. An integer mode set at
 * construction picks the branch and also fixes which concrete type target must have. Each branch
 * casts target to the activity or fragment it expects and reads the tapped row from the adapter by
 * position. It then puts that row, or a record looked up from it, into an Intent extra and starts
 * the next screen. Most modes start it for a result, so Android reports the return to the caller.
 * If the mode is paired with a target of another type, the first click throws ClassCastException.
 */
package app.ui.caseclick;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.activity.ComponentActivity;

import app.contacts.ContactsListFragment;

import com.j256.ormlite.dao.Dao;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContacterActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity_;
import com.ixrirel.elvshi.ui.activity.finance.FinanceDetailActivity_;
import com.ixrirel.elvshi.ui.activity.other.CaseZhenchaActivity_;
import com.ixrirel.elvshi.ui.activity.personal.MyFinanceActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity_;
import com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity_;
import com.ixrirel.elvshi.ui.activity.suggestion.SuggestionListActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectListFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaDetailActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaDetailActivity_;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListTabFragment;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaListFragment2;

import java.sql.SQLException;

public final class ListItemClickDispatcher implements AdapterView.OnItemClickListener
{
    /**
     * The list's owning activity or fragment. Its required class depends on mode, so the two must
     * always be chosen together: mode 0 needs a CaseZhenchaActivity_ and mode 4 needs an
     * XtProjectListFragment.
     */
    public final Object target;
    public final int mode;

    public ListItemClickDispatcher(Object target, int mode)
    {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // Only mode 7 assigns this, because there the screen to open depends on the contact's
        // type.
        Intent intent = null;
        switch (mode)
        {
            case 0:
            {
                // Mode 0: the adapter must hold ZhenCha objects, or the cast of the tapped row
                // fails. The whole row object is passed to the detail screen under the key
                // zhenchaItem.
                ComponentActivity activity = (CaseZhenchaActivity_) target;
                ZhenCha item = (ZhenCha) parent.getAdapter().getItem(position);
                Intent detailIntent = new Intent(activity, ZhenChaDetailActivity_.class);
                detailIntent.putExtra("zhenchaItem", item);
                activity.startActivityForResult(detailIntent, 1, null);
                break;
            }
            case 1:
            {
                ComponentActivity activity = (MyFinanceActivity_) target;
                Finance item = (Finance) parent.getAdapter().getItem(position);
                Intent detailIntent = new Intent(activity, FinanceDetailActivity_.class);
                detailIntent.putExtra("financeItem", item);
                // A negative request code makes Android start the screen without ever delivering a
                // result back. So here, unlike mode 2, the finance list hears nothing when the
                // detail screen closes.
                activity.startActivityForResult(detailIntent, -1, null);
                break;
            }
            case 2:
            {
                // Mode 2 opens the same finance detail screen with the same extra key as mode 1,
                // but it uses request code 1, so a result does return.
                ComponentActivity activity = (PersonalFinanceListActivity_) target;
                Finance item = (Finance) parent.getAdapter().getItem(position);
                Intent detailIntent = new Intent(activity, FinanceDetailActivity_.class);
                detailIntent.putExtra("financeItem", item);
                activity.startActivityForResult(detailIntent, 1, null);
                break;
            }
            case 3:
            {
                ComponentActivity activity = (SuggestionListActivity_) target;
                // Mode 3: the tapped Suggestion goes to the reply screen, and request code 1
                // brings the outcome back to the suggestion list.
                Suggestion item = (Suggestion) parent.getAdapter().getItem(position);
                Intent detailIntent = new Intent(activity, ReplySuggestionActivity_.class);
                detailIntent.putExtra("suggestionItem", item);
                activity.startActivityForResult(detailIntent, 1, null);
                break;
            }
            case 4:
            {
                XtProjectListFragment fragment = (XtProjectListFragment) target;
                XtProject item = (XtProject) parent.getAdapter().getItem(position);
                // Mode 4 runs inside a fragment. The Intent is built from the fragment's context
                // field. The fragment's own startActivityForResult is used, so Android routes the
                // code 1 result to the fragment's onActivityResult.
                Intent detailIntent = new Intent(fragment.context, XtProjectStageListActivity_.class);
                detailIntent.putExtra("xtItem", item);
                fragment.startActivityForResult(detailIntent, 1);
                break;
            }
            case 5:
            {
                ZhenChaListTabFragment fragment = (ZhenChaListTabFragment) target;
                // Mode 5 expects JianCha rows and uses request code 2. Mode 6 uses code 1 for
                // ZhenCha details, so the two codes tell these returns apart.
                JianCha item = (JianCha) parent.getAdapter().getItem(position);
                ZhenChaListActivity activity = fragment.activity;
                Intent detailIntent = new Intent(activity, JianChaDetailActivity_.class);
                detailIntent.putExtra("jianchaItem", item);
                // If the host is an Activity, the fragment starts the screen and receives the
                // result itself; otherwise the screen is started with no result.
                if (activity instanceof Activity) {
                    fragment.startActivityForResult(detailIntent, 2);
                } else {
                    activity.startActivity(detailIntent, null);
                }
                break;
            }
            case 6:
            {
                ZhenChaListFragment2 fragment = (ZhenChaListFragment2) target;
                ZhenCha item = (ZhenCha) parent.getAdapter().getItem(position);
                ZhenChaListActivity activity = fragment.activity;
                Intent detailIntent = new Intent(activity, ZhenChaDetailActivity_.class);
                detailIntent.putExtra("zhenchaItem", item);
                if (activity instanceof Activity) {
                    fragment.startActivityForResult(detailIntent, 1);
                } else {
                    activity.startActivity(detailIntent, null);
                }
                break;
            }
            case 7:
            {
                ContactsListFragment fragment = (ContactsListFragment) target;
                // Mode 7: the row is a CommonContacts entry. Its contactsType selects which
                // contact table to read, and its contactsId is the key looked up in that table. A
                // null row makes the tap do nothing.
                CommonContacts item = (CommonContacts) parent.getAdapter().getItem(position);
                if (item != null) {
                    try {
                        // contacts type 1: public, 2: law firm, 3: customer
                        int contactsType = item.contactsType;
                        if (contactsType != 1) {
                            if (contactsType != 2) {
                                if (contactsType == 3) {
                                    // Each contact type loads its full record through its own
                                    // ORMLite DAO by id before the Intent is built. That database
                                    // query runs inside the click callback on the UI thread.
                                    CustomerContacts contacts = (CustomerContacts) ((Dao) fragment.contactsDao.customerContactsDao)
                                            .queryForId(item.contactsId);
                                    intent = new Intent(fragment.activity, CustomerContacterActivity_.class);
                                    intent.putExtra("customerContactsItem", contacts);
                                }
                            } else {
                                LawFirmContacts contacts = (LawFirmContacts) ((Dao) fragment.contactsDao.lawFirmContactsDao)
                                        .queryForId(item.contactsId);
                                intent = new Intent(fragment.activity, LawFirmContacterActivity_.class);
                                intent.putExtra("lawFirmContactsItem", contacts);
                            }
                        } else {
                            PublicContacts contacts = (PublicContacts) ((Dao) fragment.contactsDao.publicContactsDao)
                                    .queryForId(item.contactsId);
                            // A public contact goes to the single contact screen when
                            // isContacterItem accepts it, and to the public contacts list screen
                            // otherwise. Both use the extra key publicContacterItem.
                            if (fragment.contactsDao.isContacterItem(contacts)) {
                                intent = new Intent(fragment.activity, PublicContacterActivity_.class);
                                intent.putExtra("publicContacterItem", contacts);
                            } else {
                                intent = new Intent(fragment.activity, PublicContactsListActivity_.class);
                                intent.putExtra("publicContacterItem", contacts);
                            }
                        }
                        // Contacts open with plain startActivity, so no result returns to this
                        // fragment.
                        fragment.startActivity(intent);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default:
            {
                // every mode outside 0 to 7 expects target to be an h.g_2, and l is called with
                // the position before any listener hears of the click
                // h.g_2 is a library's spinner popup whose class is in no library or stand-in
                // here, and no list in the app uses these modes; kept as text.
                /*
                h.g_2 popup = (h.g_2) target;
                popup.l(parent.getContext(), position);
                AdapterView.OnItemSelectedListener listener = (AdapterView.OnItemSelectedListener) popup.e_4;
                // the selection listener is optional; when it is null only l runs
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id);
                }
                */
            }
        }
    }
}
