/*
 * Holds the state and search logic for the list of cases awaiting payment. Title, search type,
 * year, isFk and isKp filters plus a page number feed doSearch, which posts a Case/WaitReceipt
 * request answered through ResultDispatchListener with code 13. Unlike the other case lists, it
 * does not implement DrawerHost and has no setTabs; view setup is left to the subclass.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.casedetail2.UnPayMenuRightFragmentBase;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class UnPayCaseListActivity extends BaseFragmentActivity
{

  public XListView listView;

  public DrawerLayout drawerLayout;

  /**
   * The drawer here is an UnPayMenuRightFragmentBase, not a MenuRightFragment.
   */
  public UnPayMenuRightFragmentBase rightMenu;

  public View backButton;

  public TextView titleView;

  public ImageView rightButton;

  public ArrayList adapterData;

  public ViewTypeListAdapter adapter;
  public int page;
  public final int pageSize = 10;

  public String searchTitle = "";

  public String searchType = "";

  public String caseYear = "";

  public String isFk = "";

  public String isKp = "";
  public static final int DEFAULT_PAGE = 0;

  /**
   * Here Type carries the chosen search type instead of a fixed value, and IsFk and IsKp send isFk
   * and isKp as they stand.
   */
  public final void doSearch()
  {
    // logs the page and starts a request for the given path
    AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), this.page, "Case/WaitReceipt").addParam("Title", this.searchTitle).addParam("Type", this.searchType).addParam("CaseYear", this.caseYear).addParam("IsFk", this.isFk).addParam("IsKp", this.isKp);
    // adds the current page as the "Pages" parameter and creates the request
    AppRequest req = android.support.v4.media.SharedHelpers.e(new StringBuilder(), this.page, "", build, "Pages");
    new HttpJsonFuture.Builder(this).setData(req).setListener(new ResultDispatchListener(this, 13)).execute();
  }

  @Override
  public final void onBackPressed()
  {
    // Back first closes an open end-side drawer; only then does the activity handle back normally.
    if (this.drawerLayout.isDrawerOpen(GravityCompat.END))
      this.drawerLayout.closeDrawers();
    else
      super.onBackPressed();
  }

  public UnPayCaseListActivity()
  {
  }

}
