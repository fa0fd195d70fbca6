/*
 * Lets the user pick a case and return it to the caller. Cases are searched with Type "2", shown
 * through a MultiTypeListAdapter, and the chosen one is handed back by finishWithResult as an
 * activity result. setupViews configures views the subclass has already found and loads page 1,
 * and setTabs reruns the search with filters from the drawer. Replies to doSearch reach
 * ResultDispatchListener with code 12.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.media.SharedHelpers;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.DrawerStateListener;
import app.adapter2.MultiTypeListAdapter;

import androidx.appcompat.app.PagedListRefreshListener;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import casemenu.MenuRightFragment;
import app.casedetail2.SelectCaseClickListener;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class SelectCaseActivity extends BaseFragmentActivity
  implements DrawerHost
{

  public XListView listView;

  public DrawerLayout drawerLayout;

  public MenuRightFragment rightMenu;

  public View backButton;

  public TextView titleView;

  public ImageView rightButton;

  public View emptyView;

  /**
   * Rows behind the adapter; created in setupViews and emptied by setTabs.
   */
  public ArrayList adapterData;

  public MultiTypeListAdapter adapter;
  /**
   * Sent as "Pages"; starts at 1 and is reset to 1 by each new filter.
   */
  public int page;
  public final int pageSize = 10;

  public String searchTitle = "";

  public String searchType = "";

  public String cols = "";

  public String caseYear = "";

  public String auditStat = "";
  public static final int DEFAULT_PAGE = 0;

  public final void doSearch()
  {
    LogUtil.d("doSearch page:" + this.page);
    // This is the same request as the case management list, but with Type "2".
    AppRequest.Build build = new AppRequest.Build("Case/GetCaseList").addParam("Type", "2").addParam("Title", this.searchTitle).addParam("SearchType", this.searchType).addParam("Cols", this.cols).addParam("CaseYear", this.caseYear).addParam("AuditStat", this.auditStat);
    // adds the current page as the "Pages" parameter and creates the request
    AppRequest req = SharedHelpers.e(new StringBuilder(), this.page, "", build, "Pages");
    new HttpJsonFuture.Builder(this).setData(req).setListener(new ResultDispatchListener(this, 12)).execute();
  }

  /**
   * Needs backButton, titleView, rightButton, drawerLayout, listView and emptyView already set,
   * because they are dereferenced without null checks; the subclass calls this at the end of
   * bindViews.
   */
  public final void setupViews()
  {
    // The drawer fragment comes from the fragment manager under id_right_menu, so the layout must
    // declare it.
    this.rightMenu = ((MenuRightFragment)getSupportFragmentManager().findFragmentById(R.id.id_right_menu));
    this.backButton.setVisibility(View.VISIBLE);
    this.backButton.setOnClickListener(new SelectCaseClickListener(this, 0));
    this.titleView.setText("案件管理");
    this.rightButton.setVisibility(View.VISIBLE);
    this.rightButton.setImageResource(R.mipmap.search_normal);
    this.rightButton.setOnClickListener(new SelectCaseClickListener(this, 1));
    this.drawerLayout.setDrawerListener(new DrawerStateListener(this, 11));
    // Locked closed on the right edge, so user gestures cannot open the drawer.
    this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    this.listView.setPullRefreshEnable(false);
    this.listView.setPullLoadEnable(false);
    this.listView.setAutoLoadEnable(true);
    this.listView.setEmptyView(this.emptyView);
    // adapterData must exist before any setTabs call, which clears it.
    this.adapterData = new ArrayList();
    MultiTypeListAdapter localImageAdapter = new MultiTypeListAdapter(this, 7);
    this.adapter = localImageAdapter;
    this.listView.setAdapter(localImageAdapter);
    this.listView.setXListViewListener(new PagedListRefreshListener(this, 16));
    // The initial load asks for page 1 with empty filters.
    this.page = 1;
    doSearch();
  }

  /**
   * The caller must read the case under the key "caseItem".
   */
  public void finishWithResult(Case selectedCase)
  {
    Intent intent = new Intent();
    // The case travels as an intent extra under "caseItem", so Case must be a type putExtra
    // accepts.
    intent.putExtra("caseItem", selectedCase);
    // RESULT_OK together with the intent lets the caller read the case in its result callback; the
    // screen then closes.
    setResult(Activity.RESULT_OK, intent);
    finish();
  }

  @Override
  public final void setTabs(String... args)
  {
    // args needs five values in the order title, search type, cols, year and audit state, or
    // indexing throws.
    this.searchTitle = args[0];
    this.searchType = args[1];
    this.cols = args[2];
    this.caseYear = args[3];
    this.auditStat = args[4];
    // Paging and the shown list restart before the new search.
    this.page = 1;
    this.adapterData.clear();
    this.adapter.notifyDataSetChanged();
    doSearch();
  }

  @Override
  public final DrawerLayout getDrawerLayout()
  {
    return this.drawerLayout;
  }

  @Override
  public final void onBackPressed()
  {
    // An open end-side drawer is closed first; back leaves the screen only once the drawer is
    // shut.
    if (this.drawerLayout.isDrawerOpen(GravityCompat.END))
      this.drawerLayout.closeDrawers();
    else
      super.onBackPressed();
  }

  public SelectCaseActivity()
  {
  }

}
