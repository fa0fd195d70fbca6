/*
 * Holds the views of the court-notice search form and the list activity that hosts it.
 * NoticeFormClickListener reads the seven edit fields and the activity, and
 * ClearTextOnClickListener empties the two date fields.
 */
package com.ixrirel.elvshi.ui.activity.court.notice;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CourtNoticeFragment extends Fragment{

    public static final int DEFAULT_VALUE = 0;

    public TextView titleView;

    public EditText nameEdit;

    public EditText numberEdit;

    public EditText courtEdit;

    public EditText judgeEdit;

    public EditText amountEdit;

    public EditText startDateEdit;

    public EditText endDateEdit;

    public CourtNoticeListActivity listActivity;

    public View rootView;
}
