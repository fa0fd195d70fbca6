/*
 * Wires the password-change screen at runtime. onCreate points the shared SelectListenerHub at
 * this instance's injector and registers the activity while base-class setup runs, then inflates
 * activity_modify_password. Each setContentView overload notifies the injector afterwards.
 * bindViews fills the inherited fields from a ViewFinder, sets up the back button and title, and
 * builds a Saripaar Validator over this activity.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;
import app.contacts.ui.ActionClickListener;

import com.ixrirel.elvshi.R;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

public final class ModifyPasswordActivity_ extends ModifyPasswordActivity implements ViewFinder, ViewBinder {

    public static final int GENERATED_RESERVED;

    public final SelectListenerHub injector = new SelectListenerHub();

    static {
        GENERATED_RESERVED = 0;
    }

    @Override
    public final void setContentView(int resId) {
        super.setContentView(resId);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public ModifyPasswordActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // SelectListenerHub.instance is static. It points at this instance's injector only while
        // super.onCreate runs, and the previous value is put back afterwards.
        SelectListenerHub oldSelectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        // Registration comes before super.onCreate, so it is already in place for the whole
        // base-class setup.
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = oldSelectListenerHub;
        // The layout is set only after the hub's instance is restored, and the setContentView
        // override then calls notifyListeners on this activity's own injector.
        setContentView(R.layout.activity_modify_password);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView) finder.internalFindViewById(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) finder.internalFindViewById(R.id.base_right_txt);
        this.text1 = (EditText) finder.internalFindViewById(R.id.text1);
        this.text2 = (EditText) finder.internalFindViewById(R.id.text2);
        this.text3 = (EditText) finder.internalFindViewById(R.id.text3);
        View button1 = finder.internalFindViewById(R.id.button1);
        // button1 is optional and is skipped when the layout lacks it. backButton and titleView
        // below are used without a check, so the layout must contain them.
        if (button1 != null) {
            button1.setOnClickListener(new ActionClickListener(this, 14));
        }
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new ActivityClickListener(this, 2));
        this.titleView.setText("修改密码");
        this.validator = new Validator(this);
        // IMMEDIATE mode stops at the first failing rule, taken in @Order sequence, so only that
        // first failure is reported.
        this.validator.setValidationMode(Validator.Mode.IMMEDIATE);
        this.validator.setValidationListener(new PasswordValidationListener(this));
    }
}
