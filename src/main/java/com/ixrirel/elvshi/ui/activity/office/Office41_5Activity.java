package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.Calendar;
import java.util.List;

import formats.DateFormatter;

/**
 * 案件登记 for the service template (TempID "5"): service type, date, attendance, matter, fee,
 * client, own case number, case source, third party, related files and note, plus the dynamic
 * columns of the case type. Office41_5Activity_ binds the views and loads the required columns
 * (RequestListener2 1) and, when editing, the stored files (RequestListener2 0).
 */
public class Office41_5Activity extends BaseActivity {

    public View backButton;
    public TextView titleView;

    public EditText fwlxInput;

    @NotEmpty(message = "服务时间不能为空")
    @Order(1)
    public EditText fwsj;

    public EditText fwrc;

    public EditText dssx;

    @NotEmpty(message = "服务费用不能为空")
    @Order(2)
    public EditText fwfy;

    @NotEmpty(message = "委托人不能为空")
    @Order(3)
    public EditText wtr;

    public EditText zsahEdit;

    @NotEmpty(message = "案源人不能为空")
    @Order(4)
    public EditText ayr;

    public EditText disrEdit;

    @NotEmpty(message = "请选择相关文件")
    @Order(5)
    public TextView xgwj;

    public EditText bzsmEdit;
    public TextView moreBtn;
    public View moreLayout;
    @Order(14)
    public LinearLayout dynamicForm;

    /** The case type picked in Office41Activity ("selectedCaseCols"). */
    public CaseCols caseCols;
    /** The case being edited ("caseItem"); null for a new case. */
    public Case caseItem;
    /** The case id: the edited case's ID, or a new request id that also keys the file store. */
    public String caseId;

    public Validator validator;
    public DynamicFormFragment formFragment;

    /** Writes the picked date (yyyy-MM-dd) into the service date field. */
    public static void updateDateField(Office41_5Activity activity, Calendar calendar, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        activity.fwsj.setText(DateFormatter.format("yyyy-MM-dd",
                BillHelper.buildDate(calendar, Calendar.MONTH, month, Calendar.DAY_OF_MONTH, day)));
    }

    /** Shows the names of the related files (CaseFile items) comma-joined. */
    public final void showFiles(List files) {
        BaseDynamicFormFragment.showFileNames(files, xgwj);
    }
}
