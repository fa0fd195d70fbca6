/*
 * Acts on the outcome of form validation for the cooperation publish screen. On failure, each
 * error is shown inline on a focusable field or as a toast otherwise. On success, it reads the
 * entered text and the objects that pickers and dialogs stored as view tags, and builds a
 * Join/AddPro form request. It attaches a file when one was chosen and sends the request, with
 * CooperationPublishFutureListener type 1 handling the response.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.view.View;
import android.widget.EditText;

import com.android.agnetty.future.upload.form.FormUploadFile;
import com.ixrirel.elvshi.future.HttpFormFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.JdDwCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import app.util.AppUtils;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class CooperationPublishValidationListener implements Validator.ValidationListener {
    public final CooperationPublishActivity activity;
    public CooperationPublishValidationListener(CooperationPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for(ValidationError error: errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(activity.getBaseContext());
            // Every error is handled in turn, so with several errors focus ends on the last
            // focusable field, while each earlier field keeps its error text.
            if(view instanceof EditText && view.isFocusable()) {
                view.requestFocus();
                ((EditText)view).setError(message);
            }
            else if(view instanceof TitleEditText && view.hasFocusable()) {
                view.requestFocus();
                ((TitleEditText)view).setError(message);
            }
            else {
                AppUtils.showToast(activity, message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        DiQu[] diqu = (DiQu[]) activity.addressView.getTag();
        // With no picked region, all three ids are sent as 0; a tagged array needs at least three
        // entries.
        int p1 = diqu == null ? 0 : diqu[0].id;
        int p2 = diqu == null ? 0 : diqu[1].id;
        int p3 = diqu == null ? 0 : diqu[2].id;
        // Missing tags become "" for CaseId and 0 for the numeric ids, so unset optional choices
        // still send every parameter.
        String caseId = activity.caseEdit.getTag() == null ? "" : ((Case)activity.caseEdit.getTag()).ID;
        int collectiveId = activity.deptEdit.getTag() == null ? 0 : ((JdDwCols)activity.deptEdit.getTag()).ID;
        int bureauId = activity.areaEdit.getTag() == null ? 0 : ((JdDwCols)activity.areaEdit.getTag()).ID;
        int strCheckType = activity.priceType.getTag() == null ? 0 : ((YesNo)activity.priceType.getTag()).id;

        AppRequest.Build builder = new AppRequest.Build("Join/AddPro")
                .addParam("Title", activity.title.getValue().toString())
                .addParam("Province", p1 + "")
                .addParam("Capital", p2 + "")
                .addParam("City", p3 + "");

        // Each result is reassigned, so later parameters go onto whatever builder the helper
        // returns.
        builder = BillHelper.addTextParam(activity.endTime, builder, "OverTime");
        builder = BillHelper.addTextParam(activity.joinBeginTimeEdit, builder, "BegTime");

        // Unlike the other tags, colsTitle's tag is cast without a null check, so a work type must
        // be chosen or loaded by doComplete1 before this runs.
        builder = builder.addParam("Cols", ((YesNo)activity.colsTitle.getTag()).id + "")
                .addParam("CaseId", caseId)
                .addParam("SsDw", collectiveId + "")
                .addParam("SsJd", bureauId + "")
                .addParam("AyMake", activity.causeEdit.getValue().toString())
                .addParam("Dlf", activity.feeEdit.getValue().toString())
                .addParam("SsBd", activity.courtEdit.getValue().toString())
                .addParam("PriceType", strCheckType + "")
                .addParam("Price", activity.price.getValue().toString())
                .addParam("BiLi", activity.bili.getValue().toString())
                .addParam("CjPrice", activity.fixPrice.getValue().toString());

        builder = BillHelper.addTextParam(activity.contentEdit, builder, "Remark");
        builder = BillHelper.addTextParam(activity.makeEdit, builder, "Mark");

        // A non-null editTask means the form was loaded for editing, so its ID goes in Pid; a new
        // task sends an empty Pid.
        if(activity.editTask != null) {
            builder.addParam("Pid", activity.editTask.ID + "");
        }
        else {
            builder.addParam("Pid", "");
        }
        // The tag is null when no attachment was chosen; a file part is added only when it is set.
        FormUploadFile file = (FormUploadFile) activity.fileEdit.getTag();
        if(file != null) {
            builder.addFile(file);
        }

        AppRequest data = builder.create();
        // Listener type 1 routes the response to the submit handlers, which finish the screen when
        // Status is 0.
        new HttpFormFuture.Builder(activity)
                .setData(data)
                .setListener(new CooperationPublishFutureListener(activity, 1))
                .execute();
    }
}
