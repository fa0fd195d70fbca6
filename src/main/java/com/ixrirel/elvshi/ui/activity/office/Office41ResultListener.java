/*
 * Handles the network results of Office41_3Activity, with action deciding what a response means.
 * Action 0 loads case files, 1 fills the four case-number fields, 2 applies the server's list of
 * required fields, and any other value is treated as the result of saving the case. Each response
 * arrives as an AppResponse attached to the result, where Status 0 means success. Every completion
 * and exception dismisses the progress display, while onStart shows it only for action 3, which
 * the default branch handles.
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

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

public final class Office41ResultListener extends AgnettyFutureListener {
    public final int action;
    public final Office41_3Activity activity;

    public Office41ResultListener(Office41_3Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (action) {
            case 0: {
                activity.dismissProgress();
                // The attachment must be an AppResponse; a non-zero Status is ignored without any
                // message in this branch.
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // The parsed list is kept as xgwj's tag as well as being shown.
                    List list = response.resultsToList(CaseFile.class);
                    activity.xgwj.setTag(list);
                    activity.showCaseFiles(list);
                }
                break;
            }
            case 1: {
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    String caseNo;
                    String idMode;
                    try {
                        // Results must be a JSON object with CaseID and IdMode; a parse error or a
                        // missing key is logged and the fields stay unchanged.
                        JSONObject object = new JSONObject(response.Results);
                        caseNo = object.getString("CaseID");
                        idMode = object.getString("IdMode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                    // Any IdMode other than "1" strips anh_3's background and click handler, so
                    // tapping it no longer does anything.
                    if (!"1".equals(idMode)) {
                        activity.anh_3.setBackgroundResource(0);
                        activity.anh_3.setOnClickListener(null);
                    }
                    // The case number comes as four comma-separated parts
                    String[] parts = caseNo.split(",");
                    // For example "A,B,C,D" puts A, B, C and D into anh_1 to anh_4; any other
                    // number of parts leaves all four fields as they were.
                    if (parts.length == 4) {
                        activity.anh_1.setText(parts[0]);
                        activity.anh_2.setText(parts[1]);
                        activity.anh_3.setText(parts[2]);
                        activity.anh_4.setText(parts[3]);
                    }
                }
                break;
            }
            case 2: {
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // Fields not listed as required become optional
                    List list = response.resultsToList(String.class);
                    // Removing a view's validator rules stops it from being required, and the new
                    // hint marks it as optional.
                    if (!list.contains("Wtr")) {
                        activity.validator.removeRules(activity.wtr);
                        activity.wtr.setHint("请填写委托人(选填)");
                    }
                    if (!list.contains("LxRen")) {
                        activity.validator.removeRules(activity.dsr);
                        activity.dsr.setHint("请填写当事人(选填)");
                    }
                    if (!list.contains("AnYuanRen")) {
                        activity.validator.removeRules(activity.ayr);
                        activity.ayr.setHint("请填写案源人(选填)");
                    } else {
                        // A required field in the extra section forces that
                        // section open, with the button label matching.
                        activity.moreLayout.setVisibility(View.VISIBLE);
                        activity.moreButton.setText("收起");
                    }
                    if (!list.contains("CaseFileUp")) {
                        activity.validator.removeRules(activity.xgwj);
                        activity.xgwj.setHint("请选择相关文件(选填)");
                    } else {
                        activity.moreLayout.setVisibility(View.VISIBLE);
                        activity.moreButton.setText("收起");
                    }
                }
                break;
            }
            default: {
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // On success Results is the case id, which is passed on to the price screen.
                    String caseId = response.Results;
                    LogUtil.d("案件添加成功，ID：" + caseId);
                    // The activity finishes first and still starts the price
                    // screen, but only for a new case and a non-guest user.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    if (activity.editCase == null) {
                        if (!AppGlobal.mUser.isGuestUser()) {
                            Intent intent = new Intent(activity, Office_lawyerPrice_.class);
                            intent.putExtra("caseId", caseId);
                            // A negative request code makes startActivityForResult act like
                            // startActivity, so no result comes back to this activity.
                            activity.startActivityForResult(intent, -1, null);
                        }
                    } else {
                        LogUtil.d("案件修改保存成功");
                    }
                } else {
                    // On failure the server's Message is shown.
                    AppUtils.showToast(activity, response.Message);
                }
                break;
            }
        }
    }

    @Override
    public void onStart(AgnettyResult result) {
        switch (action) {
            // Only action 3 shows progress here; other actions defer to the base class, yet every
            // action dismisses progress when it ends.
            case 3:
                activity.showProgress();
                break;
            default:
                super.onStart(result);
                break;
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        // Every action only dismisses the progress display; nothing is shown to the user on
        // failure.
        switch (action) {
            case 0:
                activity.dismissProgress();
                break;
            case 1:
                activity.dismissProgress();
                break;
            case 2:
                activity.dismissProgress();
                break;
            default:
                activity.dismissProgress();
                break;
        }
    }
}
