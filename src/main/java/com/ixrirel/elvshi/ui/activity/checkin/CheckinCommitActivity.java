package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.pojo.CheckinCols;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

/**
 * Check-in form: the type (qdnx) and sub-type (qdnb) of the visit, the place and a remark, sent
 * with QianDao/QianDaoTui by CheckinCommitValidationListener. scols is 1 for a sign-in and 2 for a
 * sign-out. Without a named place the address is typed in (customAddress).
 */
public class CheckinCommitActivity extends BaseActivity {

    public static final int ZERO_FLAG = 0;

    public View backButton;
    public TextView titleText;
    @NotEmpty(message = "请选择类型")
    @Order(1)
    public EditText qdnx;
    public EditText qdnb;
    public TextView text1;
    @NotEmpty(message = "请填写地址")
    @Order(2)
    public EditText text2;
    public EditText remarkEdit;

    public Validator formValidator;
    public CheckinCols[] parentCols;
    public CheckinCols[] childCols;

    public String scols;
    public LatLng latLng;
    public String address;
    public boolean customAddress;

    /**
     * Shows the chosen type and its first sub-type. A type without sub-types gets an empty one, so
     * V2 is sent empty.
     */
    public final void showColsSelection(CheckinCols parent) {
        qdnx.setText(parent.Title);
        qdnx.setTag(parent);
        childCols = parent.Children;
        if (childCols != null && childCols.length > 0) {
            qdnb.setVisibility(View.VISIBLE);
            qdnb.setText(childCols[0].Title);
            qdnb.setTag(childCols[0]);
        } else {
            CheckinCols none = new CheckinCols();
            none.ID = "";
            none.Title = "";
            qdnb.setVisibility(View.GONE);
            qdnb.setText("");
            qdnb.setTag(none);
        }
    }
}
