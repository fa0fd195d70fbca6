package com.ixrirel.elvshi.ui.activity.mycase;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * Read-only intake summary of a case filed with the service template. Case5InfoActivity_ reads the
 * "caseItem" extra, binds these views and fills them from the Case; the extra columns come from
 * OfficeDynamicFormFragment.
 */
public class Case5InfoActivity extends BaseActivity {

    public View backButton;
    public TextView titleText;
    public TextView colsName;
    public TextView fwlxText;
    public TextView fwsjText;
    public TextView fwrcText;
    public TextView dssxText;
    public TextView fwfyText;
    public TextView wtrText;
    public TextView zsahText;
    public TextView ayrText;
    public TextView disrText;
    public TextView bzsmText;

    public Case caseItem;
}
