/*
 * Declares the password-change screen's three inputs with Saripaar rules: the old password must be
 * non-empty, the new one must pass @Password, and the confirmation must match it. The @Order
 * values 1 to 3 set the order in which these rules are checked.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

/**
 * 原密码 新密码 确认密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    public static final int RESERVED;

    /**
     * These fields are package-private so ModifyPasswordActivity_, in the same package, can assign
     * the inflated EditText views.
     */
    @NotEmpty(message = "原密码不能为空")
    @Order(1)
    EditText text1;

    @Order(2)
    @Password(message = "密码长度至少6位")
    EditText text2;

    @Order(3)
    @ConfirmPassword(message = "两次密码输入不一至")
    EditText text3;

    public View backButton;

    public TextView titleView;

    public Validator validator;

    static {
        RESERVED = 0;
    }
}
