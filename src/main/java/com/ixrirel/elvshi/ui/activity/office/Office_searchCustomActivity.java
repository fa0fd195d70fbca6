package com.ixrirel.elvshi.ui.activity.office;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.TSearchType;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

import app.adapter2.MultiTypeListAdapter;

/**
 * 选择委托人: searches the firm's customers by name or phone, a page at a time
 * (OfficeResponseListener 5); a row's button returns it as "customItem".
 */
public class Office_searchCustomActivity extends BaseActivity {

    public static final TSearchType[] searchTypes = {new TSearchType(1, "根据委托人"), new TSearchType(4, "根据电话")};

    public TextView titleView;
    public EditText searchTypeView;
    public EditText keywordInput;
    public XListView listView;

    public ArrayList dataList = new ArrayList();
    public MultiTypeListAdapter adapter;

    public String keyword = "";
    public int selectedTypeId = searchTypes[0].id;
    public int page = 1;
    public final int pageSize = 10;

    /** Requests the current page for the keyword and search type. */
    public final void loadData() {
        AppRequest request = new AppRequest.Build("Customer/GetCustomerList")
                .addParam("Title", keyword)
                .addParam("SearchType", String.valueOf(selectedTypeId))
                .addParam("Pages", String.valueOf(page)).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new OfficeResponseListener(this, 5)).execute();
    }
}
