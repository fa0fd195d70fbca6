/*
 * Holds an office screen's state: the submit and result views, the search and input fields, two
 * arrays of CaseCols and the CaseCols currently selected.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class Office41Activity extends BaseActivity {
    public static final int DEFAULT_FLAG_OFFICE41 = 0x0;

    public View submitButton;
    public TextView resultView;

    public EditText searchEdit;
    public EditText inputEdit;
    public CaseCols[] leftCols;
    public CaseCols[] rightCols;
    public CaseCols selectedCols;

}
