/*
 * Holds the case-examine screen and its search. search reads the two names from customEdit and
 * opponentEdit. When both are given, it clears the shown results and posts a Case/CaseExamine
 * request with Custom and Tdcustom, and the reply goes to OfficeResponseListener.
 */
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
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.ArrayList;

public class CaseExamineActivity extends BaseActivity {
    public static final int DEFAULT_FLAG_EXAMINE = 0x0;

    public View backButton;
    public TextView titleView;
    public EditText customEdit;
    public EditText opponentEdit;
    public View clearButton;
    public XListView listView;

    public String customName;
    public String opponentName;
    public CaseCols caseCols;

    public ViewTypeListAdapter adapter;
    public ArrayList items;

    public View submitButton;

    public final void search() {
        customName = AaseActivity.getTextString(customEdit);
        opponentName = AaseActivity.getTextString(opponentEdit);
        // Both names must be non-empty. For example, a filled customEdit with an empty
        // opponentEdit sends no request and only shows the toast.
        if (!TextUtils.isEmpty(customName) && !TextUtils.isEmpty(opponentName)) {
            // Old results are removed and the adapter is told before the request, so the list
            // stays empty until the reply arrives.
            items.clear();
            adapter.notifyDataSetChanged();
            hideKeyBord(customEdit);
            AppRequest request = new AppRequest.Build("Case/CaseExamine").addParam("Custom", customName).addParam("Tdcustom", opponentName)
                    .create();
            new HttpJsonFuture.Builder(this).setData(request).setListener(new OfficeResponseListener(this, 0)).execute();
            // Submit is enabled only when caseCols is already set. When caseCols is null, submit
            // is left in whatever state it had.
            if (caseCols != null) {
                submitButton.setEnabled(true);
            }
            return;
        }
        AppUtils.showToast(this, "请输入委托人/当事人和对方当事人");
    }
}
