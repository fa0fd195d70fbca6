/*
 * Shows a paged list of cases with their documents, filtered through a drawer panel. searchCases
 * sends the current page index and the four filter strings, and ResultDispatchListener code 17
 * handles the reply. The filter fields start empty, so a search made before any filter is set
 * sends empty values. Back closes an open drawer before it leaves the screen.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.adapter2.ViewTypeListAdapter;

public class OfficialListActivity extends BaseFragmentActivity {
	public static final int DEFAULT_PAGE = 0;
	public DrawerLayout drawerLayout;
	public ArrayList caseList;
	public ViewTypeListAdapter adapter;
	public int pageIndex;
	public final int pageSize = 10;

    public View backButton;
    public TextView titleView;
    public ImageView rightButton;
    public XListView listView;
	public OfficialFilterFragment filterPanel;

	public String searchTitle = "";// 检索关键词
    public String searchType = "";// 检索方式
    public String sCols = "";// 附加条件
    public String stat = "";// 文书状态
    
    public final void searchCases()
    {
        // BillHelper.newBuildWithLog receives a StringBuilder seeded with "doSearch page:", the
        // page index and the endpoint path; the four filters are added to the builder it returns.
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), pageIndex,
                "Official/GetCaseOfficialList")
                .addParam("Title", searchTitle)
                .addParam("SearchType", searchType)
                .addParam("SCols", sCols)
                .addParam("Stat", stat);
        // pageIndex, the builder and the "Pages" key go to SharedHelpers.e, and its result is the
        // request that is sent.
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), pageIndex, "", build, "Pages");
        new HttpJsonFuture.Builder(this).setData(request)
        .setListener(new ResultDispatchListener(this, 17)).execute();
    }

    @Override
    public final void onBackPressed ()
    {
    	// Back first closes the end-side drawer if it is open; only a press with the drawer closed
    	// leaves the screen.
    	if(drawerLayout.isDrawerOpen(GravityCompat.END)){
    		drawerLayout.closeDrawers();
    	}else{
    		super.onBackPressed();
    	}
    }

}
