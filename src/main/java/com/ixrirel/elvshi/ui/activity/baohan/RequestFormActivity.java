/*
 * Holds the fields and fixed choice lists of a request form, with Saripaar annotations declaring
 * the checks its Validator runs. applyAreas and setAddress write a chosen area pair or address
 * into their fields and keep the chosen object as the view's tag, so later code can read the
 * object back rather than parse the text.
 */
package com.ixrirel.elvshi.ui.activity.baohan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.baohan.Address;
import com.ixrirel.elvshi.pojo.baohan.BaohanCols;
import com.ixrirel.elvshi.pojo.baohan.OrderInfo;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Digits;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class RequestFormActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;

    @NotEmpty(message = "地区不能为空")
    @Order(2)
    public EditText area_value;

    @NotEmpty(message = "保费比例不能为空")
    @Order(3)
    EditText sbbl_value;

    @NotEmpty(message = "产品不能为空")
    @Order(1)
    EditText cols_value;

    @Digits(integer = 11, message = "诉讼标的金额必须为数字")
    @Order(4)
    EditText jine_value;

    @Order(5)
    @NotEmpty(message = "不能为空")
    EditText sqr_value;

    @Order(6)
    @NotEmpty(message = "案件阶段不能为空")
    EditText jd_value;

    @Order(7)
    @NotEmpty(message = "案件类型不能为空")
    EditText type_value;

    /**
     * Checked on the label's text, which setAddress fills.
     */
    @Order(8)
    @NotEmpty(message = "保函收件地址不能为空")
    TextView address_value;

    public Validator validator;

    public View backView;

    public Button selectButton;

    public ViewGroup containerLayout;
    public BaohanCols colsOptions[];

    public EditText speedValue;

    public EditText payTypeValue;

    public KpType ratioOptions[];

    public EditText billTypeValue;

    public EditText wlValue;

    public TextView titleView;

    public final String stageOptions[] = {
        "\u8BC9\u8BBC\u4E2D", "\u8BC9\u8BBC\u524D"
    };

    /**
     * Each YesNo pairs a numeric code with a label; codes run from 0 to 1 here and from 0 to 5 in
     * caseTypeOptions.
     */
    public final YesNo speedOptions[] = {
        new YesNo(0, "\u666E\u901A"), new YesNo(1, "\u52A0\u6025")
    };

    public final YesNo payTypeOptions[] = {
        new YesNo(0, "\u5148\u652F\u4ED8\u540E\u51FA\u51FD"), new YesNo(1, "\u5148\u51FA\u51FD\u540E\u652F\u4ED8")
    };

    public final String invoiceTypeOptions[] = {
        "\u666E\u7968", "\u4E13\u7968"
    };

    public final String deliveryOptions[] = {
        "EMS", "\u987A\u4E30\u5FEB\u9012", "\u95EA\u9001(\u8D39\u7528\u81EA\u7406)"
    };

    public final YesNo caseTypeOptions[] = {
        new YesNo(0, "\u79BB\u5A5A\u3001\u7EE7\u627F\u3001\u4EA4\u8087\u3001\u52B3\u8D44\u7EA0\u7EB7"), new YesNo(1, "\u6C11\u95F4\u501F\u8D37"), new YesNo(2, "\u5408\u540C\u7EA0\u7EB7"), new YesNo(3, "\u5DE5\u7A0B\u3001\u80A1\u6743\u7EA0\u7EB7"), new YesNo(4, "\u4FDD\u5168\u6807\u7684\u4E3A\u571F\u5730\u3001\u5728\u5EFA\u5DE5\u7A0B"), new YesNo(5, "\u5176\u4ED6\u7C7B\u578B\u6848\u4EF6")
    };
    public OrderInfo orderInfo;

    /**
     * The address shown on the form. Before the saved addresses arrive it holds only the ID of
     * the edited order's address, so the list reply can pick the full entry.
     */
    public Address selectedAddress;

    /**
     * Needs at least two entries: the text joins areas[0] and areas[1] with no separator, so texts
     * "A" and "B" show as "AB", while the whole array goes into the tag.
     */
    public static void applyAreas(RequestFormActivity activity, DiQu areas[])
    {
        activity.area_value.setText(areas[0].text + areas[1].text);
        activity.area_value.setTag(areas);
    }

    /**
     * address must not be null; with Lxr "A" and Phone "1" the field reads "A (1)", and the button
     * label changes to offer a replacement.
     */
    public final void setAddress(Address address)
    {
        selectedAddress = address;
        address_value.setTag(address);
        address_value.setText(String.format("%s (%s)", new Object[] {
            address.Lxr, address.Phone
        }));
        selectButton.setText("更换地址");
    }
}
