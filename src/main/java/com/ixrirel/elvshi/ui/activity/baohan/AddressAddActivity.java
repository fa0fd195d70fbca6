/*
 * Holds the widgets, Saripaar rules, loaded Address and validator of the form that edits a postal
 * address; the subclass binds and fills them.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import com.mobsandgeeks.saripaar.annotation.Pattern;

public class AddressAddActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public View backView;
    public TextView titleView;
    public ViewGroup containerLayout;

    @NotEmpty(message = "地区不能为空")
    @Order(1)
    public EditText area_value;

    @NotEmpty(message = "不能为空")
    @Order(2)
    EditText lxr_value;

    @NotEmpty(message = "不能为空")
    @Order(3)
    EditText phone_value;

    @NotEmpty(message = "不能为空")
    @Order(4)
    EditText address_value;

    @Order(5)
    @Pattern(regex = "(\\d{6})?", message = "请输入6位邮政编码")
    EditText zip_value;

    public RadioGroup defaultGroup;
    public RadioButton defaultYes;
    public RadioButton defaultNo;

    public Address address;

    public Validator validator;

    public static void showArea(AddressAddActivity activity, DiQu[] values) {
        // Needs at least two entries: only the first two names are joined ("A" and "B" give "AB"),
        // while the whole array, third entry included, is kept as the tag.
        activity.area_value.setText(values[0].text + values[1].text);

        activity.area_value.setTag(values);
    }
}
