/*
 * Shows one lawyer's profile. The lawyer id comes from the launching intent's lawyerId extra into
 * personId. bindViews wires the header, the profile text views, three label views, a tag flow
 * layout and two action buttons. During onCreate the static SelectListenerHub.instance points at
 * this activity's own injector while the activity registers itself and the parent onCreate runs;
 * the previous hub is then put back before the layout is set. Every setContentView overload
 * notifies the injector with this activity once the layout is in place.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;
import com.ixrirel.elvshi.ui.activity.cooperation.view.LabelTextView;

import java.util.HashMap;

import org.apmem.tools.layouts.FlowLayout;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

public final class CooperationLawyerDetailActivity_ extends CooperationLawyerDetailActivity implements ViewFinder, ViewBinder {

    public final static int DEFAULT_FLAG = 0;

    public final SelectListenerHub injector = new SelectListenerHub();

    public CooperationLawyerDetailActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The saved hub is restored right after super.onCreate, so code that reads
        // SelectListenerHub.instance afterwards sees the earlier hub and not this activity's
        // injector.
        SelectListenerHub previousValue = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;

        SelectListenerHub.addListener(this);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // personId is written only when the key exists, so a missing extra leaves it at its
            // current value.
            if (extras_.containsKey("lawyerId")) {
                this.personId = ((String) extras_.getString("lawyerId"));
            }
        }
        // personId is filled before super.onCreate runs, so it is already set during the parent's
        // creation steps.
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousValue;
        setContentView(R.layout.activity_cooperation_lawyer_detail);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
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

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = ((View) finder.findView(R.id.base_id_back));
        this.titleView = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightButton = ((ImageView) finder.findView(R.id.base_right_btn));
        TextView rightText = ((TextView) finder.findView(R.id.base_right_txt));
        this.avatarView = ((ImageView) finder.findView(R.id.image));
        this.nameView = ((TextView) finder.findView(R.id.lawyerName));
        this.companyView = ((TextView) finder.findView(R.id.lawyerZynx));
        this.addressView = ((TextView) finder.findView(R.id.lawyerAddress));
        this.labelView1 = ((LabelTextView) finder.findView(R.id.text1));
        this.labelView2 = ((LabelTextView) finder.findView(R.id.text2));
        this.labelView3 = ((LabelTextView) finder.findView(R.id.text3));
        this.tagLayout = ((FlowLayout) finder.findView(R.id.zyList));
        this.actionButton = ((Button) finder.findView(R.id.button1));
        View button2 = (View) finder.findView(R.id.button2);
        // Both action buttons use LawyerDetailClickListener and differ only by the index passed: 0
        // for button1 and 1 for button2. A view missing from the layout simply gets no listener.
        if (actionButton != null) {
            actionButton.setOnClickListener(new LawyerDetailClickListener(this, 0));
        }
        if (button2 != null) {
            button2.setOnClickListener(new LawyerDetailClickListener(this, 1));
        }
        // Unlike the buttons, backButton and titleView are used without a null check, so the
        // layout must contain base_id_back and base_id_title.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 14));
        titleView.setText("律师资料");
        // Test accounts cannot use the first action button
        if (AppGlobal.mUser.isTestUser()) {
            // This lookup uses the same id as actionButton, so it hides that same view; GONE also
            // removes the space it took in the layout.
            Button button1 = (Button) findViewById(R.id.button1);
            if (button1 != null) {
                button1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("lawyerId")) {
                this.personId = ((String) extras_.getString("lawyerId"));
            }
        }
    }

}
