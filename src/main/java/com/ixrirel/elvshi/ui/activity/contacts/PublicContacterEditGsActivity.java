/*
 * Holds the fields of the company correction screen. regionData keeps the full province list, and
 * cityData keeps the children of the contact's province once its subclass has found them.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class PublicContacterEditGsActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public EditText addressEdit;
    public View backButton;
    public DiQu[] cityData;
    public EditText cityEdit;
    public EditText compNameEdit;
    public PublicContacts contact;
    public EditText makeEdit;
    public EditText phoneEdit;
    public DiQu[] regionData;
    public EditText provinceEdit;
    public TextView titleText;
}
