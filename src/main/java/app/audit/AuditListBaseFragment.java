/*
 * Holds the paging state and search filters for an approval list and sends them to the server in
 * doSearch, whose response goes to a ResponseCallback of kind 10. isHistory switches between two
 * endpoints that take the same parameters. onCreateView keeps one content view across view
 * recreations, detaching it from any old parent before returning it, which lets subclasses mark it
 * with a tag and run first-time setup once.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingListActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.adapter2.MultiTypeListAdapter;
import app.glide.ResponseCallback;
import fragment.BaseFragment;

public class AuditListBaseFragment extends BaseFragment {

    public AuditingListActivity activity;
    public XListView listView;
    public View emptyView;
    public MultiTypeListAdapter adapter;
    public ArrayList items;
    public final int pageSize = 10;
    /**
     * Subclasses set this to 1 before a first or fresh search; doSearch passes it along with the
     * name Pages when building the request.
     */
    public int page;

    /**
     * Filters default to empty strings rather than null, so every addParam call in doSearch gets a
     * non-null value until a search sets one.
     */
    public String title = "";
    public String searchType = "";
    public String cols = "";
    public String subCols = "";
    public String stat = "";
    public String startTime = "";
    public String endTime = "";
    //是否是历史审批
    public boolean isHistory;


    public final void doSearch() {
        LogUtil.d("doSearch page:" + page);
        // History mode only changes the endpoint; the seven filter parameters are the same for
        // both.
        String searchUrl = isHistory ? "Examine/GetWorkFlowList2" : "Examine/GetWorkFlowList";
        AppRequest.Build build = new AppRequest.Build(searchUrl)
                .addParam("Title", title)
                .addParam("SearchType", searchType)
                .addParam("Cols", cols)
                .addParam("SubCols", subCols)
                .addParam("Stat", stat)
                .addParam("STime", startTime)
                .addParam("ETime", endTime);
        // The page number, the parameter name Pages and the filled builder are combined here into
        // the request that is sent.
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");
        new HttpJsonFuture
                .Builder(activity)
                .setData(request)
                .setListener(new ResponseCallback(this, 10))
                .execute();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated once per fragment instance; later calls return the same view.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_auditing_all, container, false);
        }
        //noinspection ConstantConditions
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view can still be attached to its previous container, and Android rejects
        // adding a child that already has a parent, so it is detached first.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
}
