/*
 * Declares the form fields of a registration screen. Saripaar annotations give the phone, SMS
 * code, password and confirmation inputs their rules. @Order sets the sequence in which they are
 * checked and their errors reported.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.validation.Phone;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Password;

public class PersonalRegisterActivity extends AaseActivity {

    public Validator formValidator;
    public TextView titleView;
    public View backView;
    public TextView rightButtonText;
    public TextView extraText;

    /**
     * The custom Phone rule validates text1, and its message is the one reported when the check
     * fails.
     */
    @Phone(message = "请输入正确的手机号")
    @Order(1)
    EditText text1;

    /**
     * min and max are both 6, so the code must be exactly six characters.
     */
    @Length(min = 6, max = 6, message = "请输入6位短信验证码")
    @Order(2)
    EditText text2;

    @Password(message = "请输入6位以上密码")
    @Order(3)
    EditText text3;

    @ConfirmPassword(message = "请输入正确的确认密码")
    @Order(4)
    EditText text4;

    public final static int DEFAULT_CODE = 0x00;
}
