/*
 * Binds the project creation wizard. onCreate runs base setup with this activity's hub as the
 * shared instance, restores the previous hub, and sets the layout; bindViews then wires the header
 * and the next button and shows the first step.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import app.contacts.ui.ActionClickListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

public final class XtProjectAddActivity_ extends XtProjectAddActivity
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

    public XtProjectAddActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final SelectListenerHub oldEventListenerHub_ = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = oldEventListenerHub_;
        setContentView(R.layout.activity_xt_add);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backView = (android.view.View) finder.findView(R.id.base_id_back);
        titleView = (android.widget.TextView) finder.findView(R.id.base_id_title);
        nextButton = (android.widget.Button) finder.findView(R.id.submitBtn);
        // The click handler is attached only when submitBtn exists in the layout.
        if (null!= nextButton) {
            nextButton.setOnClickListener(new ActionClickListener(this, 23));
        }
        backView.setVisibility(View.VISIBLE);
        titleView.setText("创建项目");
        backView.setOnClickListener(new ActivityClickListener(this, 21));
        // This runs last because updateStep labels nextButton, which must already have been found;
        // step starts at 1, so the wizard opens on ProjectEditFragment with the "下一步" label.
        updateStep();
    }

}
