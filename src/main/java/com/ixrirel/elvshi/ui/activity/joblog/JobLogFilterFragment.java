/*
 * Holds the filter drawer's state that the filter listeners use directly: the search callback, the
 * host activity and the keyword, name, start date and end date fields. The class only declares
 * these fields and contains no logic.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class JobLogFilterFragment extends Fragment {
    public JobLogSearchable filterCallback;
    public com.ixrirel.elvshi.ui.activity.base.AaseActivity baseActivity;
    public View rootView;
    public static final int initialMode = 0;
    public TextView titleView;
    public EditText keywordEdit;
    public EditText nameEdit;
    public EditText startDateEdit;
    public EditText endDateEdit;


    public JobLogFilterFragment() {
    }

}
