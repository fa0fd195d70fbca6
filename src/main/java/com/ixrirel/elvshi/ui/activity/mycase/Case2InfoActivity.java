package com.ixrirel.elvshi.ui.activity.mycase;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * Read-only intake summary of a case filed with the criminal template. Case2InfoActivity_ reads the
 * "caseItem" extra, binds these views and fills them from the Case; the extra columns come from
 * OfficeDynamicFormFragment.
 */
public class Case2InfoActivity extends BaseActivity {

    public View backButton;
    public TextView titleText;
    public TextView colsName;
    public TextView beginTime;
    public TextView causeText;
    public TextView clientName;
    public TextView partyName;
    public TextView opposingParty;
    public TextView opposingUnit;
    public TextView agencyFee;
    public TextView paymentMethod;
    public TextView riskText;
    public TextView supplementFlag;
    public TextView supplementAmount;
    public TextView procedure;
    public TextView courtUnit;
    public TextView caseType;
    public TextView caseSource;
    public TextView lawyerIdentity;
    public TextView fee1;
    public TextView fee2;
    public TextView fee3;
    public TextView fee4;
    public TextView province;
    public TextView city;
    public TextView caseNumber;
    public TextView judge;
    public TextView coDefendant;
    public TextView thirdParty;
    public TextView remark;
    public View riskLayout;
    public View riskLine;

    public Case caseItem;
}
