/*
 * Base for the court-hearing list screen. It holds the views, case id, rows and adapter, and
 * provides the fetch and item-click actions the subclass calls.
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

// 法院开庭
public class CaseCourtActivity extends BaseActivity {
    public View backButton;
    public TextView titleText;

    public ImageView addButton;

    public ListView listView;

    public View emptyView;

    public String caseId;

    public ArrayList items;

    public ViewTypeListAdapter adapter;

    /**
     * Posts Case/GetCaseCourtList with the current caseId and result code 20. It does not clear
     * items itself, so the reload path in the subclass empties items and redraws before calling
     * it.
     */
    public final void loadCourtList() {
        AppRequest req = new AppRequest.Build("Case/GetCaseCourtList")
                .addParam("CaseId", caseId)
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(req)
                .setListener(new ResultDispatchListener(this, 20))
                .execute();
    }

    /**
     * Only shows a short toast with the row index, for example "position0" for the first row. No
     * detail screen is opened.
     */
    protected void listViewItemClicked(int position) {
        Toast.makeText(CaseCourtActivity.this, "position" + position, Toast.LENGTH_SHORT).show();
    }
}
