package com.ixrirel.elvshi.ui.activity.mycase;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * Read-only intake summary of a case filed with the advisor template. Case3InfoActivity_ reads the
 * "caseItem" extra, binds these views and fills them from the Case; the extra columns come from
 * OfficeDynamicFormFragment.
 */
public class Case3InfoActivity extends BaseActivity {

    public View backButton;
    public TextView titleText;
    public TextView colsName;
    public TextView beginTime;
    public TextView clientName;
    public TextView partyName;
    public TextView agencyFee;
    public TextView paymentMethod;
    public TextView riskText;
    public TextView province;
    public TextView city;
    public TextView startDate;
    public TextView endDate;
    public TextView caseNumber;
    public TextView judge;
    public TextView thirdParty;
    public TextView remark;
    public View riskLayout;
    public View riskLine;

    public Case caseItem;
}
