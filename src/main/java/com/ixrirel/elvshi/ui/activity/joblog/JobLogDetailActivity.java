/*
 * Holds the detail screen's fields for one JobLog, and fillForm writes the log into them. fillForm
 * sets the type, time, duration, price, description and attachment name fields. It hides the case
 * row when CaseId is empty, or otherwise requests "Case/GetCaseListDetail" with
 * JobLogDetailLoadListener. It hides the customer row when CustName is empty and maps OpenStat to
 * a label through openStatOptions.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.JobLog;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import files.FileUtils;

public class JobLogDetailActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    /**
     * Must be set before fillForm runs, since fillForm dereferences it at once.
     */
    public JobLog jobLog;

    public View backView;

    public TextView titleView;
    public ImageView rightIconView;
    public TextView rightTextView;

    public EditText colsName2Text;
    public EditText colsNameText;
    public EditText begTimeText;
    public EditText endTimeText;
    public EditText durationText;
    public EditText custNameText;
    public EditText hoursText;
    public EditText minutesText;
    public EditText hourPriceText;
    public EditText sumPriceText;
    public EditText openStatText;
    public EditText filePathText;
    public EditText desText;

    public EditText reserveText1;
    public EditText reserveText2;
    public EditText reserveText3;
    public EditText reserveText4;

    /**
     * Two open-status options with ids 0 and 1, matched against JobLog.OpenStat.
     */
    public final YesNo[] openStatOptions = new YesNo[]{new YesNo(0, "不公开"), new YesNo(1, "公开")};

    public final void fillForm() {
        // LongTime is split as minutes. For example, 90 gives hoursText "1" and minutesText "30".
        int min = jobLog.LongTime;
        int hour = (min / 60);
        int minutes = (min % 60);

        // The case field shows a placeholder while the case detail request, if any, is pending.
        durationText.setText("-------");
        colsNameText.setText(jobLog.ColsName);
        colsName2Text.setText(jobLog.ColsName2);
        begTimeText.setText(jobLog.BegTime);
        endTimeText.setText(jobLog.EndTime);
        hoursText.setText(hour + "");
        minutesText.setText(minutes + "");
        hourPriceText.setText(jobLog.HourPrice + "");
        sumPriceText.setText(jobLog.SumPrice + "");
        desText.setText(jobLog.Des);
        filePathText.setText(FileUtils.getFileName(jobLog.FilePath));

        // The grandparent of each field is taken as its row. This assumes each field sits exactly
        // two levels inside its row view.
        final View caseRow = (View) durationText.getParent().getParent();
        final View custRow = (View) custNameText.getParent().getParent();

        // TextUtils.isEmpty treats null and "" alike, so either hides the case row and sends no
        // request.
        if (TextUtils.isEmpty(jobLog.CaseId)) {
            caseRow.setVisibility(View.GONE);
        }else {
            AppRequest request = new AppRequest.Build("Case/GetCaseListDetail")
                    .addParam("CaseId", jobLog.CaseId)
                    .create();

            HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this)
                    .setData(request)
                    .setListener(new JobLogDetailLoadListener(this, 0));

            builder.execute();
        }

        // An empty customer name hides the row instead of showing a blank field.
        if (TextUtils.isEmpty(jobLog.CustName)) {
            custRow.setVisibility(View.GONE);
        }else {
            custNameText.setText(jobLog.CustName);
        }

        // If no option's id matches OpenStat, openStatText keeps its previous text.
        for (YesNo type : openStatOptions) {
            if (type.id == jobLog.OpenStat) {
                openStatText.setText(type.toString());
                break;
            }
        }
    }

}
