/*
 * Holds the state and search logic of the case management list. Five filter strings and a page
 * number feed doSearch, which posts a Case/GetCaseList request whose reply goes to
 * ResultDispatchListener with code 11. setTabs, reached through DrawerHost, takes new filter
 * values and resets paging and the shown rows before searching again. View lookup and list setup
 * happen in the subclass, so adapterData and adapter must exist before setTabs runs.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import casemenu.MenuRightFragment;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.DrawerHost;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class MyCaseListActivity extends BaseFragmentActivity
  implements DrawerHost
{

  public XListView listView;

  public DrawerLayout drawerLayout;

  public MenuRightFragment rightMenu;

  public View backButton;

  public TextView titleView;

  public ImageView rightButton;

  public View emptyView;

  public ArrayList adapterData;

  public ViewTypeListAdapter adapter;
  /**
   * Sent as the "Pages" parameter; searches start from 1.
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
    // Type is fixed to "1" here, and the filter fields are sent as they stand, as empty strings
    // when unset.
    AppRequest.Build build = new AppRequest.Build("Case/GetCaseList").addParam("Type", "1").addParam("Title", this.searchTitle).addParam("SearchType", this.searchType).addParam("Cols", this.cols).addParam("CaseYear", this.caseYear).addParam("AuditStat", this.auditStat);
    // adds the current page as the "Pages" parameter and creates the request
    AppRequest req = android.support.v4.media.SharedHelpers.e(new StringBuilder(), this.page, "", build, "Pages");
    new HttpJsonFuture.Builder(this).setData(req).setListener(new ResultDispatchListener(this, 11)).execute();
  }

  @Override
  public final void setTabs(String... args)
  {
    // args must hold at least five values, or an ArrayIndexOutOfBoundsException is thrown.
    this.searchTitle = args[0];
    this.searchType = args[1];
    this.cols = args[2];
    this.caseYear = args[3];
    this.auditStat = args[4];
    // A new filter restarts at page 1 and empties the shown list before the first page is
    // requested.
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
    // Back first closes an open end-side drawer; the activity handles back normally only once the
    // drawer is shut.
    if (this.drawerLayout.isDrawerOpen(GravityCompat.END))
      this.drawerLayout.closeDrawers();
    else
      super.onBackPressed();
  }

  public MyCaseListActivity()
  {
  }

}
