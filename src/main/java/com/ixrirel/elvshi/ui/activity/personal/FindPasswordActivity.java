/*
 * Holds the password-recovery form: four EditText fields annotated for Saripaar validation in
 * order 1 to 4 (phone, six-character code, password and its confirmation), plus header and button
 * views that a subclass binds.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.validation.Phone;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

public class FindPasswordActivity extends AaseActivity {

    public static final int FLAG_NONE = 0;
    public View backButton;
    public TextView titleView;
    public TextView firstButton;
    public TextView secondButton;

    public Validator validator;

    @Phone(message = "请输入正确的手机号")
    @Order(1)
    EditText text1;
    /**
     * The code must be exactly six characters long; Length checks only the length, not whether the
     * characters are digits.
     */
    @Order(2)
    @Length(max = 6, min = 6, message = "请输入6位短信验证码")
    EditText text2;
    @Order(3)
    @Password(message = "请输入6位以上密码")
    EditText text3;
    /**
     * ConfirmPassword is checked against the field annotated with Password, so text3 and text4
     * must keep these two annotations paired.
     */
    @Order(4)
    @ConfirmPassword(message = "请输入正确的确认密码")
    EditText text4;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        // dark status bar icons on a light background
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
    }
}
