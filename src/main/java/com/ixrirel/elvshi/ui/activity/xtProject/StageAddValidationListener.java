/*
 * Reacts to the outcome of form validation on the stage add screen. On failure, each error is
 * shown on its own field or as a toast. On success, the entered stage title is sent in an
 * XtProject/UpdateStage request, with the project and stage ids added when the activity holds
 * them. The reply goes to an ActivityResultListener bound to the activity.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.widget.EditText;

import app.util.AppUtils;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.cooperation.view.TitleEditText;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

public final class StageAddValidationListener implements Validator.ValidationListener {

    public final XtProjectStageAddActivity activity;

    public StageAddValidationListener(XtProjectStageAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValidationFailed(List<ValidationError> list) {
        // Errors are handled in list order, so when several fields fail, the last focusable one
        // ends up holding focus.
        for (ValidationError next : list) {
            View view = next.getView();
            String collatedErrorMessage = next.getCollatedErrorMessage(this.activity);
            // A plain EditText must itself be focusable, while a TitleEditText only needs a
            // focusable child, as checked by hasFocusable. Any other view, or one that cannot take
            // focus, gets its message as a toast instead.
            if ((view instanceof EditText) && view.isFocusable()) {
                view.requestFocus();
                ((EditText) view).setError(collatedErrorMessage);
            } else if ((view instanceof TitleEditText) && view.hasFocusable()) {
                view.requestFocus();
                ((TitleEditText) view).setError(collatedErrorMessage);
            } else {
                XtProjectStageAddActivity stageActivity = this.activity;
                AppUtils.showToast(stageActivity, collatedErrorMessage);
            }
        }
    }

    @Override
    public final void onValidationSucceeded() {
        XtProjectStageAddActivity activity2 = this.activity;
        AppRequest.Build addParam = BillHelper.addTextParam(activity2.stageName, new AppRequest.Build("XtProject/UpdateStage"), "Title");
        if (activity2.project != null) {
            android.support.v4.media.SharedHelpers.x(new StringBuilder(), activity2.project.ID, "", addParam, "ProjectID");
        }
        if (activity2.stage != null) {
            // For an existing stage, the stage's own ProjectID is sent alongside its id as ObjID.
            addParam.addParam("ProjectID", "" + activity2.stage.ProjectID);
            android.support.v4.media.SharedHelpers.x(new StringBuilder(), activity2.stage.ID, "", addParam, "ObjID");
        }
        AppRequest create = addParam.create();
        new HttpJsonFuture.Builder(activity2).setData(create).setListener(new ActivityResultListener(activity2, 19)).execute();
    }

}
