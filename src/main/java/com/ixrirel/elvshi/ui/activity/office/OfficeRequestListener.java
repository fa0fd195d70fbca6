/*
 * Applies the replies of four server requests to Office41_4Activity, with requestType choosing the
 * request. Mode 0 makes fields optional when their column is missing from the server's list. Mode
 * 1 shows the case's related files. Mode 2 fills the four parts of a case number. Any other mode
 * handles a save and closes the screen. onException only hides the progress indicator. onStart
 * shows progress only for type 3 and defers to the base listener for the rest.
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
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import java.util.List;

import app.util.AppUtils;
import org.json.JSONException;
import org.json.JSONObject;
import compat.AppConstants;

public final class OfficeRequestListener extends AgnettyFutureListener {
    public final int requestType;
    public final Office41_4Activity activity;

    public OfficeRequestListener(Office41_4Activity activity, int requestType) {
        super();
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        int type = this.requestType;
        Office41_4Activity target = this.activity;
        switch(type) {
        case 0:
            target.dismissProgress();
            AppResponse columnsResponse = (AppResponse)result.getAttach();
            // Status 0 means success. On any other status the validator rules and hints stay as
            // they were.
            if (columnsResponse.Status == 0) {
                List columns = columnsResponse.resultsToList(String.class);
                // A column missing from the list makes its field optional: its rules are removed
                // and its hint is changed. When AnYuanRen or CaseFileUp is present, moreLayout is
                // expanded and the toggle text is changed, so those fields are shown.
                if (!columns.contains("Wtr")) {
                    target.validator.removeRules(target.wtr);
                    target.wtr.setHint("请填写委托人(选填)");
                }
                if (!columns.contains("LxRen")) {
                    target.validator.removeRules(target.dsr);
                    target.dsr.setHint("请填写当事人(选填)");
                }
                if (!columns.contains("Dfdsr")) {
                    target.validator.removeRules(target.dfdsr);
                    target.dfdsr.setHint("请填写对方当事人(选填)");
                }
                if (!columns.contains("AnYuanRen")) {
                    target.validator.removeRules(target.ayr);
                    target.ayr.setHint("请填写案源人(选填)");
                } else {
                    target.moreLayout.setVisibility(View.VISIBLE);
                    target.moreToggle.setText("收起");
                }
                if (!columns.contains("CaseFileUp")) {
                    target.validator.removeRules(target.xgwj);
                    target.xgwj.setHint("请选择相关文件(选填)");
                } else {
                    target.moreLayout.setVisibility(View.VISIBLE);
                    target.moreToggle.setText("收起");
                }
            }
            break;
        case 1:
            target.dismissProgress();
            AppResponse filesResponse = (AppResponse)result.getAttach();
            if (filesResponse.Status == 0) {
                List files = filesResponse.resultsToList(CaseFile.class);
                // The list is kept as xgwj's tag so it can be read back later, and
                // showRelatedFiles renders it.
                target.xgwj.setTag(files);
                target.showRelatedFiles(files);
            }
            break;
        case 2:
           target.dismissProgress();
            AppResponse caseIdResponse = (AppResponse)result.getAttach();
            if (caseIdResponse.Status == 0) {
                try {
                    // Results must be a JSON string holding CaseID and IdMode. A missing key
                    // throws JSONException, which is only printed, and the views stay unchanged.
                    JSONObject json = new JSONObject(caseIdResponse.Results);
                    String caseId = json.getString("CaseID");
                    String idMode = json.getString("IdMode");
                    // With any IdMode other than "1", anh_3 loses its background and click
                    // listener, so it can no longer be tapped.
                    if (!"1".equals(idMode)) {
                        target.anh_3.setBackgroundResource(0);
                        target.anh_3.setOnClickListener(null);
                    }

                    // CaseID must split into exactly four comma-separated parts. For example,
                    // "A,B,C,D" fills anh_1, caseNumberPart2, anh_3 and caseNumberPart4 in that
                    // order. Any other count changes nothing.
                    String[] parts = caseId.split(",");
                    if (parts.length == 4) {
                        target.anh_1.setText(parts[0]);
                        target.caseNumberPart2.setText(parts[1]);
                        target.anh_3.setText(parts[2]);
                        target.caseNumberPart4.setText(parts[3]);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
        default:
            target.dismissProgress();
            AppResponse saveResponse = (AppResponse)result.getAttach();
            // On a failed save the server message is shown as a toast and the screen stays open.
            if (saveResponse.Status != 0) {
                AppUtils.showToast(target, saveResponse.Message);
            } else {
                String savedId = saveResponse.Results;
                StringBuilder builder = new StringBuilder();
                builder.append("案件添加成功，ID：");
                builder.append(savedId);
                LogUtil.d(builder.toString());
                // The result is set before finish so the caller receives RESULT_OK. The next
                // screen is still started from this finishing activity.
                target.setResult(Activity.RESULT_OK);
               target.finish();
                // Only a new case, where editCase is null, saved by a non-guest user opens
                // Office_lawyerPrice_ with the returned id. A saved edit is only logged.
                if (target.editCase == null) {
                    if (!AppGlobal.mUser.isGuestUser()) {
                        int mode = Office_lawyerPrice_.DEFAULT_MODE;
                        Intent intent = new Intent(target, Office_lawyerPrice_.class);
                        intent.putExtra("caseId", savedId);
                        Object lock = AppConstants.LOCK;
                        // A negative request code means no result is ever delivered back for this
                        // launch.
                        target.startActivityForResult(intent, -1, null);
                    }
                } else {
                    LogUtil.d("案件修改保存成功");
                }
            }
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
       int type = requestType;
        AaseActivity target = activity;
        // Every type reacts to an error in the same way: the progress indicator is hidden and the
        // user sees no message.
        switch(type) {
        case 0:
           target.dismissProgress();
           break;
        case 1:
           target.dismissProgress();
           break;
        case 2:
           target.dismissProgress();
           break;
        default:
           target.dismissProgress();
        }
    }

    @Override
    public final void onStart(AgnettyResult result) {
        int type = requestType;
        Office41_4Activity target = activity;
        switch(type) {
        // Only type 3, which onComplete handles in its default branch, shows progress here. The
        // other types use the base listener's onStart.
        case 3:
            target.showProgress();
            break;
        default:
           super.onStart(result);
        }

    }
}
