/*
 * Sets up the tabbed application screen on top of OfficialApplyActivity. onCreate installs this
 * activity's injector as SelectListenerHub.instance while registering the activity and running
 * super.onCreate, restores the previous instance, and then sets the layout. Every setContentView
 * overload notifies the injector with this activity. bindViews uses the given ViewFinder to fill
 * the view fields, set the title and back action, and connect the tab strip to a pager of
 * fragments.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixrirel.elvshi.R;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;
import app.casedetail2.ActivityClickListener;
import views.ViewBinder;
import views.ViewFinder;

public final class OfficialApplyActivity_ extends OfficialApplyActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector;

    public OfficialApplyActivity_()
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
    public final void onCreate(Bundle bundle)
    {
        // Saving and restoring the static instance limits the swap to this block, so afterwards
        // the hub is back to what it was before.
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        // Called after the restore, so notifications go through this activity's own injector
        // field, not the static instance.
        setContentView(R.layout.activity_official_apply);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        backButton = (View)viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        ImageView imageview = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        tabLayout = (TabLayout)viewfinder.findView(R.id.tabs);
        viewPager = (ViewPager)viewfinder.findView(R.id.viewPager);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 18));
        titleView.setText("用印申请");
        // The adapter uses the support fragment manager, so its pages are support-library
        // fragments.
        OfficialPagerAdapter pagerAdapter = new OfficialPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Links tab selection and page swipes in both directions and creates one tab per adapter
        // page.
        tabLayout.setupWithViewPager(viewPager);
    }
}
