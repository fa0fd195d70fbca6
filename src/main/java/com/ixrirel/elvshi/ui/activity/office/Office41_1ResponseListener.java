/*
 * Handles the HTTP results of Office41_1Activity, with mode choosing which request an instance
 * answers: case-number parts (0), required column names (1), related files (2), case submission
 * (3), and two column-name lists, where mode 4 chains the mode 5 request. Each branch casts the
 * attachment to AppResponse and acts only when Status is 0, writing straight into the activity's
 * public views, validator and fields. onStart shows progress only for modes 3 and 4. Every mode
 * dismisses progress on exception, and all but a successful mode 4 dismiss it on completion.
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * Office41_1Activity的Http响应监听器
 */
public final class Office41_1ResponseListener extends AgnettyFutureListener
{
    /**
     * Selects the branch in every callback; 5 and any value outside 0 to 4 fall to the default
     * branches.
     */
    public final int mode;// mode代表不同的实现方式
    public final Office41_1Activity activity;
    
    public Office41_1ResponseListener(Office41_1Activity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void onComplete(AgnettyResult result)
    {
        switch (mode)
        {
            case 0:
                activity.dismissProgress();
                AppResponse appResponse0 = (AppResponse) result.getAttach();
                if (appResponse0.Status == 0)
                {
                    try
                    {
                        // Results holds a JSON object string. A missing CaseID or IdMode key
                        // throws JSONException, which is only printed, so the case-number fields
                        // keep their old text.
                        JSONObject jsonObject = new JSONObject(appResponse0.Results);
                        String caseID = jsonObject.getString("CaseID");
                        String idMode = jsonObject.getString("IdMode");
                        // Any IdMode other than "1" strips the background and click handler from
                        // anh_3, so it can no longer be tapped; with "1" its existing setup is
                        // kept.
                        if (!"1".equals(idMode))
                        {
                            activity.anh_3.setBackgroundResource(0);
                            activity.anh_3.setOnClickListener(null);
                        }

                        String[] split = caseID.split(",");
                        // Only a CaseID with exactly four comma-separated parts fills the fields:
                        // "A,B,C,D" sets the four parts in order, while "A,B,C" changes none.
                        // String.split drops trailing empty parts, so "A,B,C," also gives three
                        // parts.
                        if (split.length == 4)
                        {
                            activity.anh_1.setText(split[0]);
                            activity.caseNumberPart2.setText(split[1]);
                            activity.anh_3.setText(split[2]);
                            activity.caseNumberPart4.setText(split[3]);
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                activity.dismissProgress();
                AppResponse appResponse1 = (AppResponse) result.getAttach();
                if (appResponse1.Status == 0)
                {
                    // colnames lists the column keys that must be filled; each key missing here
                    // has its field's validation rules removed and gets an optional hint.
                    List<String> colnames = appResponse1.resultsToList(String.class);
                    // 不在列表中的栏位改为选填
                    if (!colnames.contains("Wtr"))
                    {
                        activity.validator.removeRules(activity.wtr);
                        activity.wtr.setHint("请填写委托人(选填)");
                    }
                    if (!colnames.contains("LxRen"))
                    {
                        activity.validator.removeRules(activity.dsr);
                        activity.dsr.setHint("请填写当事人(选填)");
                    }
                    if (!colnames.contains("Dfdsr"))
                    {
                        activity.validator.removeRules(activity.dfdsr);
                        activity.dfdsr.setHint("请填写对方当事人(选填)");
                    }
                    if (!colnames.contains("AnYuanRen"))
                    {
                        activity.validator.removeRules(activity.ayr);
                        activity.ayr.setHint("请填写案源人(选填)");
                    }
                    else
                    {
                        // A required AnYuanRen or CaseFileUp field lies in the extra section, so
                        // that section is expanded to keep the field visible.
                        activity.extraLayout.setVisibility(View.VISIBLE);
                        activity.extraToggle.setText("收起");
                    }
                    
                    if (!colnames.contains("CaseFileUp"))
                    {
                        activity.validator.removeRules(activity.xgwj);
                        activity.xgwj.setHint("请选择相关文件(选填)");
                    }
                    else
                    {
                        activity.extraLayout.setVisibility(View.VISIBLE);
                        activity.extraToggle.setText("收起");
                    }
                }
                break;
            case 2:
                activity.dismissProgress();
                AppResponse appResponse111 = (AppResponse) result.getAttach();
                if (appResponse111.Status == 0)
                {
                    List<CaseFile> files = appResponse111.resultsToList(CaseFile.class);
                    // The list is kept as the xgwj tag so later steps can read the current
                    // selection back from the view.
                    activity.xgwj.setTag(files);
                    activity.showFiles(files);
                }
                break;
            case 3:
                activity.dismissProgress();
                AppResponse appResponse = (AppResponse) result.getAttach();
                if (appResponse.Status == 0)// 案件添加成功
                {
                    String mid = appResponse.Results;
                    LogUtil.d("案件添加成功，ID：" + mid);
                    // The result is set and the activity finished first; the follow-up screen
                    // below is still launched from the finishing activity.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    
                    // Only a new case (editingCase null) from a non-guest user opens the price
                    // screen; the negative request code means no result comes back.
                    if (activity.editingCase == null)
                    {
                        if (!AppGlobal.mUser.isGuestUser())
                        {
                            Intent intent = new Intent(activity, Office_lawyerPrice_.class).putExtra("caseId", mid);
                            activity.startActivityForResult(intent, -1, null);
                        }
                    }
                    else
                    {
                        LogUtil.d("案件修改保存成功");
                    }
                }
                else
                {
                    // On failure the server's Message is shown and the activity stays open.
                    AppUtils.showToast(activity, appResponse.Message);
                }
                break;
            case 4:
                // On success progress is not dismissed here because the mode-5 request chained below
                // is still running. Mode 5 closes it when it completes or fails.
                AppResponse appResponse4 = (AppResponse) result.getAttach();
                if (appResponse4.Status == 0)
                {
                    List<GetWebColName> resultsToList = appResponse4.resultsToList(GetWebColName.class);
                    activity.webColNames = resultsToList.toArray(new GetWebColName[resultsToList.size()]);
                    
                    // The second request reads activity.caseCols.Fid, so caseCols must be set
                    // before the mode 4 request is issued.
                    AppRequest appRequest = new AppRequest.Build("Case/GetLawyerWebColList").addParam("Fid", "3").addParam("CaseCols", activity.caseCols.Fid).create();
                    new HttpJsonFuture.Builder(activity).setData(appRequest).setListener(new Office41_1ResponseListener(activity, 5)).execute();
                }
                else
                {
                    activity.dismissProgress();
                }
                break;
            // Handles mode 5, the request chained from mode 4, and closes the progress indicator
            // that mode 4 left open.
            default:
                activity.dismissProgress();
                AppResponse appResponse5 = (AppResponse) result.getAttach();
                if (appResponse5.Status == 0)
                {
                    List<GetWebColName> resultsToList = appResponse5.resultsToList(GetWebColName.class);
                    activity.lawyerWebColNames = (GetWebColName[]) resultsToList.toArray(new GetWebColName[resultsToList.size()]);
                }
                break;
        }
    }
    
    @Override
    public void onStart(AgnettyResult result)
    {
        switch (mode)
        {
            // Modes 3 and 4 open the indicator, and mode 5 relies on the one mode 4 left open; the
            // other modes defer to the base class.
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
    
    @Override
    public void onException(AgnettyResult result)
    {
        // Every branch closes the indicator, so a failure in any mode, including mode 5 after a
        // successful mode 4, hides it.
        switch (mode)
        {
            
            case 0:
                activity.dismissProgress();
                break;
            case 1:
                activity.dismissProgress();
                break;
            case 2:
                activity.dismissProgress();
                break;
            case 3:
                activity.dismissProgress();
                break;
            case 4:
                activity.dismissProgress();
                break;
            default:
                activity.dismissProgress();
                break;
        }
    }
}
