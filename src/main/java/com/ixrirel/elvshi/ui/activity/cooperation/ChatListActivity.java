/*
 * Base of the message partner list: it holds the lawyers list, its views and adapter.
 * loadMessageUsers posts a Join/MessageUser request whose reply goes to a ResultDispatchListener
 * with code 1.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.view.View;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class ChatListActivity extends BaseActivity
{
    public static final int defaultValue = 0;

    /**
     * A raw list whose items are read as CooperationLawyer when a chat returns, so only that type
     * may be put in it.
     */
    public ArrayList lawyers;

    public TextView titleView;

    public View backButton;

    public ViewTypeListAdapter adapter;

    public XListView listView;

    public final void loadMessageUsers() {
        final AppRequest request_ = BillHelper.createRequest("Join/MessageUser");
        new HttpJsonFuture.Builder(this).setData(request_).setListener(new ResultDispatchListener(this, 1)).execute();
    }
}
