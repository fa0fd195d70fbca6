/*
 * Holds the fields of the department correction screen, which are filled in by its subclass: the
 * contact comes from the launching intent and the views come from binding.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class PublicContacterEditBmActivity extends BaseActivity {

    public View backButton;
    public TextView titleText;
    public EditText compNameEdit;
    public EditText departmentEdit;
    public EditText phoneEdit;
    public static final int DEFAULT_CODE = 0;
    public PublicContacts contact;

}
