/*
 * Concrete verification activity that reads the optional "target" extra and sets the verification
 * layout. bindViews finds the form and header views, wires the submit and back buttons, and sets
 * up a Saripaar Validator whose results go to ZmxyValidationListener. The listener hub is swapped
 * in only around super.onCreate, and each setContentView overload notifies this activity's
 * injector.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.task;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.auth.AuthFieldRule;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import app.contacts.ui.ActionClickListener;

public final class ZmxyActivity_ extends ZmxyActivity implements ViewFinder, ViewBinder {
    public static final int DEFAULT_FLAG5 = 0;
    /**
     * Handler for injecting views
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    public ZmxyActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousInjector = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate so that target is set before any base-class setup runs. A
        // missing extras bundle or key leaves target unchanged, which is null on first create.
        Intent intent_5 = getIntent();
        Bundle extras_5 = intent_5.getExtras();
        if (extras_5 != null) {
            if (extras_5.containsKey("target")) {
                this.target = extras_5.getString("target");
            }
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousInjector;
        setContentView(R.layout.activity_zmxy);
    }
    
    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.findView(R.id.base_id_back);
        this.titleView = (TextView) finder.findView(R.id.base_id_title);
        this.name = (EditText) finder.findView(R.id.name);
        this.idCard = (EditText) finder.findView(R.id.idCard);
        {
            // The submit button is looked up defensively; if it is absent from the layout, no
            // click listener is attached instead of failing.
            View view = finder.findView(R.id.authBtn);
            if (view != null) {
                view.setOnClickListener(new ActionClickListener(this, 18));
            }
        }
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 12));
        titleView.setText("实名认证");
        validator = new Validator(this);
        // Adds a custom rule object for the ID field. This is its only check, because the field
        // carries no rule annotation.
        validator.put(idCard, new AuthFieldRule(this, 6));
        // IMMEDIATE mode stops at the first failing rule and relies on the @Order annotations of
        // the fields.
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(new ZmxyValidationListener(this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Reads target again after the intent is replaced. Activity.onNewIntent alone does not
        // call setIntent, so a new intent changes target only when something calls this method.
        super.setIntent(newIntent);
        Intent intent_5 = getIntent();
        Bundle extras_5 = intent_5.getExtras();
        if (extras_5 != null) {
            if (extras_5.containsKey("target")) {
                this.target = extras_5.getString("target");
            }
        }
    }
}
