/*
 * Creates a project stage, or renames an existing one, from a single name field that Saripaar
 * validates. The subclass builds the validator and prefills the field. After the save request, the
 * callbacks below return the stage to the caller. A null stage means a new stage is created.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import app.util.AppUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

public class XtProjectStageAddActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public TextView titleView;
    public View backButton;

    @NotEmpty(message = "不能为空") @Order(0)
    EditText stageName;

    public XtProject project;
    /**
     * Null when creating; set from the "stageItem" extra when renaming.
     */
    public XtProjectStage stage;

    public Validator validator;

    // Results of XtProject/UpdateStage (StageAddValidationListener): on success the stage (the
    // passed one renamed, or a new one with the ID from Results) goes back as "stageItem" with
    // RESULT_OK.
    public final void onStageSaveStart() {
        showProgress();
    }

    public final void onStageSaveException(AgnettyResult result) {
        dismissProgress();
        AppUtils.showToastRes(this, R.string.submit_fail);
    }

    public final void onStageSaveComplete(AgnettyResult result) {
        dismissProgress();
        AppResponse response = (AppResponse) result.getAttach();
        if (response.Status != 0) {
            AppUtils.showToast(this, response.Message);
            return;
        }
        // For a rename, the passed stage object itself is updated. For a new stage, Results must
        // hold the new ID as a decimal integer, or parseInt throws NumberFormatException; for
        // example, "42" gives ID 42 under the current project's ID.
        XtProjectStage saved = stage;
        if (saved == null) {
            saved = new XtProjectStage();
            saved.ID = Integer.parseInt(response.Results);
            saved.ProjectID = project.ID;
        }
        // The title is taken from the field as it is now, not from the server response.
        saved.Title = stageName.getText().toString();
        Intent data = new Intent();
        data.putExtra("stageItem", saved);
        setResult(RESULT_OK, data);
        finish();
    }
}
