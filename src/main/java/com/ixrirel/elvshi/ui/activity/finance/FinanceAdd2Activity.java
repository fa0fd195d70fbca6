/*
 * Declares the state of the case income and expense entry screen: the bound views, the Finance and
 * Case records it shows, the validator, and the column lists fetched for its pickers. Only sznb
 * and zffs carry validation rules, so category and payment method are the two fields that must be
 * non-empty.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class FinanceAdd2Activity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public View backButton;

    public TextView titleView;

    public EditText caseIdEdit;

    public EditText dateEdit;

    public EditText amountEdit;

    public TableLayout lawyerTable;

    /**
     * Order 1 makes the category check run before the payment-method check.
     */
    @NotEmpty(message = "收支类别不能为空")
    @Order(1)
    EditText sznb;

    public EditText secondCategoryEdit;

    @NotEmpty(message = "支付方式不能为空")
    @Order(2)
    EditText zffs;

    public EditText payerEdit;

    public EditText remarkEdit;

    public Finance finance;

    public Case caseInfo;

    public Validator validator;

    public FinanceCols[] primaryColumns;

    public FinanceCols[] secondaryColumns;

    public PayCols[] payColumns;

    public EditText[] editFields;
}
