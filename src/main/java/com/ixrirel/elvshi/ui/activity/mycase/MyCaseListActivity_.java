/*
 * Creates the case management screen and binds its views. onCreate sets the layout after the
 * superclass has run. Each setContentView overload then notifies this activity's SelectListenerHub
 * with the activity as finder. bindViews wires the title bar, the drawer, the right-hand search
 * fragment and the list, then loads page 1 with empty filters.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.DrawerStateListener;
import app.adapter2.ViewTypeListAdapter;

import androidx.appcompat.app.PagedListRefreshListener;
import androidx.appcompat.widget.ListRowClickListener;
import androidx.drawerlayout.widget.DrawerLayout;

import casemenu.MenuRightFragment;
import app.casedetail2.MyCaseListClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;
import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

public final class MyCaseListActivity_ extends MyCaseListActivity
  implements ViewFinder, ViewBinder
{
  /**
   * Notifier that this activity registers on in onCreate and that each setContentView overload
   * fires.
   */
  public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

  public MyCaseListActivity_()
  {
    new HashMap();
  }

  @Override
  public final void onCreate(Bundle bundle)
  {
    // register with this activity's notifier while the superclass is created
    SelectListenerHub previousNotifier = SelectListenerHub.instance;
    SelectListenerHub.instance = this.onViewChangedNotifier_;
    SelectListenerHub.addListener(this);
    super.onCreate(bundle);
    SelectListenerHub.instance = previousNotifier;
    // Setting the layout goes through the overload below, which notifies the hub once the views
    // are in place.
    setContentView(R.layout.activity_my_caselist);
  }

  @Override
  public final void bindViews(ViewFinder finder)
  {
    this.backButton = finder.findView(R.id.base_id_back);
    this.titleView = ((TextView)finder.findView(R.id.base_id_title));
    this.rightButton = ((ImageView)finder.findView(R.id.base_right_btn));
    TextView rightText = (TextView)finder.findView(R.id.base_right_txt);
    this.listView = ((XListView)finder.findView(android.R.id.list));
    this.drawerLayout = ((DrawerLayout)finder.findView(R.id.id_drawerLayout));
    this.emptyView = finder.findView(R.id.emptyView);
    // Only the list's click hookup is null-checked; the calls further down need every looked-up
    // view to be present.
    if (this.listView != null)
      this.listView.setOnItemClickListener(new ListRowClickListener(this, 19));
    // The search drawer fragment is found through the fragment manager, so it must be declared in
    // this layout under id_right_menu.
    this.rightMenu = ((MenuRightFragment)getSupportFragmentManager().findFragmentById(R.id.id_right_menu));
    this.backButton.setVisibility(View.VISIBLE);
    this.backButton.setOnClickListener(new MyCaseListClickListener(this, 0));
    this.titleView.setText("案件管理");
    this.rightButton.setVisibility(View.VISIBLE);
    this.rightButton.setImageResource(R.mipmap.search_normal);
    this.rightButton.setOnClickListener(new MyCaseListClickListener(this, 1));
    this.drawerLayout.setDrawerListener(new DrawerStateListener(this, 10));
    // LOCK_MODE_LOCKED_CLOSED keeps user gestures from opening the right drawer, although code can
    // still open it.
    this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    this.listView.setPullRefreshEnable(false);
    this.listView.setPullLoadEnable(false);
    this.listView.setAutoLoadEnable(true);
    this.listView.setEmptyView(this.emptyView);
    // The row list is created here and must exist before any setTabs call, which clears it.
    this.adapterData = new ArrayList();
    ViewTypeListAdapter lvseAdapter = new ViewTypeListAdapter(this, 16);
    this.adapter = lvseAdapter;
    this.listView.setAdapter(lvseAdapter);
    this.listView.setXListViewListener(new PagedListRefreshListener(this, 15));
    // The first load requests page 1 with every filter empty.
    this.page = 1;
    doSearch();
  }

  @Override
  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the superclass so listeners find the new content.
    this.onViewChangedNotifier_.notifyListeners(this);
  }

  @Override
  public final void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyListeners(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyListeners(this);
  }
}
