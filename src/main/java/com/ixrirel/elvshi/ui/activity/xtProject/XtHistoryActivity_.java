/*
 * Binds the finished-projects screen. onCreate runs base setup with this activity's hub as the
 * shared instance, restores the previous hub, and then sets the layout. bindViews fills the header
 * and tab views, opens tab "1", and only then installs the tab listener.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

public final class XtHistoryActivity_ extends XtHistoryActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public XtHistoryActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final SelectListenerHub oldEventListenerHub_ = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = oldEventListenerHub_;
        setContentView(R.layout.activity_xt_history);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backView = (android.view.View) finder.findView(R.id.base_id_back);
        titleView = (android.widget.TextView) finder.findView(R.id.base_id_title);
        tabGroup = (RadioGroup) finder.findView(R.id.tabs);
        backView.setVisibility(View.VISIBLE);
        titleView.setText("完结项目");
        backView.setOnClickListener(new ActivityClickListener(this, 19));
        // The first tab is shown directly, before the change listener is attached, so this initial
        // selection never goes through the listener.
        showTab("1");
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 9));
    }

}
