/*
 * Binds the message list screen, which opens on the tab named by the intent's "tab" extra.
 * onCreate reads that extra before base setup, runs the setup with this activity's hub as the
 * shared instance, restores the previous hub, and sets the layout. bindViews fills in the header,
 * the tabs and three badges, falls back to tab "1", shows that tab, and checks its radio button
 * before attaching the tab listener.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.android.agnetty.utils.StringUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

public final class XtMessageListActivity_ extends XtMessageListActivity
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

    public XtMessageListActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final SelectListenerHub oldEventListenerHub_ = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        final Bundle extras_ = getIntent().getExtras();
        if (null!= extras_) {
            if (extras_.containsKey("tab")) {
                this.tabName = (extras_.getString("tab"));
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = oldEventListenerHub_;
        setContentView(R.layout.activity_xt_message_list);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backView = (android.view.View) finder.findView(R.id.base_id_back);
        titleView = (android.widget.TextView) finder.findView(R.id.base_id_title);
        tabGroup = (RadioGroup) finder.findView(R.id.tabs);
        dotBtn1 = (android.widget.TextView) finder.findView(R.id.base_btn1_dot);
        dotBtn2 = (android.widget.TextView) finder.findView(R.id.base_btn2_dot);
        dotBtn3 = (android.widget.TextView) finder.findView(R.id.base_btn3_dot);
        backView.setVisibility(View.VISIBLE);
        titleView.setText("我的消息");
        backView.setOnClickListener(new ActivityClickListener(this, 20));
        // A missing or empty "tab" extra falls back to the first tab.
        if (StringUtil.isEmpty(tabName)) {
            tabName = "1";
        }
        showTab(tabName);
        // The tab name must be numeric or parseInt throws. For example, "3" shows tab 3 and checks
        // button3, while a number outside 1 to 3 shows that tab but checks no button. The button
        // is checked before the listener is set, so checking it does not trigger a second switch.
        switch(Integer.parseInt(tabName)) {
            case 1 :
                tabGroup.check(R.id.button1);
                break;
            case 2 :
                tabGroup.check(R.id.button2);
                break;
            case 3 :
                tabGroup.check(R.id.button3);
                break;
        }
        tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 11));
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // A new intent only updates tabName; the visible tab changes only when showTab runs again.
        super.setIntent(newIntent);
        final Bundle extras_ = getIntent().getExtras();
        if (null!= extras_) {
            if (extras_.containsKey("tab")) {
                tabName = (extras_.getString("tab"));
            }
        }
    }

}
