package com.ixrirel.elvshi.ui.activity.office;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.adapter2.MultiTypeListAdapter;

/**
 * 选择律师: searches the firm's lawyers by name (OfficeResponseListener, default kind); a row's
 * button returns it as "lawyer".
 */
public class Office_searchLawyerActivity extends BaseActivity {

    public TextView titleView;
    public EditText keywordInput;
    public XListView listView;

    public ArrayList dataList = new ArrayList();
    public MultiTypeListAdapter adapter;

    public String keyword = "";
    public int page = 1;
    public final int pageSize = 20;

    /** Requests the current page of lawyers matching the keyword; a cleared list starts again at 1. */
    public final void loadData() {
        if (dataList.isEmpty()) {
            page = 1;
        }
        AppRequest request = new AppRequest.Build("Users/LawyerUserList")
                .addParam("HaveMy", "1")
                .addParam("Title", keyword)
                .addParam("Pages", String.valueOf(page)).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new OfficeResponseListener(this, 6)).execute();
    }
}
