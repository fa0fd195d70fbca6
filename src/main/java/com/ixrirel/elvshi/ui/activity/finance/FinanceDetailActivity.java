package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * Holds the finance detail screen's views and the Finance record whose fields they show.
 */
public class FinanceDetailActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public View backButton;

    public TextView titleView;

    public TextView caseView;

    public TextView dateView;

    public TextView priceView;

    public TextView typeView;

    public TextView payMethodView;

    public TextView payerView;

    public TextView remarkView;

    public Finance finance;
}
