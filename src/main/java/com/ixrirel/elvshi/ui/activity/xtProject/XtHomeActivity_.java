/*
 * Binds the project home screen and relays results from the screens it starts. onCreate runs base
 * setup with this activity's hub as the shared instance, restores the previous hub, and sets the
 * layout. bindViews finds the badge and tabs, wires the optional header buttons, opens tab "1",
 * and then attaches the tab listener. onActivityResult turns a successful result for request code
 * 1 into an EventBus event.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.event.XtProjectEvent;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import org.greenrobot.eventbus.EventBus;

public final class XtHomeActivity_ extends XtHomeActivity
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

    public XtHomeActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1 is handled; a cancelled result or any other code posts nothing. On
        // success, the project in the "xtItem" extra is posted on the default bus wrapped in
        // XtProjectEvent(1, item).
        switch(requestCode) {
            case 1 :
                if (resultCode == Activity.RESULT_OK) {
                    XtProject xtItem = ((XtProject) intent.getSerializableExtra("xtItem"));
                    EventBus.getDefault().post(new XtProjectEvent(1, xtItem));
                }
                break;
            default :
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final SelectListenerHub oldEventListenerHub_ = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = oldEventListenerHub_;
        setContentView(R.layout.activity_xt_home);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        dotView = (android.widget.TextView) finder.findView(R.id.base_btn1_dot);
        tabGroup = (RadioGroup) finder.findView(R.id.tabs);
        View view_base_id_back = finder.findView(R.id.base_id_back);
        View view_base_id_add = finder.findView(R.id.base_id_add);
        View view_base_right_btn1 = finder.findView(R.id.base_right_btn1);
        View view_base_right_btn2 = finder.findView(R.id.base_right_btn2);
        // Each header button is optional in the layout and is wired only when present, each with
        // its own index from 0 to 3 in XtHomeClickListener; dotView and tabGroup, by contrast,
        // must exist.
        if (null!= view_base_id_back) {
            view_base_id_back.setOnClickListener(new XtHomeClickListener(this, 0));
        }
        if (null!= view_base_id_add) {
            view_base_id_add.setOnClickListener(new XtHomeClickListener(this, 1));
        }
        if (null!= view_base_right_btn1) {
            view_base_right_btn1.setOnClickListener(new XtHomeClickListener(this, 2));
        }
        if (null!= view_base_right_btn2) {
            view_base_right_btn2.setOnClickListener(new XtHomeClickListener(this, 3));
        }
        // The first tab opens before the change listener is attached, so the listener never sees
        // this initial selection.
        showTab("1");
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 10));
    }

}
