/*
 * Personal-center fragment that builds its view, binds the menu items and can clear local contact
 * data. During onCreate it registers itself with its own SelectListenerHub. Later, onViewCreated
 * has that hub notify its listeners, passing this fragment as the ViewFinder. bindViews attaches
 * one MenuClickListener per menu item found and stores the host activity, which those listeners
 * read when clicked. The view fields live only between onCreateView and onDestroyView.
 */
package app.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.task.BackgroundTaskRunner;

import app.glide.ActivityInjectTask;

import app.order.tabs.SelectListenerHub;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.ui.activity.HomeActivity;

import views.ViewBinder;
import views.ViewFinder;

import java.sql.SQLException;
import java.util.HashMap;

public final class PersonalFragment extends PersonalBaseFragment implements ViewFinder, ViewBinder
{
	public View rootView;
	
	/**
	 * Each fragment has its own hub, which receives this fragment's registration in onCreate.
	 */
	public final SelectListenerHub binder = new SelectListenerHub();
	
	public PersonalFragment()
	{
		new HashMap<>();
	}
	
	/**
	 * Deletes every row from the law firm, customer and common contacts tables, then sets bought
	 * to 0 on every public contact row. The fragment's activity serves as the database context, so
	 * it must be non-null. An SQLException from any statement skips the remaining ones and is only
	 * printed.
	 */
	public static void clearContactData(PersonalFragment fragment) 
	{
	    try 
	    {
	    	DatabaseHelper helper = DatabaseHelper.getInstance(fragment.activity);
	    	Dao<?, ?> publicDao = helper.getPublicContactsDao();
	    	Dao<?, ?> lawDao = helper.getLawFirmContactsDao();
	    	// The customer DAO is created once and cached on the helper, so later calls reuse it.
	    	if(helper.customerContactsDao == null){helper.customerContactsDao = helper.getDao(CustomerContacts.class);}
	    	Dao<?, ?> customerDao = helper.customerContactsDao;
	    	Dao<?, ?> personalDao = helper.getCommonContactsDao();
	      
	      try 
	      {
	    	  lawDao.executeRaw("delete from law_firm_contacts");
	    	  customerDao.executeRaw("delete from customer_contacts");
	    	  personalDao.executeRaw("delete from common_contacts");
	    	  // The builder has no where clause, so the update applies to all public contact rows.
	    	  UpdateBuilder<?, ?> builder = publicDao.updateBuilder();
	    	  builder.updateColumnValue("bought", 0);
	    	  builder.update();
	      } 
	      catch (SQLException e) 
	      {
	        e.printStackTrace();
	      } 
	    } 
	    catch (SQLException e) 
	    {
	      e.printStackTrace();
	    } 
	}
  
	/**
	 * Called by MenuClickListener during logout, after the global user has been cleared.
	 */
	public final void postLogoutTask() 
	{
	    BackgroundTaskRunner.execute(new ActivityInjectTask(this, 5));
	}
	
	@Override
	public final View findView(int viewId)
	{
		// Returns null before onCreateView or after onDestroyView, when rootView is unset.
		return rootView == null ? null : rootView.findViewById(viewId);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		// addListener is a static call, so the static instance points at this fragment's binder
		// for the registration. The previous hub is restored after super.onCreate, leaving other
		// users of the static instance unaffected.
		SelectListenerHub previous = SelectListenerHub.instance;
		SelectListenerHub.instance = binder;
		SelectListenerHub.addListener((ViewBinder)this);
		super.onCreate(savedInstanceState);
		SelectListenerHub.instance = previous;
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Only inflates the default layout when the superclass supplied no view.
		if(rootView == null)
		{
			int id = R.layout.personal_fragment_page5;
			rootView = inflater.inflate(id, container, false);
		}
		return rootView;
	}
	
    @Override
    public final void onDestroyView() 
    {
    	super.onDestroyView();
    	
	    // Released after the superclass tears down, so no view reference outlives the view.
	    rootView = null;
	    titleView = null;
    }

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) 
	{
		super.onViewCreated(view, savedInstanceState);
		// Runs after super so rootView is set and findView can locate the menu items during
		// binding.
		binder.notifyListeners(this);
	}

	@Override
	public final void bindViews(ViewFinder finder) 
	{
		// A lookup returns null if the id is absent, so each menu listener below is attached only
		// when its view exists.
		titleView = (TextView)finder.findView(R.id.base_id_title);
		
  	    View grxxView = (View)finder.findView(R.id.grxx);//个人资料设置
  	    View wdrzView = (View)finder.findView(R.id.wdrz);//我的认证
  	    View xgmmView = (View)finder.findView(R.id.xgmm);//修改密码
  	    View wrmsView = (View)finder.findView(R.id.wrms);//勿扰模式
  	    View tcdlView = (View)finder.findView(R.id.tcdl);//退出登录
  	    View jfgzView = (View)finder.findView(R.id.jfgz);//积分规则
  	    View yqhyView = (View)finder.findView(R.id.yqhy);//邀请好友
  	    View gywmView = (View)finder.findView(R.id.gywm);//关于我们
  	    if (grxxView != null) 
  	    {grxxView.setOnClickListener(new MenuClickListener(this, 0));}
  	    if (wdrzView != null) 
  	    {wdrzView.setOnClickListener(new MenuClickListener(this, 1));}
  	  	if (xgmmView != null) 
	  	{xgmmView.setOnClickListener(new MenuClickListener(this, 2));}
  	  	if (wrmsView != null) 
	  	{wrmsView.setOnClickListener(new MenuClickListener(this, 3));}
  	  	if (tcdlView != null) 
	  	{tcdlView.setOnClickListener(new MenuClickListener(this, 4));}
  	  	if (jfgzView != null) 
	  	{jfgzView.setOnClickListener(new MenuClickListener(this, 5));}
  	  	if (yqhyView != null) 
	  	{yqhyView.setOnClickListener(new MenuClickListener(this, 6));}
  	  	if (gywmView != null) 
	  	{gywmView.setOnClickListener(new MenuClickListener(this, 7));}
  	  	// Set after the listeners are created but before any click, since they read
  	  	// fragment.activity only when tapped.
  	  	activity = (HomeActivity)getActivity();
  	  	// Unlike the menu views, titleView is not null-checked, so a layout without base_id_title
  	  	// throws here.
  	  	titleView.setText("个人中心");
	}
}
