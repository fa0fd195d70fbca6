/*
 * Declares the state of the case receipt entry screen: the related case, receipt date and amount
 * fields, their validator, the case ID taken from the intent, and a helper that writes a picked
 * date into skrq.
 */
package com.ixrirel.elvshi.ui.activity.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Digits;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;
import formats.DateFormatter;

import java.util.Calendar;

public class FinanceAddActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    public View backButton;

    public TextView titleView;

    @NotEmpty(message = "收款日期不能为空")
    @Order(2)
    EditText skrq;

    /**
     * The amount must be numeric with at most 10 integer digits.
     */
    @Digits(integer=10,
            message = "收款金额必须为数字")
    @Order(3)
    EditText skje;

    public Validator validator;

    public String caseId;

    /**
     * Order 1 runs this check before the date and amount checks, even though the field is declared
     * last.
     */
    @NotEmpty(message = "相关案件不能为空")
    @Order(1)
    EditText xgaj;

    /**
     * Sets the year, passes the month and day to BillHelper.buildDate, and writes the result into
     * skrq as yyyy-MM-dd.
     */
    public static void updateDateField(FinanceAddActivity activity, Calendar calendar, int year, int month, int day){
        calendar.set(Calendar.YEAR, year);
        String dateText = DateFormatter.format("yyyy-MM-dd", BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day));
        activity.skrq.setText(dateText);
    }

}
