/*
 * Turns the validated add/edit form into a Job/UpdateJob request. On success it builds a Schedule
 * from the form views and their tags and sends its fields as parameters. The response goes to
 * CountdownListener with code 16 and the item. For a new schedule V1 and V2 come from the tags on
 * rcnx and gznb, while an edit reuses the existing schedule's values and also sends ObjID. On
 * failure each error is shown on its EditText or as a toast.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Iterator;
import java.util.List;

public final class ScheduleValidationListener implements Validator.ValidationListener {

    public final ScheduleAddActivity activity;

    public ScheduleValidationListener(ScheduleAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidationSucceeded() {
        // Each lawyer ID is appended to users with "," through BillHelper; with no tag on xtry,
        // users stays empty.
        Lawyer[] lawyers = ((Lawyer[]) activity.xtry.getTag());
        String users = "";
        if (lawyers != null) {
            for (Lawyer lawyer : lawyers) {
                users = BillHelper.appendIntAndString(BillHelper.newBuilder(users), lawyer.ID, ",");
            }
        }

        LogUtil.d("+++++++++++doCommit+++");
        Schedule item = new Schedule();
        item.Title = activity.rcmc.getText().toString();
        // A new schedule needs ScheduleCols tags on rcnx and gznb; a missing tag fails at .ID.
        if (activity.schedule == null) {
            item.V1 = ((ScheduleCols) activity.rcnx.getTag()).ID;
            item.V2 = ((ScheduleCols) activity.gznb.getTag()).ID;
        } else {
            item.V1 = activity.schedule.V1;
            item.V2 = activity.schedule.V2;
        }
        // No linked case sends an empty CaseId.
        item.CaseId = (activity.caseEdit.getTag() == null ? "" :
                ((Case) activity.caseEdit.getTag()).ID);
        item.BegTime = activity.kssj.getText().toString();
        item.EndTime = activity.jssj.getText().toString();
        // tqtx and gkzt must carry YesNo tags, set by ScheduleChoiceDialogListener modes 3 and 1.
        item.RemindDate = ((YesNo) activity.tqtx.getTag()).id;
        item.Des = activity.rcms.getText().toString();
        item.Address = activity.addressEdit.getText().toString();
        item.OpenStat = ((YesNo) activity.gkzt.getTag()).id;
        item.UsersList = users;
        // Only edits fill ID and the display texts, which go to CountdownListener with the item
        // rather than into the request.
        if (activity.schedule != null) {
            item.ID = activity.schedule.ID;
            item.V1Txt = activity.rcnx.getText().toString();
            item.V2Txt = activity.gznb.getText().toString();
            item.UserListTxt = activity.xtry.getText().toString();
        }

        AppRequest.Build builder = new AppRequest.Build("Job/UpdateJob")
                .addParam("Title", item.Title)
                .addParam("CaseId", item.CaseId)
                .addParam("BegTime", item.BegTime)
                .addParam("EndTime", item.EndTime)
                .addParam("V1", "" + item.V1)
                .addParam("V2", "" + item.V2);
        // RemindDate and OpenStat are added through BillHelper.addParamWithSuffix, which returns
        // the builder for the next step.
        AppRequest.Build remindBuilder = BillHelper.addParamWithSuffix(new StringBuilder(), item.RemindDate, "",
                builder, "RemindDate");
        AppRequest.Build requestBuilder = BillHelper.addParamWithSuffix(new StringBuilder(), item.OpenStat, "",
                remindBuilder, "OpenStat")
                .addParam("Des", item.Des)
                .addParam("Address", item.Address)
                .addParam("UsersList", item.UsersList);
        // Only edits send ObjID, carrying the existing schedule's ID.
        if (activity.schedule != null) {
            android.support.v4.media.SharedHelpers.x(new StringBuilder(), activity.schedule.ID, "", requestBuilder,
                    "ObjID");
        }

        AppRequest request = requestBuilder.create();
        HttpJsonFuture.Builder futureBuilder = new HttpJsonFuture.Builder(activity);
        // Code 16, the activity and the built item go to CountdownListener, which handles the
        // response.
        futureBuilder.setData(request).setListener(new CountdownListener(16, activity, item))
                .execute();
    }

    @Override
    public final void onValidationFailed(List<ValidationError> errors) {
        // Every error is shown, not just the first.
        Iterator<ValidationError> iterator = errors.iterator();
        while (iterator.hasNext()) {
            ValidationError error = iterator.next();
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());
            // Display error messages ;)
            if (view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(message);
            } else {
                AppUtils.showToast(activity, message);
            }
        }
    }
}
