/*
 * Handles the replies to the service-template form's requests, with the mode given at construction
 * choosing how. Results are written straight onto the activity. The stored files go onto xgwj, the
 * required-column list goes into the validator and the field hints, and a successful save goes
 * into the activity's result and the next screen. Only mode 2 shows progress when it starts, but
 * onComplete and onException dismiss progress in every mode.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.http.AppResponse;

import java.util.List;

import app.util.AppUtils;

/**
 * Replies for the service-template form (Office41_5Activity): 0 the stored files, 1 the columns
 * the firm requires, any other mode the save.
 */
public final class RequestListener2 extends AgnettyFutureListener {

    public final Office41_5Activity activity;
    public final int mode;

    public RequestListener2(Office41_5Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onStart(AgnettyResult result) {
        if (mode == 2) {
            activity.showProgress();
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        // No message is shown on failure, and the form stays as it was.
        activity.dismissProgress();
    }

    @Override
    public void onComplete(AgnettyResult result) {
        activity.dismissProgress();
        // In modes 0 and 1 a nonzero Status is ignored, and the form keeps its current layout.
        AppResponse response = (AppResponse) result.getAttach();
        switch (mode) {
            case 0:
                if (response.Status == 0) {
                    List<CaseFile> files = response.resultsToList(CaseFile.class);
                    // Tag and text are set from the same list, so what xgwj shows matches what it
                    // holds.
                    activity.xgwj.setTag(files);
                    activity.showFiles(files);
                }
                break;
            case 1:
                if (response.Status == 0) {
                    // Columns missing from the list become optional.
                    List<String> columns = response.resultsToList(String.class);
                    if (!columns.contains("Wtr")) {
                        activity.validator.removeRules(activity.wtr);
                        activity.wtr.setHint("请填写委托人(选填)");
                    }
                    if (!columns.contains("AnYuanRen")) {
                        activity.validator.removeRules(activity.ayr);
                        activity.ayr.setHint("请填写案源人(选填)");
                    } else {
                        // When AnYuanRen or CaseFileUp is required, the extra section is opened
                        // and its button relabelled 收起, so those fields are in view. A required
                        // Wtr alone does not open it.
                        activity.moreLayout.setVisibility(View.VISIBLE);
                        activity.moreBtn.setText("收起");
                    }
                    if (!columns.contains("CaseFileUp")) {
                        activity.validator.removeRules(activity.xgwj);
                        activity.xgwj.setHint("请选择相关文件(选填)");
                    } else {
                        activity.moreLayout.setVisibility(View.VISIBLE);
                        activity.moreBtn.setText("收起");
                    }
                }
                break;
            default:
                if (response.Status == 0) {
                    // On success, Results carries the new case's id as text.
                    String caseId = response.Results;
                    LogUtil.d("案件添加成功，ID：" + caseId);
                    // The result is set before finish so the caller sees RESULT_OK. The
                    // startActivity call below still works after finish, because finish does not
                    // destroy the activity at once.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    // Only a new case (caseItem null) saved by a non-guest user goes on to the
                    // performance-split screen, with the new id as caseId. An edit just closes the
                    // form.
                    if (activity.caseItem == null) {
                        if (!AppGlobal.mUser.isGuestUser()) {
                            activity.startActivity(new Intent(activity, Office_lawyerPrice_.class).putExtra("caseId", caseId));
                        }
                    } else {
                        LogUtil.d("案件修改保存成功");
                    }
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                break;
        }
    }
}
