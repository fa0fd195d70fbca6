/*
 * Base for the payment-received screen. It holds the views, case id, rows and adapter, and a fetch
 * that the subclass runs at binding and after an add returns.
 */
package com.ixrirel.elvshi.ui.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.ArrayList;

import app.adapter2.ViewTypeListAdapter;

// 收款信息
public class CaseFinanceActivity extends BaseActivity {
    public View backButton;
    public TextView titleText;

    /**
     * Stays a plain header view unless the subclass's role check passes. Only then is it shown and
     * wired.
     */
    public ImageView addButton;

    public ListView listView;

    public View emptyView;

    public String caseId;

    public ArrayList items;

    public ViewTypeListAdapter adapter;

    /**
     * Posts Case/GetCaseFinanceList with the current caseId and result code 22. It leaves items
     * untouched, so a reload must empty them first, as onActivityResult does.
     */
    public final void loadFinanceList() {
        AppRequest req = new AppRequest.Build("Case/GetCaseFinanceList")
                .addParam("CaseId", caseId)
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(req)
                .setListener(new ResultDispatchListener(this, 22))
                .execute();
    }

}
