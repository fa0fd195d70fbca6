package com.ixrirel.elvshi.ui.activity.joblog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.JogLogCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.validation.NotEmptyQuickRule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Form for creating or editing a work log (创建工作日志). The generated subclass binds the views,
 * reads the "joblogItem" and "CaseId" extras and fills the form; this class holds the state and
 * the form logic the listeners call.
 */
public class JobLogAddActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    /** The log being edited, or null for a new one. */
    public JobLog jobLog;
    /** A case preselected by the caller through the "CaseId" extra. */
    public String caseId;

    public View backView;
    public TextView titleView;

    @NotEmpty(message = "日志类型不能为空")
    public EditText rznx;
    @NotEmpty(message = "日志类别不能为空")
    public EditText rznb;
    public EditText xgaj;
    public EditText khmc;
    @NotEmpty(message = "开始时间不能为空")
    public EditText kssj;
    @NotEmpty(message = "结束时间不能为空")
    public EditText jssj;
    public EditText zbsc_xs;
    public EditText zbsc_fz;
    @NotEmpty(message = "每小时费用不能为空")
    public EditText hourPriceText;
    @NotEmpty(message = "总费用不能为空")
    public EditText sumPriceText;
    @NotEmpty(message = "工作描述不能为空")
    public EditText gzms;
    @NotEmpty(message = "公开状态不能为空")
    public EditText gkzt;
    public EditText attachmentText;
    public EditText caseNoText;
    public EditText clientText;
    public EditText partyText;
    public EditText lawyerText;

    /** Log types from Log/GetLogCol; each type's Children are its categories. */
    public JogLogCols[] logTypes;
    /** Categories of the selected type. */
    public JogLogCols[] logCategories;

    /** Each id is the stored OpenStat value; index 0 is the default for a new log. */
    public final YesNo[] openStatOptions = new YesNo[]{new YesNo(0, "不公开"), new YesNo(1, "公开")};

    public Validator validator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaced with the type's rules once the log types have loaded.
        validator = newValidator();
    }

    private Validator newValidator() {
        Validator v = new Validator(this);
        v.setValidationListener(new JobLogValidationListener(this));
        return v;
    }

    /** Loads the related case (Case/GetCaseListDetail); JobLogLoadListener 1 fills the case rows. */
    public final void loadCaseDetail(String id) {
        AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", id).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new JobLogLoadListener(this, 1)).execute();
    }

    /**
     * Shows the chosen log type, offers its children as categories (the first one preselected),
     * and shows the case and customer rows as the type asks: "0" hides a row, "1" makes it
     * required.
     */
    public final void selectLogType(JogLogCols type) {
        rznx.setText(type.toString());
        rznx.setTag(type);
        logCategories = type.Children;
        if (logCategories != null && logCategories.length > 0) {
            rznb.setText(logCategories[0].toString());
            rznb.setTag(logCategories[0]);
        } else {
            rznb.setText("");
            rznb.setTag(null);
        }
        int caseVisibility = "0".equals(type.SelectCase) ? View.GONE : View.VISIBLE;
        for (View field : new View[]{xgaj, caseNoText, clientText, partyText, lawyerText}) {
            ((View) field.getParent().getParent()).setVisibility(caseVisibility);
        }
        ((View) khmc.getParent().getParent()).setVisibility("0".equals(type.SelectCust) ? View.GONE : View.VISIBLE);

        // A fresh validator for each type, so a rule of an earlier type does not carry over.
        validator = newValidator();
        validator.put(zbsc_xs, new JobLogTimeRule(this, 0));
        if ("1".equals(type.SelectCase)) {
            validator.put(xgaj, new NotEmptyQuickRule("相关案件不能为空"));
        }
        if ("1".equals(type.SelectCust)) {
            validator.put(khmc, new NotEmptyQuickRule("客户名称不能为空"));
        }
    }

    /** Total fee = hourly price × (hours + minutes / 60); an empty hours or minutes field counts as 0. */
    public final void recalculate() {
        String hours = AaseActivity.getTextString(zbsc_xs);
        String minutes = AaseActivity.getTextString(zbsc_fz);
        int longTime = (TextUtils.isEmpty(hours) ? 0 : Integer.parseInt(hours)) * 60
                + (TextUtils.isEmpty(minutes) ? 0 : Integer.parseInt(minutes));
        double hourPrice = Double.parseDouble(AaseActivity.getTextString(hourPriceText));
        sumPriceText.setText(new DecimalFormat("0.##").format(hourPrice * longTime / 60));
    }

    /**
     * After a start or end time was picked: when both times are set and the end is not before the
     * start, the span fills the hours and minutes fields (the text watchers then recalculate the
     * total).
     */
    public final void refreshView() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            Date begin = format.parse(AaseActivity.getTextString(kssj));
            Date end = format.parse(AaseActivity.getTextString(jssj));
            long minutes = (end.getTime() - begin.getTime()) / 60000L;
            if (minutes >= 0) {
                zbsc_xs.setText(String.valueOf(minutes / 60));
                zbsc_fz.setText(String.valueOf(minutes % 60));
            }
        } catch (ParseException ignored) {
        }
    }
}
