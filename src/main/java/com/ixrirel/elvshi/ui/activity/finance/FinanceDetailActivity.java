/*
 * Holds the views of a screen that shows one Finance record as plain text: related case, date,
 * amount, category, payment method, payer and remark, plus the back button and title.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class FinanceDetailActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public View backButton_backBtn;

    public TextView titleView_titleText;

    public TextView xgaj;

    public TextView skrq;

    public TextView skje;

    public TextView sznb;

    public TextView zffs;

    public TextView fkr;

    public TextView fkbz;

    public Finance finance;
}
