/*
 * Shows the most recently updated common contacts, with header entries that open the law firm,
 * customer and public contact lists or clear the common contacts. On each resume it reads up to 30
 * rows from the common contacts table, newest update_time first, into items and asks the adapter
 * to redraw. The sync handlers save downloaded customer or law firm contacts through dbHelper and
 * post an EventBus event only when the save reports success. This class never assigns dbHelper,
 * adapter or activity, so they must be set before onResume or a click; ContactsListFragment sets
 * them in bindViews.
 */
package app.contacts;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.MultiTypeListAdapter;
import app.callbacks.DialogClickHandler;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.pojo.event.CustomerContactsSyncEvent;
import com.ixrirel.elvshi.pojo.event.LawFirmContactsSyncEvent;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.contacts.CustomerContactsListActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.LawFirmContactsListActivity_;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsCategoryActivity_;

import fragment.BaseFragment;
import database.ContactDbHelper;

import java.sql.SQLException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人
 */
public class ContactsFragment extends BaseFragment implements View.OnClickListener {
	public static final int DEFAULT_TAB=0;
	public TextView titleView;
	public ListView listView;
	public View clearView;
	public MultiTypeListAdapter adapter;
	public HomeActivity activity;
	public ContactDbHelper dbHelper;
	public ContactDbHelper contactsDao;
	public List<CommonContacts> items;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept in contentView and reused across view recreations, so only the
		// first call inflates.
		if (contentView== null) {
			contentView = inflater.inflate(R.layout.activity_contacts,container,false);
		}
		// A reused view may still be attached to its previous container, and Android throws if a
		// view that already has a parent is added again.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		
		return contentView;
	}
	@Override
	public final void onDestroy() {
		// Drops the activity and the cached view so the destroyed fragment no longer holds them.
		activity=null;
		contentView=null;
		super.onDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Reloading on every resume makes contacts changed on other screens show up here.
		reloadFromDb();
	}

    void reloadFromDb() {
        try {
            // Ordered newest first and capped at 30 rows; on SQLException, items keeps its
            // previous list and the adapter is not notified.
            items = ((Dao)(dbHelper.commonContactsDao)).queryBuilder()
                    .orderBy("update_time", false)
                    .limit(30L)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
            return;
        }
        notifyDataChanged();
    }
    void notifyDataChanged() {
		adapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
    void handleCustomerSync(AppResponse response1){
        List<CustomerContacts> contacts = response1.resultsToList(CustomerContacts.class);
        // An empty result skips both the save and the event, and the event is posted only when
        // saveCustomerContacts returns true.
        if (!contacts.isEmpty()) {
            if (dbHelper.saveCustomerContacts(contacts)) {
                EventBus.getDefault().post(new CustomerContactsSyncEvent());
            }
        }
    }
    @SuppressWarnings("unchecked")
    void handleLawFirmSync(AppResponse response) {
        List<LawFirmContacts> contacts = response.resultsToList(LawFirmContacts.class);
        if (!contacts.isEmpty()) {
            if (dbHelper.saveLawFirmContacts(contacts)) {
                EventBus.getDefault().post(new LawFirmContactsSyncEvent());
            }
        }
    }

	@Override
	public final void onClick(View v) {
		Intent intent = null;
		// text1 to text3 each open a list screen, while text4 opens a confirmation dialog and
		// returns early so startActivity is never reached for it.
		switch (v.getId()) {
			case R.id.text1:
				intent = new Intent(activity, LawFirmContactsListActivity_.class);
				break;
			case R.id.text2:
				intent = new Intent(activity, CustomerContactsListActivity_.class);
				break;
			case R.id.text3:
				intent = new Intent(activity, PublicContactsCategoryActivity_.class);
				break;
			case R.id.text4:
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(R.string.notice);
				builder.setMessage("确定清空常用联系人");
				builder.setPositiveButton(R.string.ok,new DialogClickHandler(this, 27));
				builder.setNegativeButton(R.string.cancel, new com.ixrirel.elvshi.ui.activity.zhencha.DialogCancelClickListener(1));
				// Back and outside taps are ignored, so the dialog closes only through its
				// buttons.
				builder.setCancelable(false);
				builder.create().show();
				return;
		}
		startActivity(intent);
	}
    /**
     * Deletes every row of the common contacts table, then empties the in-memory list and
     * refreshes the adapter. If the delete throws, the list and the screen stay unchanged.
     */
    public static void clearAll(ContactsFragment that) {
    	try {
			DeleteBuilder delete = ((Dao)(that.dbHelper.commonContactsDao)).deleteBuilder();
			delete.delete();
			that.items.clear();
			that.notifyDataChanged();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }

}
