/*
 * Base for the procuratorate list screen. It holds the views, case id, rows and adapter, and
 * provides the fetch and item-click actions the subclass calls.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.ArrayList;

import app.adapter2.ViewTypeListAdapter;

// 检察机关
public class CaseJianchaActivity extends BaseActivity {
    public View backButton;
    public TextView titleText;

    /**
     * The subclass always shows this button and wires it to CaseJianchaClickListener code 1.
     */
    public ImageView addButton;

    public ListView listView;

    public View emptyView;

    public String caseId;

    public ArrayList items;

    public ViewTypeListAdapter adapter;

    /**
     * Posts Case/GetCaseJianChaList with the current caseId and result code 23. It does not clear
     * items, so callers reloading empty the list first.
     */
    public final void loadJianchaList() {
        // Writes the same fixed debug line on every fetch, without the case id.
        LogUtil.d("doSearch ");
        AppRequest req = new AppRequest.Build("Case/GetCaseJianChaList")
                .addParam("CaseId", caseId)
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(req)
                .setListener(new ResultDispatchListener(this, 23))
                .execute();
    }

    /**
     * Only toasts the row index, for example "position2" for the third row. No detail screen is
     * opened.
     */
    protected void listViewItemClicked(int position) {
        Toast.makeText(CaseJianchaActivity.this, "position" + position, Toast.LENGTH_SHORT).show();
    }

}
