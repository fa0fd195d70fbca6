/*
 * Runs the cash-out screen on top of JifenOutActivity: when bound it wires its views and loads the
 * list from Finance/List.ashx, and when a child screen returns an account it submits the ticked
 * items to Finance/Add.ashx. During onCreate it points the shared static
 * SelectListenerHub.instance at its own helper and puts the old value back afterwards. Each
 * setContentView overload calls the superclass before helper.notifyListeners, so listeners run
 * with the new layout already in place.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpBaohanFuture;
import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import app.order.tabs.SelectListenerHub;
import app.util.misc.DateUtil;
import views.ViewBinder;
import views.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;

public final class JifenOutActivity_ extends JifenOutActivity
    implements ViewFinder, ViewBinder
{
    public static final int DEFAULT_VALUE = 0;

    public final SelectListenerHub helper = new SelectListenerHub();

    @Override
    public final void setContentView(int id) {
        super.setContentView(id);
        helper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyListeners(this);
    }

    public JifenOutActivity_() {
        new HashMap<String, Object>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK goes on. In that case data must carry
        // the chosen AlipayAccount under "item".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            alipayAccount = (AlipayAccount) data.getSerializableExtra("item");
            ArrayList list = new ArrayList<>();
            // Of the holders from getSelectedItems only ticked ones count: ticked items with IDs 5
            // and 9 give IdList "5,9", and with none ticked the request is still sent.
            for (JifenOutItemHolder holder : getSelectedItems()) {
                if (holder.checkBox.isChecked()) {
                    list.add("" + holder.item.ID);
                }
            }
            AppRequest.Build build = new AppRequest.Build("Finance/Add.ashx").addParam("IdList", DateUtil.join(",", list));
            // The account's ID and the name FAid go with the builder to SharedHelpers.e, which
            // returns the finished request.
            AppRequest request = android.support.v4.media.SharedHelpers.e(new StringBuilder(), alipayAccount.ID, "", build, "FAid");
            // Replies go to the result listener built with 0; the list load in bindViews uses the
            // one built with 1.
            new HttpBaohanFuture.Builder(this).setData(request).setListener(new JifenOutResultListener(this, 0)).execute();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for super.onCreate, so anything reading SelectListenerHub.instance
        // then sees this helper; restoring the old value leaves other screens' helper in place.
        final SelectListenerHub previousHelper = SelectListenerHub.instance;
        SelectListenerHub.instance = helper;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousHelper;
        // Runs after the restore, and through the override above it still notifies this activity's
        // own helper.
        setContentView(R.layout.activity_jifen_out);
    }


    @Override
    public final void bindViews(ViewFinder finder)
    {
        // backButton, titleView and summaryView are used without a null check, so the layout must
        // contain them; the select-all box and submit button get listeners only if found.
        backButton = (View) finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        ImageView rightBtn = (ImageView) finder.findView(R.id.base_right_btn);
        TextView rightTxt = (TextView) finder.findView(R.id.base_right_txt);
        itemContainer = (ViewGroup) finder.findView(R.id.container_layout);
        summaryView = (TextView) finder.findView(R.id.message);
        selectAllBox = (CheckBox) finder.findView(R.id.checkbox);
        submitButton = (Button) finder.findView(R.id.submitBtn);
        View view_selectAll = selectAllBox;
        if (view_selectAll != null) {
            view_selectAll.setOnClickListener(new JifenOutClickListener(this, 0));
        }
        View view_submitBtn = submitButton;
        if (view_submitBtn != null) {
            view_submitBtn.setOnClickListener(new JifenOutClickListener(this, 1));
        }
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 21));
        titleView.setText("申请兑现");
        summaryView.setVisibility(View.GONE);
        AppRequest request = ((AppRequest.Build) (new AppRequest.Build("Finance/List.ashx")))
                .create();
        (new com.ixrirel.elvshi.future.HttpBaohanFuture.Builder(this)).setData(request).setListener(new JifenOutResultListener(this, 1)).execute();
    }
}
