/*
 * Holds the login screen's state and its two login flows, chosen by loginMode: phone with
 * password, or phone with SMS code. submitLogin first requires the agreement checkbox. If it is
 * unchecked, it shows an agreement dialog and sends nothing; otherwise it stores the phone under
 * "username_key" and posts a NewLogin or CodeLogin request through HttpJsonFuture.
 * handleLoginResponse turns a response into navigation away, or into a firm-selection screen whose
 * result LoginActivity_ handles. The view fields are assigned by the subclass's bindViews, so they
 * are null until the layout is bound.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.util.AppUtils;

import com.android.agnetty.utils.LogUtil;
import com.android.agnetty.utils.PrefUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.User;
import com.ixrirel.elvshi.pojo.event.LoginEvent;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.validation.Phone;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

import org.greenrobot.eventbus.EventBus;

import app.callbacks.DialogClickHandler;
import helper.UserHelper;

/**
 * 登录页面
 */
public class LoginActivity extends AaseActivity {

    /**
     * 0 selects the password flow here and in LoginActivity_.onActivityResult; any other value
     * selects the code flow.
     */
    public static final int DEFAULT_MODE = 0;
    public int loginMode = DEFAULT_MODE;//使用默认登录方式

    //密码登录方式
    @Order(1)
    @Phone(message = "手机号格式错误")
    EditText inputPhone;
    @Order(2)
    @Password(message = "密码格式错误")
    EditText inputPassword;

    /**
     * Fields 3 and 4 belong to the code form.
     */
    @Order(3)
    @Phone(message = "手机号格式错误")
    EditText inputPhone2;

    /**
     * min and max are both 6, so the code must be exactly six characters.
     */
    @Order(4)
    @Length(min = 6, max = 6, message = "验证码格式错误")
    EditText inputPassword2;

    public CardView typeCard1;
    public CardView typeCard2;
    //登录协议
    public CheckBox agreeCheck;
    public CheckBox agreeCheck2;
    public TextView sendCodeBtn;

    public Button submitBtn;
    public Button submitBtn2;

    /**
     * Filled from the "forwordUri" extra by LoginActivity_.readExtras; when still non-empty after
     * login, handleLoginResponse opens it instead of the home screen.
     */
    public String forwardUri;//自动跳转新页面

    /**
     * Created and given its listener in LoginActivity_.bindViews.
     */
    public Validator validator;//表单验证

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserHelper.register(this);
    }

    /**
     * 设置协议checkbox
     */
    public final void onAgreementToggled(CheckBox checkBox, boolean isChecked) {
        // Only a user press is acted on, because the setChecked calls below fire this same
        // listener on both boxes and would otherwise re-enter it.
        if (!checkBox.isPressed()) {
            return;
        }
        // Keeps xieyi and xieyi2 in the same state, so the two login forms share one agreement.
        CheckBox xieyi = (CheckBox) findViewById(R.id.xieyi);
        CheckBox xieyi2 = (CheckBox) findViewById(R.id.xieyi2);
        xieyi.setChecked(isChecked);
        xieyi2.setChecked(isChecked);
        LogUtil.d("xieyiOnClick:" + isChecked);
    }


    /**
     * 提交登录
     */
    public final void submitLogin() {
        boolean validLogin = true;
        // Only agreeCheck is tested here; onAgreementToggled keeps agreeCheck2 matching it.
        if (!agreeCheck.isChecked()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(R.layout.dialog_login_agreement);
            builder.setCancelable(false);

            DialogClickHandler agreeListener = new DialogClickHandler(this, 3);
            builder.setPositiveButton("同意", agreeListener);
            DialogButtonListener cancelListener = new DialogButtonListener(1);
            builder.setNegativeButton("我再想想", cancelListener);

            AlertDialog dlg = builder.create();
            dlg.show();

            TextView tv = (TextView) dlg.findViewById(R.id.text);
            tv.setText(R.string.login_xieyi);
            // Setting a movement method makes the TextView hold its text as a Spannable, which the
            // cast below relies on, and lets link spans receive taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = tv.getText();
            Spannable span = (Spannable) tv.getText();
            URLSpan[] urlSpans = span.getSpans(0,
                    text.length(), URLSpan.class);
            // The copy loses every span through clearSpans, and then each URLSpan is put back as a
            // UrlClickSpan over the same start and end. Link taps therefore go to UrlClickSpan,
            // and any non-link styling is dropped.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();// should clear old spans
            for (URLSpan url : urlSpans) {
                UrlClickSpan myURLSpan = new UrlClickSpan(this, url, 0);
                style.setSpan(myURLSpan, span.getSpanStart(url),
                        span.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(style);
            // No request is sent on this path; login proceeds only on a later submit with the box
            // checked.
            validLogin = false;
        }

        if (validLogin) {
            if (this.loginMode == 0) {
                String username = getTextString(inputPhone);
                String password = getTextString(inputPassword);

                // The phone is saved before the request, so it is remembered even if login fails;
                // LoginActivity_.bindViews reads it back into inputPhone.
                PrefUtil.putString(this, "username_key", username);
                // Model "1", IsKey "0" and the app version name are sent the same way in both
                // flows.
                AppRequest data = new AppRequest
                        .Build("Login/NewLogin")
                        .addParam("LoginUname", username)
                        .addParam("LoginUpwd", password)
                        .addParam("Model", "1")
                        .addParam("IsKey", "0")
                        .addParam("AppVersion", AppUtils.getVersionName(this))
                        .create();

                new HttpJsonFuture.Builder(this)
                        .setData(data)
                        .setListener(new LoginFutureListener(this, 2))
                        .execute();
            } else {
                String phone = getTextString(inputPhone2);
                String code = getTextString(inputPassword2);
                PrefUtil.putString(this, "username_key", phone);

                AppRequest data = new AppRequest
                        .Build("Login/CodeLogin")
                        .addParam("LoginUname", phone)
                        .addParam("code", code)
                        .addParam("Model", "1")
                        .addParam("IsKey", "0")
                        .addParam("AppVersion", AppUtils.getVersionName(this))
                        .create();
                new HttpJsonFuture.Builder(this)
                        .setData(data)
                        .setListener(new LoginFutureListener(this, 3))
                        .execute();
            }
        }

    }

    /**
     * 登录结果处理
     */
    public static void handleLoginResponse(LoginActivity activity, AppResponse response) {
        User mUser = response.resultsToObject(User.class);
        // IsLogin 0 is the direct-success case; any other value sends the user to choose a firm
        // from LawyerList first.
        if (mUser.IsLogin == 0) {
            AppGlobal.mUser = mUser;
            UserHelper.saveUser(activity, response.Results);
            EventBus.getDefault().post(new LoginEvent());
            LogUtil.d("login success----------");

            // Guest accounts always go to the home screen, whatever forwardUri held.
            if (AppGlobal.mUser.isGuestUser()) {
                activity.forwardUri = "";//游客用户不需要处理forwardUri
            }

            if (TextUtils.isEmpty(activity.forwardUri)) {
                // With request code -1, startActivityForResult acts like startActivity, so no
                // result comes back here.
                Intent intent = new Intent(activity, HomeActivity_.class);
                intent.putExtra("mDefaultTab", 2);
                activity.startActivityForResult(intent, -1, null);
            } else {
                // The URI goes out as an ACTION_VIEW intent pinned to ElvshiHandlerActivity in
                // this package, so it is handled inside the app.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.forwardUri));
                intent.setClassName(activity.getPackageName(), ElvshiHandlerActivity.class.getName());
                activity.startActivity(intent);
            }
            // Both success branches close the login screen.
            activity.finish();
        } else {
            // 多个律所时先选择要进入的系统
            Intent intent = new Intent(activity, LoginLawyerListActivity_.class);
            intent.putExtra("LawyerList", mUser.LawyerList);
            // Request code 1 is the one LoginActivity_.onActivityResult matches to send AutoLogin
            // with the chosen firm; the login screen stays open meanwhile.
            activity.startActivityForResult(intent, 1, null);
        }
    }

}
