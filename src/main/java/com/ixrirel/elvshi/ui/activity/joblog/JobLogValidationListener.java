/*
 * Runs after the add screen's form is validated. On success it builds a JobLog from the screen's
 * fields and posts it as a form to "Log/UpdateLog", adding the chosen file when there is one. The
 * response goes to CountdownListener with code 11, which also receives the built log. On failure,
 * each error is shown on its field when the field is a focusable EditText, and as a toast
 * otherwise.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.view.View;
import android.widget.EditText;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.JogLogCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import app.util.AppUtils;

import java.util.Iterator;
import java.util.List;

/**
 * 保存日志前的表单校验结果处理
 */
public final class JobLogValidationListener implements Validator.ValidationListener {
    public final JobLogAddActivity activity;


    public JobLogValidationListener(JobLogAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationSucceeded() {
        String hoursText = AaseActivity.getTextString(this.activity.zbsc_xs);
        String minutesText = AaseActivity.getTextString(this.activity.zbsc_fz);
        // Hours or minutes that cannot be parsed count as 0. For example "1" and "30" give a
        // LongTime of 90, and "2" and "" give 120.
        int minutes = 0;
        int hours = 0;
        try {
            hours = Integer.parseInt(hoursText);
        } catch (NumberFormatException ignored) {
        }
        try {
            minutes = Integer.parseInt(minutesText);
        } catch (NumberFormatException ignored) {
        }
        int longTime = hours * 60 + minutes;
        // These prices are parsed without a guard, so both fields must hold numbers by now.
        // Non-numeric text throws NumberFormatException out of this callback.
        double hourPrice = Double.parseDouble(AaseActivity.getTextString(this.activity.hourPriceText));
        double sumPrice = Double.parseDouble(AaseActivity.getTextString(this.activity.sumPriceText));
        LogUtil.d("+++++++++++doCommit+++");
        JobLog log = new JobLog();
        // With no case tag on xgaj, CaseId is sent as "".
        log.CaseId = this.activity.xgaj.getTag() == null ? "" : ((Case) this.activity.xgaj.getTag()).ID;
        log.CustName = AaseActivity.getTextString(this.activity.khmc);
        log.BegTime = AaseActivity.getTextString(this.activity.kssj);
        log.EndTime = AaseActivity.getTextString(this.activity.jssj);
        // The type (rznx), category (rznb) and open-state (gkzt) tags must already be set; a null
        // tag here throws.
        log.V1 = ((JogLogCols) this.activity.rznx.getTag()).ID;
        log.V2 = ((JogLogCols) this.activity.rznb.getTag()).ID;
        log.LongTime = longTime;
        log.HourPrice = hourPrice;
        log.SumPrice = sumPrice;
        log.Des = AaseActivity.getTextString(this.activity.gzms);
        log.OpenStat = ((YesNo) this.activity.gkzt.getTag()).id;
        // The log's ID is set only when the activity holds an existing jobLog.
        if (this.activity.jobLog != null) {
            log.ID = this.activity.jobLog.ID;
        }

        // The attachment field's tag holds the chosen FormUploadFile, or null when nothing is
        // attached.
        FormUploadFile file = (FormUploadFile) this.activity.attachmentText.getTag();

        AppRequest.Build build = new AppRequest.Build("Log/UpdateLog").addParam("CaseId", log.CaseId)
                .addParam("CustName", log.CustName)
                .addParam("BegTime", log.BegTime)
                .addParam("EndTime", log.EndTime)
                .addParam("V1", log.V1)
                .addParam("V2", log.V2);
        // Numbers are sent as text through string concatenation. A LongTime of 90 becomes "90" and
        // a HourPrice of 200.0 becomes "200.0".
        build.addParam("LongTime", log.LongTime + "")
                .addParam("HourPrice", log.HourPrice + "");
        build.addParam("SumPrice", log.SumPrice + "")
                .addParam("OpenStat", log.OpenStat + "")
                .addParam("Des", log.Des);
        // The ID parameter is added only for an existing jobLog. Without a jobLog the request
        // carries no ID.
        if (this.activity.jobLog != null) {
            build.addParam("ID", this.activity.jobLog.ID + "");
        }

        if (file != null) {
            build.addFile(file);
        }

        AppRequest request = build.create();
        (new HttpFormFuture.Builder(this.activity)).setData(request).setListener(new CountdownListener(11, this.activity, log)).execute();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Iterator iterator = errors.iterator();
        while (iterator.hasNext()) {
            ValidationError error = (ValidationError) iterator.next();
            final View view = error.getView();
            final String msg = error.getCollatedErrorMessage(activity.getBaseContext());
            // Each failing EditText takes focus in turn, so the last one in the list ends up
            // focused, while each one still shows its own error text.
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(msg);
            } else {
                AppUtils.showToast(this.activity, msg);
            }
        }
    }
}
