/*
 * Opens the template generation screen for a case passed in as caseItem, or lets the user pick one
 * first. The extra is read before super.onCreate and again in setIntent. bindViews then either
 * shows the case and loads its templates or starts SelectCaseActivity_ for request code 1.
 * onActivityResult takes the picked case and follows the same path, and it closes the screen when
 * the pick is not confirmed.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;

import java.util.HashMap;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;
import app.casedetail2.ActivityClickListener;
import views.ViewBinder;
import views.ViewFinder;

public final class OfficialGenerateActivity_ extends OfficialGenerateActivity
    implements ViewFinder, ViewBinder
{
    public static final int DEFAULT_SOURCE = 0;
    public final SelectListenerHub injector;
    public OfficialGenerateActivity_()
    {
        injector = new SelectListenerHub();
        new HashMap();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK for the case pick finishes the screen.
        if(requestCode == 1)
            if(resultCode == Activity.RESULT_OK)
            {
                selectedCase = (Case)intent.getSerializableExtra("caseItem");
                // Shows the case number after a fixed prefix, then loads templates for the new
                // case.
                caseNumberView.setText((new StringBuilder("\u6848\u53F7\uFF1A")).append(selectedCase.CaseID).toString());
                loadFileTemps();
            } else
            {
                finish();
            }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // The extra is read before super.onCreate, so selectedCase is already set when bindViews
        // decides whether to ask for a case.
        Bundle extras = getIntent().getExtras();
        if(extras != null && extras.containsKey("caseItem"))
            selectedCase = (Case)extras.getSerializable("caseItem");
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_official_generate);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        backButton = (View)viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        ImageView imageview = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        caseNumberView = (TextView)viewfinder.findView(R.id.text1);
        containerLayout = (LinearLayout)viewfinder.findView(R.id.container_layout);
        View view = (View)viewfinder.findView(R.id.submitBtn);
        if(view != null)
            view.setOnClickListener(new ActionClickListener(this, 12));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 20));
        titleView.setText("\u7528\u5370\u7533\u8bf7");
        // Templates cannot be requested without a case, so the user is sent to pick one; the
        // result arrives in onActivityResult with request code 1.
        if(selectedCase == null){
            SelectCaseActivity_.createLauncher(this).startForResult(1);
        }else{
            caseNumberView.setText((new StringBuilder("\u6848\u53F7\uFF1A")).append(selectedCase.CaseID).toString());
            loadFileTemps();
        }
        
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        Bundle extras = getIntent().getExtras();
        // Only selectedCase is updated here; neither the label nor the template list is refreshed.
        if(extras != null && extras.containsKey("caseItem"))
            selectedCase = (Case)extras.getSerializable("caseItem");
    }

}
