/*
 * Binds the password-recovery form. onCreate swaps the shared hub as the other bound activities
 * do. bindViews assigns the four validated fields, wires the two buttons to
 * FindPasswordClickListener by index and the back control to ActivityClickListener. It then builds
 * the Saripaar Validator, which reports through FindPasswordValidationListener.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

final public class FindPasswordActivity_ extends FindPasswordActivity implements views.ViewFinder, views.ViewBinder {

    public final app.order.tabs.SelectListenerHub viewInjector = new app.order.tabs.SelectListenerHub();

    public FindPasswordActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(final android.os.Bundle savedInstanceState) {
        app.order.tabs.SelectListenerHub parentInjector = app.order.tabs.SelectListenerHub.instance;
        app.order.tabs.SelectListenerHub.instance = viewInjector;
        app.order.tabs.SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        app.order.tabs.SelectListenerHub.instance = parentInjector;
        setContentView(R.layout.activity_find_password);
    }

    @Override
    public final void bindViews(views.ViewFinder viewFinder) {
        this.backButton = viewFinder.findView(R.id.base_id_back);
        this.titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        android.widget.ImageView rightButton = (android.widget.ImageView) viewFinder.findView(R.id.base_right_btn);
        android.widget.TextView rightTextView = (android.widget.TextView) viewFinder.findView(R.id.base_right_txt);
        this.text1 = (EditText) viewFinder.findView(R.id.text1);
        this.text2 = (EditText) viewFinder.findView(R.id.text2);
        this.text3 = (EditText) viewFinder.findView(R.id.text3);
        this.text4 = (EditText) viewFinder.findView(R.id.text4);
        this.firstButton = (TextView) viewFinder.findView(R.id.button1);
        this.secondButton = (TextView) viewFinder.findView(R.id.button2);
        // Both buttons are optional; a missing one gets no listener.
        if (this.firstButton != null)
            this.firstButton.setOnClickListener(new FindPasswordClickListener(this, 0x0));
        if (this.secondButton != null)
            this.secondButton.setOnClickListener(new FindPasswordClickListener(this, 0x1));
        backButton.setVisibility(android.view.View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 0x0));
        titleView.setText("找回密码");
        // Built after the four fields are assigned, because Saripaar reads this activity's
        // annotated fields when it validates.
        this.validator = new Validator(this);
        // IMMEDIATE mode stops at the first failing rule in @Order sequence, so a bad phone number
        // is reported before the code is checked. Saripaar requires every annotated field to carry
        // @Order in this mode.
        this.validator.setValidationMode(Validator.Mode.IMMEDIATE);
        this.validator.setValidationListener(new FindPasswordValidationListener(this));
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        this.viewInjector.notifyListeners(this);
    }

}
