package com.ixrirel.elvshi.ui.activity.checkin;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * Check-in administration: the firm's users (CheckinOperationClickListener 0) or everybody's
 * records (1).
 */
public class CheckinOperationActivity extends BaseActivity {

    public static final int ZERO_FLAG = 0;

    public View backButton;
    public TextView titleText;
}
