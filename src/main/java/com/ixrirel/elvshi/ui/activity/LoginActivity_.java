/*
 * Concrete login activity that supplies views, extras and listeners for LoginActivity. onCreate
 * reads the extras, registers this activity with its own SelectListenerHub and inflates
 * activity_login; every setContentView overload then notifies that hub with this activity.
 * bindViews looks up the views and attaches click, check, editor-action and text listeners. It
 * also builds the Validator, refills the last phone and rewrites the agreement links.
 * onActivityResult finishes the multi-firm path of handleLoginResponse by sending Login/AutoLogin
 * with the chosen firm.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import helper.ViewHelper;
import views.ViewBinder;
import views.ViewFinder;

import com.android.agnetty.utils.PrefUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.LawFirm;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;
import java.util.Map;

public final class LoginActivity_ extends LoginActivity
implements ViewFinder, ViewBinder {

    /**
     * Per-instance hub; onCreate makes it the static SelectListenerHub.instance only long enough
     * to register this activity.
     */
    public final SelectListenerHub listenerHub = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        // Notified after super.setContentView, so the layout exists before the hub is told about
        // this activity.
        super.setContentView(layoutResID);
        this.listenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.listenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.listenerHub.notifyListeners(this);
    }

    {
        Map<Class<?>, Object> intentBuilders = new HashMap<Class<?>, Object>();
    }
    public static final int DEFAULT_VALUE = 0;


    public LoginActivity_() {
}

    /**
     * A missing bundle or key leaves forwardUri unchanged; the key is spelled "forwordUri" here.
     */
    public final void readExtras() {
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_!= null) {
            if (bundle_.containsKey("getResult")) {
                bundle_.getBoolean("getResult");
            }
            if (bundle_.containsKey("forwordUri")) {
                forwardUri = bundle_.getString("forwordUri");
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 1 from handleLoginResponse; a cancelled firm pick sends nothing.
        if ((requestCode == 1)&&(resultCode == Activity.RESULT_OK)) {
            LawFirm firm = ((com.ixrirel.elvshi.pojo.LawFirm) data.getSerializableExtra("LawFirm"));
            // Credentials come from whichever form loginMode selects, as in submitLogin.
            AppRequest.Build build = new AppRequest.Build("Login/AutoLogin")
                    .addParam("LoginUname", (((loginMode)==(DEFAULT_MODE))?inputPhone:inputPhone2))
                    .addParam("LoginUpwd", (((loginMode)==(DEFAULT_MODE))?inputPassword:inputPassword2));
            // Adds the chosen firm's Wid to the same builder, then the fixed parameters shared
            // with submitLogin.
            AppRequest data_ = BillHelper
                    .addParamWithSuffix(new StringBuilder(), firm.Wid, "", build,"Wid")
                    .addParam("Model", "1")
                    .addParam("IsKey", "0")
                    .addParam("AppVersion", AppUtils.getVersionName(this))
                    .create();
            // Uses listener kind 0, where submitLogin uses 2 and 3.
            new HttpJsonFuture.Builder(this)
                    .setData(data_)
                    .setListener(new LoginFutureListener(this, 0))
                    .execute();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters. The previous hub is saved and this instance's hub made static, so
        // addListener registers into it. Extras are read before super.onCreate, so forwardUri is
        // set while LoginActivity.onCreate runs. The old hub is restored before setContentView
        // notifies this one.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = this.listenerHub;
        SelectListenerHub.addListener(this);
        readExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_login);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder_) {
        // inputPhone, agreeCheck and agreeCheck2 are dereferenced later without null checks, so
        // the layout must contain them; the optional buttons are wired only when found.
        inputPhone = ((EditText) viewFinder_.findView(R.id.inputPhone));
        inputPassword = ((EditText) viewFinder_.findView(R.id.inputPassword));
        inputPhone2 = ((EditText) viewFinder_.findView(R.id.inputPhone2));
        inputPassword2 = ((EditText) viewFinder_.findView(R.id.inputPassword2));
        typeCard1 = ((CardView) viewFinder_.findView(R.id.type1));
        typeCard2 = ((CardView) viewFinder_.findView(R.id.type2));
        agreeCheck = ((CheckBox) viewFinder_.findView(R.id.xieyi));
        agreeCheck2 = ((CheckBox) viewFinder_.findView(R.id.xieyi2));
        sendCodeBtn = ((TextView) viewFinder_.findView(R.id.sendBtn));
        submitBtn = ((Button) viewFinder_.findView(R.id.submitBtn));
        submitBtn2 = ((Button) viewFinder_.findView(R.id.submitBtn2));
        {
            // LoginClickListener kinds 0 to 5 go to changeBtn, submitBtn, submitBtn2, registerBtn,
            // forget and sendBtn in that order.
            View view = viewFinder_.findView(R.id.changeBtn);
            if (view!= null) {
                view.setOnClickListener(new LoginClickListener(this,0));
            }
        }
        {
            View view = submitBtn;
            if (view!= null) {
                view.setOnClickListener(new LoginClickListener(this,1));
            }
        }
        {
            View view = submitBtn2;
            if (view!= null) {
                view.setOnClickListener(new LoginClickListener(this,2));
            }
        }
        {
            View view = viewFinder_.findView(R.id.registerBtn);
            if (view!= null) {
                view.setOnClickListener(new LoginClickListener(this,3));
            }
        }
        {
            View view = viewFinder_.findView(R.id.forget);
            if (view!= null) {
                view.setOnClickListener(new LoginClickListener(this,4));
            }
        }
        {
            View view = sendCodeBtn;
            if (view!= null) {
                view.setOnClickListener(new LoginClickListener(this,5));
            }
        }
        {
            // CheckedChangeListener kinds 0 and 1 tell the two agreement boxes apart.
            CheckBox view = agreeCheck;
            if (view!= null) {
                view.setOnCheckedChangeListener(new CheckedChangeListener(this,0));
            }
        }
        {
            CheckBox view = agreeCheck2;
            if (view!= null) {
                view.setOnCheckedChangeListener(new CheckedChangeListener(this,1));
            }
        }
        {
            // ValidateOnDoneListener kind 1 is on the password field and kind 0 on the code field.
            TextView view = inputPassword;
            if (view!= null) {
                view.setOnEditorActionListener(new ValidateOnDoneListener(this,1));
            }
        }
        {
            TextView view = inputPassword2;
            if (view!= null) {
                view.setOnEditorActionListener(new ValidateOnDoneListener(this,0));
            }
        }
        {
            // ButtonStateWatcher kind 0 watches the password form's phone field and kind 1 the
            // code form's.
            TextView view = ((TextView) viewFinder_.findView(R.id.inputPhone));
            if (view!= null) {
                view.addTextChangedListener(new ButtonStateWatcher(this,0));
            }
        }
        {
            TextView view = ((TextView) viewFinder_.findView(R.id.inputPhone2));
            if (view!= null) {
                view.addTextChangedListener(new ButtonStateWatcher(this,1));
            }
        }
        ViewHelper.styleText(this, (TextView) findViewById(R.id.changeBtn));

        // IMMEDIATE mode stops at the first failing rule, taking fields in @Order sequence;
        // LoginValidationListener receives the outcome.
        validator = new Validator(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(new LoginValidationListener(this));

        //填写未登录的用户名
        String username = PrefUtil.getString(this, "username_key", "");
        inputPhone.setText(username);
        inputPhone.requestFocus();

        //登录协议
        agreeCheck.setMovementMethod(LinkMovementMethod.getInstance());

        // The movement method was set just above, so the checkbox text is now a Spannable and the
        // cast on the next line holds.
        CharSequence text = agreeCheck.getText();
        Spannable span = (Spannable) agreeCheck.getText();
        URLSpan[] urlSpans = span.getSpans(0,
                text.length(), URLSpan.class);
        // Same link rewrite as in submitLogin, with UrlClickSpan kind 1 instead of 0.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.clearSpans();// should clear old spans
        for (URLSpan url : urlSpans) {
            UrlClickSpan myURLSpan = new UrlClickSpan(this, url, 1);
            style.setSpan(myURLSpan, span.getSpanStart(url),
                    span.getSpanEnd(url),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        agreeCheck.setText(style);
        agreeCheck2.setMovementMethod(LinkMovementMethod.getInstance());
        // One builder is set on both boxes, so agreeCheck2 shows agreeCheck's text and links
        // rather than its own.
        agreeCheck2.setText(style);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Re-reading extras lets a new intent replace forwardUri.
        super.setIntent(newIntent);
        readExtras();
    }

}
