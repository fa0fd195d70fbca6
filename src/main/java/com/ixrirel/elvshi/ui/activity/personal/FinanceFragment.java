/*
 * Holds the views and the host activity that the finance filter listeners read and write: both
 * date fields, title and content view.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class FinanceFragment extends Fragment {
    public EditText startDateEdit;
    public EditText endDateEdit;
    public TextView titleView;
    public View contentView;
    public MyFinanceActivity activity;

}
