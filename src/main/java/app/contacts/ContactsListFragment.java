/*
 * Contacts screen that binds its views after creation, runs database and network work through a
 * background runner and posts adapter refreshes back to the UI. It overrides the base class's
 * synchronous methods so that they enqueue ContactsTask or ContactsResponseTask. Those tasks call
 * the static run* methods, which reach the base implementations through private super* wrappers,
 * so the real work runs inside the task. bindViews sets up the helpers, header and adapter once
 * per shared content view and then calls loadData, which requests law firm contacts (non-guest
 * users only), customer contacts and public categories.
 */
package app.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.MultiTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import app.sync.PublicContactsSync;
import app.ui.caseclick.ListItemClickDispatcher;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.User;
import com.ixrirel.elvshi.pojo.event.LogoutEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.HomeActivity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import app.task.BackgroundTaskRunner;
import app.task.UiTaskRunner;
import database.ContactDbHelper;

/**
 * 联系人
 */
public final class ContactsListFragment extends ContactsFragment implements ViewFinder, ViewBinder  {
	public View rootView;
	private final Map<String,View> viewCache=new HashMap<String, View>();
	/**
	 * This fragment registers itself on this hub in onCreate, and the hub is notified with this
	 * fragment as the view finder in onViewCreated.
	 */
	public final SelectListenerHub binder=new SelectListenerHub();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
    	// route view callbacks to this fragment's hub while the superclass is created
    	SelectListenerHub prev=SelectListenerHub.instance;
    	SelectListenerHub.instance=binder;
    	SelectListenerHub.addListener(this);
    	super.onCreate(savedInstanceState);
    	SelectListenerHub.instance=prev;
    }
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// The base class returns its cached contentView, so inflating here is only a fallback for
    	// a null result.
    	rootView=super.onCreateView(inflater, container, savedInstanceState);
    	if(rootView==null){
    		rootView=inflater.inflate(R.layout.activity_contacts, container, false);
    	}
    	return rootView;
    }

    @Override
    public final void onDestroyView() {
    	super.onDestroyView();
    	// Only the view references are cleared; the base class's contentView stays cached for the
    	// next onCreateView.
    	rootView=null;
    	titleView=null;
    	listView=null;
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	binder.notifyListeners(this);
    }
    @Override
    public final View findViewById(int id){
    	// Lookups go through rootView and return null before onCreateView or after onDestroyView.
    	return rootView==null?null:rootView.findViewById(id);
    }
	@Override
	public final void notifyDataChanged() {
		// The refresh is posted to the UI runner because its callers now run inside background
		// tasks.
		UiTaskRunner.post(new androidx.activity.ContactListRefreshRunnable(this, 24));
	}
	@Override
	public final void reloadFromDb() {
		// Kind 1 makes ContactsTask call runReloadFromDb, which runs the base query inside the
		// task.
		ContactsTask task=new ContactsTask(this, 1);
        BackgroundTaskRunner.execute(task);
    }

	@Override
    public final void handleCustomerSync(final AppResponse response1){
		// Kind 1 selects the customer branch of ContactsResponseTask, and handleLawFirmSync below
		// uses kind 0.
		ContactsResponseTask task=new ContactsResponseTask(this, response1, 1);
        BackgroundTaskRunner.execute(task);
    }
    @Override
    public final void handleLawFirmSync(final AppResponse response) {
		ContactsResponseTask task=new ContactsResponseTask(this, response, 0);
        BackgroundTaskRunner.execute(task);
    }
	@Override
	public final void bindViews(ViewFinder finder) {
		titleView = (TextView)finder.findViewById(R.id.base_id_title);
		listView = (ListView)finder.findViewById(android.R.id.list);
		View searchEdit = finder.findViewById(R.id.searchEdit);
		if (searchEdit != null) {
			searchEdit.setOnClickListener(new com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaClickListener2(this, 4));
		}
		if (listView!=null){
			listView.setOnItemClickListener(new ListItemClickDispatcher(this,7));
		}
		// the shared content view is tagged once it has been set up
		Object cc=contentView.getTag();
		if(cc==null){
			this.activity = (HomeActivity)getActivity();
			contentView.setTag(activity);
			try {
				this.dbHelper = new ContactDbHelper(activity);
				this.contactsDao = new ContactDbHelper(activity);
			} catch (SQLException e) {
				e.printStackTrace();
			}
			this.items = new ArrayList();
			titleView.setText("司法通讯录");
			
			View headerView = View.inflate(activity,R.layout.list_header_contacts,null);
			User user = AppGlobal.mUser;
			// With no user, a logout event is posted, but the remaining header entries are still
			// wired. Guest users get the law firm entry and its divider hidden instead of a click
			// listener.
			if (user == null) {
				EventBus.getDefault().post(new LogoutEvent());
			} else {
				if (user.isGuestUser()) {
					headerView.findViewById(R.id.line1).setVisibility(View.GONE);
					headerView.findViewById(R.id.text1).setVisibility(View.GONE);
				} else {
					headerView.findViewById(R.id.text1).setOnClickListener(this);
				}
				
			}
			headerView.findViewById(R.id.text2).setOnClickListener(this);
			headerView.findViewById(R.id.text3).setOnClickListener(this);
			(clearView = headerView.findViewById(R.id.text4)).setOnClickListener(this);
			// The header is added as non-selectable, and this happens before setAdapter.
			listView.addHeaderView(headerView,null,false);

			adapter = new MultiTypeListAdapter(this,14);
			listView.setAdapter(adapter);

            // The network sync starts only after the list and adapter are in place.
            loadData();
		}
	}
	public final void loadData(){
		ContactsTask task=new ContactsTask(this, 0);
        BackgroundTaskRunner.execute(task);
	}
	public static void loadContacts(final ContactsListFragment that){
        // Each request sends the locally stored update time as Time. ContactsSyncListener kind 0
        // handles the law firm reply, and kind 1 handles the customer reply.
        if(!AppGlobal.mUser.isGuestUser()) {
            AppRequest.Build build = new AppRequest.Build("PhoneBook/GetLawyerPhoneList");
            build.addParam("Time", that.dbHelper.getLawFirmUpdateTime());
            AppRequest request = build.create();
            new HttpJsonFuture.Builder(that.activity)
                    .setData(request).setListener(new ContactsSyncListener(that, 0)).execute();
        }

        AppRequest.Build build1 = new AppRequest.Build("PhoneBook/GetCustomerList");
		build1.addParam("Time", that.dbHelper.getCustomerUpdateTime());
		AppRequest request1 = build1.create();
		new HttpJsonFuture.Builder(that.activity)
				.setData(request1).setListener(new ContactsSyncListener(that, 1)).execute();

		// Public categories sync through a separate singleton, whatever the user type.
		PublicContactsSync.getInstance(that.activity).syncCategories();
	}

	/**
	 * Static bridges for the task classes: a static method cannot call super on another instance,
	 * so each one goes through a private wrapper.
	 */
	public static void runNotifyDataChanged(ContactsListFragment that) {
		that.superNotifyDataChanged();
	}

	public static void runHandleLawFirmSync(ContactsListFragment that, AppResponse response) {
		that.superHandleLawFirmSync(response);
	}

	public static void runHandleCustomerSync(ContactsListFragment that, AppResponse response) {
		that.superHandleCustomerSync(response);
	}

	public static void runReloadFromDb(ContactsListFragment that) {
		that.superReloadFromDb();
	}

	/**
	 * These wrappers expose the base-class behaviour that this class's overrides would otherwise
	 * hide.
	 */
	private void superNotifyDataChanged() {
		super.notifyDataChanged();
	}

	private void superHandleLawFirmSync(AppResponse response) {
		super.handleLawFirmSync(response);
	}

	private void superHandleCustomerSync(AppResponse response) {
		super.handleCustomerSync(response);
	}

	private void superReloadFromDb() {
		super.reloadFromDb();
	}
}
