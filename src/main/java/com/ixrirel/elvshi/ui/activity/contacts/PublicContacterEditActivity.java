package com.ixrirel.elvshi.ui.activity.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * Holds the views and contact for the person correction form. Extras, binding and the region
 * list are handled by PublicContacterEditActivity_; provinces holds the parsed regions and cities
 * the children of the chosen province.
 */
public class PublicContacterEditActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public View backButton;
    public TextView titleText;
    public EditText compNameEdit;
    public EditText fullNameEdit;
    public EditText departmentEdit;
    public EditText jobNameEdit;
    public EditText officeEdit;
    public EditText mobileEdit;
    public EditText phoneEdit;
    public EditText fenjiEdit;
    public EditText faxEdit;
    public EditText emailEdit;
    public EditText provinceEdit;
    public EditText cityEdit;
    public EditText addressEdit;
    public EditText makeEdit;
    public DiQu[] provinces;
    public DiQu[] cities;
    public PublicContacts contact;
}
