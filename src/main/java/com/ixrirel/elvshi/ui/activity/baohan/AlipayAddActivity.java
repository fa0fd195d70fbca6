/*
 * Holds the widgets, the two required fields with their Saripaar rules, the loaded AlipayAccount
 * and the validator of the screen that adds or edits an account; the subclass binds and fills
 * them.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.baohan.AlipayAccount;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class AlipayAddActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public View backView;
    public TextView titleView;
    public ViewGroup containerLayout;

    @NotEmpty(message = "不能为空")
    @Order(1)
    EditText account_value;
    @NotEmpty(message = "不能为空")
    @Order(2)
    EditText name_value;

    public AlipayAccount account;

    public Validator validator;

    /**
     * The submit button: validates the form; the validation listener saves the account.
     */
    public final void submitBtnOnClick(View view) {
        validator.validate();
    }
}
