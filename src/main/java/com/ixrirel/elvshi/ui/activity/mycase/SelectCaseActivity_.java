/*
 * Binds the case picker's views and gives callers a launcher built on ActivityLauncher with code
 * 14. onCreate registers with this activity's SelectListenerHub and sets the same layout as the
 * case management list. Each setContentView overload then notifies the hub. bindViews finds the
 * views and hands over to setupViews, which configures them and loads the first page.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ListRowClickListener;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

public final class SelectCaseActivity_ extends SelectCaseActivity
  implements ViewFinder, ViewBinder
{
  public static final int DEFAULT_MODE = 0;
  /**
   * Notifier that this activity registers on in onCreate and that fires after each setContentView.
   */
  public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

  public SelectCaseActivity_()
  {
    new HashMap();
  }

  public static ActivityLauncher createLauncher(Context context)
  {
    return new ActivityLauncher(context, 14);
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
    // Setting the layout goes through the notifying override below, so binding follows once the
    // views exist.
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
    // Row clicks go to ListRowClickListener with code 20.
    if (this.listView != null)
      this.listView.setOnItemClickListener(new ListRowClickListener(this, 20));
    // Must run after the lookups above, since setupViews uses these fields without null checks.
    setupViews();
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
