/*
 * Holds the check-in filter drawer's views, the case type and sub-type arrays, and the owning
 * record activity. All are public fields that the check-in listeners read and write directly, and
 * the class has no behaviour of its own. DEFAULT_TYPE is set to 0 in a static block.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrirel.elvshi.pojo.CheckinCols;

public class CheckinMenuFragment extends Fragment {

    public static final int DEFAULT_TYPE;

    public EditText caseTypeView;
    public TextView titleView;
    public EditText subTypeView;
    public EditText startDateView;
    public EditText endDateView;
    public View rootView;

    public CheckinCols[] caseTypes;
    public CheckinCols[] subTypes;
    public CheckinRecordActivity recordActivity;

    static {
        DEFAULT_TYPE = 0;
    }
}
