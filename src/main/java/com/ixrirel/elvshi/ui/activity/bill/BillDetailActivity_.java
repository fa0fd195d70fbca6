/*
 * Final subclass of BillDetailActivity that reads its extras, binds views and loads the bill from
 * the server. onCreate registers with a temporary SelectListenerHub and reads the "ID" and
 * "canEdit" extras before the parent's onCreate. It then sets the detail layout, and each
 * setContentView overload notifies viewInjector after the parent call. bindViews wires the back
 * button and title and sends a Finance/GetBillModel request for billId, handing the response to
 * BillDetailListener.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.HashMap;

public final class BillDetailActivity_ extends BillDetailActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public BillDetailActivity_()
    {
        new HashMap<>();
    }

    /**
     * Each key is read only if present, so a missing "ID" keeps billId as it was, null on first
     * launch; "ID" must be stored as a String, since Bundle.getString returns null for a value of
     * another type.
     */
    public final void loadExtras()
    {
        Bundle extras;
        extras = getIntent().getExtras();
        if (extras == null)
            return;
        if (extras.containsKey("ID"))
            billId = extras.getString("ID");
        if (extras.containsKey("canEdit"))
            canEdit = extras.getBoolean("canEdit");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK)
        {
            // Result 102 tells this screen's own caller that the bill was edited; it is sent only
            // when the edit screen started with request code 1 returns RESULT_OK.
            setResult(102);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle onCreate)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Extras are loaded before super.onCreate and before setContentView leads to bindViews, so
        // billId is already set when the request there is built.
        loadExtras();
        super.onCreate(onCreate);
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_bill_detail);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        // Re-reads the extras when the intent is replaced; this does not send a new bill request
        // by itself.
        super.setIntent(intent);
        loadExtras();
    }

    @Override
    public final void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        backButton = viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        rightButton = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        formLayout = (LinearLayout)viewfinder.findView(R.id.dynamic_form);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BillDetailClickListener(this, 0));
        titleView.setText("\u53d1\u7968\u7533\u8bf7\u8be6\u7ec6\u4fe1\u606f");
        // The request carries billId as the "ID" parameter, and the JSON response goes to
        // BillDetailListener with kind 0.
        AppRequest requestitem = (new AppRequest.Build("Finance/GetBillModel")).addParam("ID", billId).create();
        (new HttpJsonFuture.Builder(this)).setData(requestitem).setListener(new BillDetailListener(this, 0)).execute();
    }
}
