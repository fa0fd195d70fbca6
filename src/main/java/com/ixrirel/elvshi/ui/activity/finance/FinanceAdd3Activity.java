/*
 * Declares the state of the law firm income and expense entry screen, plus a helper that writes a
 * picked date into its date field. The validator checks date, amount, person, category and payment
 * method in that order. secondCategoryEdit, payerEdit and remarkEdit have no rules.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.FinanceCols;
import com.ixrirel.elvshi.pojo.PayCols;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.DecimalMin;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import formats.DateFormatter;

import java.util.Calendar;

public class FinanceAdd3Activity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public View backButton;

    public TextView titleView;

    @NotEmpty(message = "收支日期不能为空")
    @Order(1)
    EditText skrq;

    /**
     * Double.MIN_VALUE is the smallest positive double, so an amount of 0 fails and 0.01 passes.
     */
    @NotEmpty(message = "金额要大于0,且不能为空")
    @DecimalMin(Double.MIN_VALUE)
    @Order(2)
    EditText skje;

    @NotEmpty(message = "收支人不能为空")
    @Order(3)
    EditText szr;

    @NotEmpty(message = "收支类别不能为空")
    @Order(4)
    EditText sznb;

    public EditText secondCategoryEdit;

    @NotEmpty(message = "支付方式不能为空")
    @Order(5)
    EditText zffs;

    public EditText payerEdit;

    public EditText remarkEdit;

    public Validator validator;

    public FinanceCols[] columnList;

    public FinanceCols[] financeColumns;

    public PayCols[] payColumns;

    /**
     * Sets the year on the given calendar, passes the month and day with their Calendar field
     * constants to BillHelper.buildDate, and writes the result into skrq as yyyy-MM-dd.
     */
    public static void updateDateField(FinanceAdd3Activity activity, Calendar calendar, int year, int month, int day){
        calendar.set(Calendar.YEAR, year);
        String dateText = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day));
        activity.skrq.setText(dateText);
    }

}
