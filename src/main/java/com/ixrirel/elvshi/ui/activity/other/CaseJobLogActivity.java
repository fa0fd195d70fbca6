/*
 * Base for the work-log screen. It keeps the case and custom ids, the rows and the adapter, and
 * provides a fetch that filters by whichever ids are set, plus an item-click action.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.ArrayList;

import app.adapter2.ViewTypeListAdapter;

// 工作日志
public class CaseJobLogActivity extends BaseActivity {
    public View backButton;
    public TextView titleText;

    public ImageView addButton;

    public ListView listView;

    public View emptyView;

    public String caseId;

    /**
     * Either id may be set alone. The fetch sends only the ones that are non-null.
     */
    public String customId;


    public ArrayList items;

    public ViewTypeListAdapter adapter;

    /**
     * Builds Case/GetCaseJobLogList and posts it with result code 24. It never touches items, so
     * reload callers clear them first.
     */
    public final void loadJobLogList() {

        AppRequest.Build build = new AppRequest.Build("Case/GetCaseJobLogList");
        // Each filter is added only when non-null. Opening with only CustomId sends just that
        // parameter, and opening with neither sends none.
        if (caseId != null)
            build.addParam("CaseId", caseId);
        if (customId != null)
            build.addParam("CustomId", customId);

        AppRequest req = build.create();
        new HttpJsonFuture.Builder(this)
                .setData(req)
                .setListener(new ResultDispatchListener(this, 24))
                .execute();
    }

    /**
     * Only toasts the row index, for example "position0" for the first row.
     */
    protected void listViewItemClicked(int position) {
        Toast.makeText(CaseJobLogActivity.this, "position" + position, Toast.LENGTH_SHORT).show();
    }

}
