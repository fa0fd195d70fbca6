/*
 * Receives the results of Office41_2Activity's case requests, and action picks the handler: case
 * number, required field list, related files, save, web field list or lawyer web field list. Each
 * handler reads the AppResponse attached to the result, treats Status 0 as success, and writes
 * into the activity's views, validator or arrays. Action 4 chains a second request whose listener
 * uses action 5, the default branch, so the progress shown when action 4 starts stays up until
 * that second call ends. A network failure only dismisses progress.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.GetWebColName;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.validation.NotEmptyQuickRule;

import app.util.AppUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfficeFutureListener extends AgnettyFutureListener {

    /**
     * 0 获取案号，并按 IdMode 决定第三段能否点击
     * 1 获取需填写的字段列表，调整校验规则与提示
     * 2 获取案件相关文件
     * 3 保存案件
     * 4 获取字段列表，成功后再获取律师字段列表
     * 其它 获取律师字段列表
     */
    public final int action;
    public final Office41_2Activity activity;

    public OfficeFutureListener(Office41_2Activity activity, int type) {
        action = type;
        this.activity = activity;
    }

    @Override
    public void onException(AgnettyResult result) {
        activity.dismissProgress();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onComplete(AgnettyResult result) {
        switch (action) {
            case 0:
                // 处理获取案号请求
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                String caseID, type;

                if (response.Status == 0) {
                    try {
                        // Results holds a JSON object; if CaseID or IdMode is missing, the
                        // exception returns early and the case-number views stay as they were.
                        JSONObject jsonObject = new JSONObject(response.Results);
                        caseID = jsonObject.getString("CaseID");
                        type = jsonObject.getString("IdMode");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }

                    // Any IdMode other than 1 removes the third segment's background and click
                    // handler, which leaves it as plain text.
                    if (!"1".equals(type)) {
                        activity.anh_3.setBackgroundResource(0);
                        activity.anh_3.setOnClickListener(null);
                    }

                    // CaseID 由逗号分隔的四段组成
                    String[] Item = caseID.split(",");
                    // Only exactly four segments are shown. a,b,c,d fills anh_1, caseNoPart2,
                    // anh_3 and caseNoPart4 in that order, while a,b,c or a,b,c, (split drops the
                    // trailing empty part) leaves all four untouched.
                    if (Item.length == 4) {
                        activity.anh_1.setText(Item[0]);
                        activity.caseNoPart2.setText(Item[1]);
                        activity.anh_3.setText(Item[2]);
                        activity.caseNoPart4.setText(Item[3]);
                    }
                }
                break;
            case 1:
                // 处理获取需填写字段列表请求
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // CaseCols lists the column names the server requires; for most fields an
                    // absent name removes the rule and marks the hint as optional.
                    List<String> CaseCols = response.resultsToList(String.class);
                    if (!CaseCols.contains("Wtr")) {
                        activity.validator.removeRules(activity.wtr);
                        activity.wtr.setHint("请填写委托人(选填)");
                    }
                    if (!CaseCols.contains("LxRen")) {
                        activity.validator.removeRules(activity.dsr);
                        activity.dsr.setHint("请填写嫌疑人(选填)");
                    }
                    // Dfdsr works the other way round: being listed makes the field required, and
                    // being absent changes nothing.
                    if (CaseCols.contains("Dfdsr")) {
                        activity.validator.removeRules(activity.dfdsr);
                        activity.validator.put(activity.dfdsr, new NotEmptyQuickRule("对方当事人不能为空"));
                        activity.dfdsr.setHint("请填写对方当事人");
                    }
                    if (!CaseCols.contains("AnYuanRen")) {
                        activity.validator.removeRules(activity.ayr);
                        activity.ayr.setHint("请填写案源人(选填)");
                    } else {
                        // Requiring AnYuanRen or CaseFileUp expands moreLayout and sets the toggle
                        // to 收起; neither branch collapses it again.
                        activity.moreLayout.setVisibility(View.VISIBLE);
                        activity.moreToggle.setText("收起");
                    }
                    if (!CaseCols.contains("CaseFileUp")) {
                        activity.validator.removeRules(activity.xgwj);
                        activity.xgwj.setHint("请选择相关文件(选填)");
                    } else {
                        activity.moreLayout.setVisibility(View.VISIBLE);
                        activity.moreToggle.setText("收起");
                    }
                }

                break;
            case 2:
                // 处理获取案件相关文件请求
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<CaseFile> uploadFiles = response.resultsToList(CaseFile.class);
                    // The list is stored as xgwj's tag before it is shown, so the file list stays
                    // attached to that view.
                    activity.xgwj.setTag(uploadFiles);
                    activity.showCaseFiles(uploadFiles);
                }
                break;
            case 3:
                // 处理案件保存请求
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // On success Results is the saved case's ID rather than JSON.
                    caseID = response.Results;
                    LogUtil.d(("案件添加成功，ID：" + caseID));
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    // A null editCase marks a new case; only then, and only for users who are not
                    // guests, is the lawyer price page opened with the new caseId.
                    if (activity.editCase == null) {
                        // 新增案件且非游客用户时，打开律师收费页面
                        if (!AppGlobal.mUser.isGuestUser()) {
                            Intent intent = new Intent(activity, Office_lawyerPrice_.class);
                            intent.putExtra("caseId", caseID);
                            // A negative request code means no result is delivered back for this
                            // launch.
                            activity.startActivityForResult(intent, -1, null);
                        }
                    } else {
                        LogUtil.d("案件修改保存成功");
                    }
                } else {
                    // A failed save keeps the page open and shows the server's message.
                    AppUtils.showToast(activity, response.Message);
                }
                break;
            case 4:
                // 处理获取字段列表请求
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<GetWebColName> real =
                            response.resultsToList(GetWebColName.class);
                    activity.webColNames =
                            real.toArray(new GetWebColName[real.size()]);
                    // The second request passes the selected case type's Fid as CaseCols and is
                    // handled by action 5, which falls to the default branch.
                    AppRequest gwq = new AppRequest.Build("Case/GetLawyerWebColList")
                            .addParam("Fid", "3")
                            .addParam("CaseCols", activity.caseType.Fid)
                            .create();
                    new HttpJsonFuture.Builder(activity)
                            .setData(gwq).setListener(
                            new OfficeFutureListener(
                                    activity, 5)).execute();
                } else {
                    // Without the chained call nothing else would hide the progress shown at
                    // start, so it is dismissed here.
                    activity.dismissProgress();
                }
                break;
            default:
                // 处理获取律师字段列表请求
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<GetWebColName> real =
                            response.resultsToList(GetWebColName.class);
                    // The list is stored as an array; on failure the previous value is kept.
                    activity.lawyerWebColNames =
                            real.toArray(new GetWebColName[real.size()]);
                }
                break;
        }
    }

    @Override
    public void onStart(AgnettyResult result) {
        // Only save (3) and field-list loading (4) show progress here; the others defer to the
        // base class, yet their completion handlers still dismiss progress.
        switch (action) {
            case 3:
                activity.showProgress();
                break;
            case 4:
                activity.showProgress();
                break;
            default:
                super.onStart(result);
                break;
        }
    }
}
