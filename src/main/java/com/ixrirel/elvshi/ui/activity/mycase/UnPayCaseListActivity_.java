/*
 * Builds the screen that lists cases awaiting payment. onCreate sets its own layout after the
 * superclass has run, and each setContentView overload then notifies this activity's
 * SelectListenerHub. bindViews looks up the views, wires the title bar, drawer, search fragment
 * and list, and loads page 1. This screen has no empty view, and its row list is returned by a
 * BillHelper call that receives the list view.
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

import app.casedetail2.UnPayCaseListClickListener;
import app.casedetail2.UnPayMenuRightFragmentBase;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

public final class UnPayCaseListActivity_ extends UnPayCaseListActivity
  implements ViewFinder, ViewBinder
{
  /**
   * Notifier that this activity registers on in onCreate and that each setContentView overload
   * fires.
   */
  public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

  public UnPayCaseListActivity_()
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
    // Setting the layout goes through the notifying override below, which leads to binding.
    setContentView(R.layout.activity_unpay_case_list);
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
    // Only the list's click hookup is null-checked; the later calls need every looked-up view to
    // be present.
    if (this.listView != null)
      this.listView.setOnItemClickListener(new ListRowClickListener(this, 21));
    // The fragment under id_right_menu must be an UnPayMenuRightFragmentBase, or this cast throws
    // ClassCastException.
    this.rightMenu = ((UnPayMenuRightFragmentBase)getSupportFragmentManager().findFragmentById(R.id.id_right_menu));
    this.backButton.setVisibility(View.VISIBLE);
    this.backButton.setOnClickListener(new UnPayCaseListClickListener(this, 0));
    this.titleView.setText("待收款案件");
    this.rightButton.setVisibility(View.VISIBLE);
    this.rightButton.setImageResource(R.mipmap.search_normal);
    this.rightButton.setOnClickListener(new UnPayCaseListClickListener(this, 1));
    this.drawerLayout.setDrawerListener(new DrawerStateListener(this, 12));
    // Locked closed on the right edge, so user gestures cannot open the drawer.
    this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    this.listView.setPullRefreshEnable(false);
    this.listView.setPullLoadEnable(false);
    this.adapterData = BillHelper.setAutoLoadAndNewList(this.listView, true);
    ViewTypeListAdapter lvseAdapter = new ViewTypeListAdapter(this, 17);
    this.adapter = lvseAdapter;
    this.listView.setAdapter(lvseAdapter);
    this.listView.setXListViewListener(new PagedListRefreshListener(this, 17));
    // The first load requests page 1 with every filter empty.
    this.page = 1;
    doSearch();
  }

  @Override
  public final void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    // Notifies after the superclass so listeners find the new views.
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
