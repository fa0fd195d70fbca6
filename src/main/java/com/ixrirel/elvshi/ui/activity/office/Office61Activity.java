package com.ixrirel.elvshi.ui.activity.office;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter2.ViewTypeListAdapter;
import app.util.AppUtils;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

/**
 * 利益冲突预测: the conflict check run before a case of the chosen type is filed. A hit lists the
 * related cases (OfficeResponseListener kind 4); no hit offers to go on to the filing form.
 */
public class Office61Activity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;
    public static final int DEFAULT_MODE = 0;

    public View backButton;
    public TextView titleText;
    public View searchLayout;
    public View resultLayout;
    public EditText searchInput;
    public EditText searchInput2;
    public TextView searchButton1;
    public TextView searchButton2;
    public TextView searchButton3;
    public XListView resultList;

    public ArrayList items;
    public ViewTypeListAdapter adapter;

    public CaseCols selectedCaseCols;

    /**
     * Checks the client (委托人/当事人) against the opposing party (对方当事人). Both names are
     * needed; the previous hits are cleared before the request.
     */
    public final void search() {
        String custom = searchInput.getText().toString().trim();
        String opponent = searchInput2.getText().toString().trim();
        if (TextUtils.isEmpty(custom) || TextUtils.isEmpty(opponent)) {
            AppUtils.showToast(this, "请输入委托人/当事人和对方当事人");
            return;
        }
        items.clear();
        adapter.notifyDataSetChanged();
        hideKeyBord(searchInput2);
        AppRequest request = new AppRequest.Build("Case/CaseExamine").addParam("Custom", custom)
                .addParam("Tdcustom", opponent).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new OfficeResponseListener(this, 4)).execute();
    }
}
