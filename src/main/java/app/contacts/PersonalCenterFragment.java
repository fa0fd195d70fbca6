/*
 * Personal center screen that wires six menu entries to PersonalCenterClickListener kinds 0 to 5
 * and can wipe locally stored contacts. It uses the same hub pattern as ContactsListFragment: it
 * registers on its own SelectListenerHub during onCreate, notifies it in onViewCreated and
 * resolves views through rootView. clearContacts empties the law firm, customer and common contact
 * tables and resets the bought column of every public contact to 0.
 */
package app.contacts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.ui.activity.HomeActivity;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import app.task.BackgroundTaskRunner;
import app.ui.personal.PersonalBaseFragment;
import app.glide.ActivityInjectTask;

public final class PersonalCenterFragment extends PersonalBaseFragment implements ViewFinder, ViewBinder {
	public View rootView;
	private final Map<String,View> viewCache=new HashMap<String, View>();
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
    	// fragment_page5 is inflated only when the base class returns no view.
    	rootView=super.onCreateView(inflater, container, savedInstanceState);
    	if(rootView==null){
    		rootView=inflater.inflate(R.layout.fragment_page5, container, false);
    	}
    	return rootView;
    }

    @Override
    public final void onDestroyView() {
    	super.onDestroyView();
    	// Clears the view references so they are not held after the hierarchy is gone.
    	rootView=null;
    	titleView=null;
    }
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    	super.onViewCreated(view, savedInstanceState);
    	binder.notifyListeners(this);
    }
    @Override
    public final View findViewById(int id){
    	return rootView==null?null:rootView.findViewById(id);
    }
	@Override
	public final void bindViews(ViewFinder finder) {
		titleView = (TextView)finder.findViewById(R.id.base_id_title);
		View grxx=finder.findViewById(R.id.grxx);
		View wdsz=finder.findViewById(R.id.wdsz);
		View xgmm=finder.findViewById(R.id.xgmm);
		View wrms=finder.findViewById(R.id.wrms);
		View tcdl=finder.findViewById(R.id.tcdl);
		View gywm=finder.findViewById(R.id.gywm);
		// Each entry is optional in the layout, and a missing one is skipped instead of throwing.
		if(grxx!=null){
			grxx.setOnClickListener(new PersonalCenterClickListener(this, 0));
		}
		if(wdsz!=null){
			wdsz.setOnClickListener(new PersonalCenterClickListener(this, 1));
		}
		if(xgmm!=null){
			xgmm.setOnClickListener(new PersonalCenterClickListener(this, 2));
		}
		if(wrms!=null){
			wrms.setOnClickListener(new PersonalCenterClickListener(this, 3));
		}
		if(tcdl!=null){
			tcdl.setOnClickListener(new PersonalCenterClickListener(this, 4));
		}
		if(gywm!=null){
			gywm.setOnClickListener(new PersonalCenterClickListener(this, 5));
		}
    	// activity is assigned only here, so clearContacts works only after bindViews has run.
    	activity = (HomeActivity)getActivity();
    	// titleView is used without a null check, so the layout must contain base_id_title.
    	titleView.setText("个人中心");
	}
	public final void postRefresh(){
		// postRefresh only enqueues; the work happens when BackgroundTaskRunner runs the task.
		ActivityInjectTask task=new ActivityInjectTask(this, 6);
		BackgroundTaskRunner.execute(task);
	}
	public static void clearContacts(PersonalCenterFragment that) {
		 DatabaseHelper configDao;
		try {
			configDao = DatabaseHelper.getInstance(that.activity);
			Dao publicDao=configDao.getPublicContactsDao();
			Dao lawFirmDao=configDao.getLawFirmContactsDao();
			// the customer contacts dao is created lazily
			if(configDao.customerContactsDao==null){
				configDao.customerContactsDao=configDao.getDao(CustomerContacts.class);
			}
			Dao customerDao=configDao.customerContactsDao;
			Dao commonDao=configDao.getCommonContactsDao();
			// The inner catch covers the statements, and the outer catch covers obtaining the
			// helper and DAOs. The deletes run one by one outside a transaction, so a failure
			// partway leaves the earlier tables emptied and the later ones intact. bought is reset
			// only if all three deletes succeed.
			try {
				lawFirmDao.executeRaw("delete from law_firm_contacts");
				customerDao.executeRaw("delete from customer_contacts");
				commonDao.executeRaw("delete from common_contacts");
				// With no where clause, the update applies to every row of the public contacts
				// table.
				UpdateBuilder update=publicDao.updateBuilder();
				update.updateColumnValue("bought", 0);
				update.update();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

}
