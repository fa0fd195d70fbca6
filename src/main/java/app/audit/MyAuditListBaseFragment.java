/*
 * Holds the paging state and search filters for a second approval list and sends them to a single
 * endpoint in doSearch, whose response goes to a ResponseCallback of kind 11. The content view is
 * inflated from fragment_auditing_all once and reused, and is detached from any previous parent
 * before onCreateView returns it. activity must be set before doSearch runs, because the future
 * builder takes it.
 */
package app.audit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseFragmentActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.adapter2.MultiTypeListAdapter;
import app.glide.ResponseCallback;
import fragment.BaseFragment;

public class MyAuditListBaseFragment extends BaseFragment {

    public BaseFragmentActivity activity;
    public XListView listView;
    public MultiTypeListAdapter adapter;
    public ArrayList items;

    /**
     * Sent with every search; subclasses reset it to 1 before a fresh load.
     */
    public int page;

    /**
     * Empty-string defaults give every filter parameter a non-null value until a search sets one.
     */
    public String title = "";
    public String searchType = "";
    public String cols = "";
    public String subCols = "";
    public String stat = "";
    public String startTime = "";
    public String endTime = "";
    public final void doSearch() {
        // The builder comes from a helper that is given a log prefix, the page and the endpoint,
        // unlike AuditListBaseFragment, which logs and builds in separate steps.
        AppRequest.Build build = BillHelper.newBuildWithLog(new StringBuilder("doSearch page:"), page, "Examine/GetMyWorkFlowList")
                .addParam("Title", title)
                .addParam("SearchType", searchType)
                .addParam("Cols", cols)
                .addParam("SubCols", subCols)
                .addParam("Stat", stat)
                .addParam("STime", startTime)
                .addParam("ETime", endTime);
        // The page number is combined with the builder under the parameter name Pages to produce
        // the request that is sent.
        AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), page, "", build, "Pages");
        new HttpJsonFuture
                .Builder(activity)
                .setData(request)
                .setListener(new ResponseCallback(this, 11))
                .execute();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated only once per fragment instance and reused afterwards.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_auditing_all, container, false);
        }
        //noinspection ConstantConditions
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused view may still sit in its previous container and must be detached before it can
        // be added again.
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }
}
