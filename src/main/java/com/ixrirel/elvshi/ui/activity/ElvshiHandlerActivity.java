/*
 * Routes an incoming data link to a screen: the link's host (matched case-insensitively) picks the
 * target and the last path segment carries its id. onCreate does the routing, first closing at
 * once when the intent has no data and sending the user to login when no user is loaded. Most
 * targets are started for a result, so this activity stays underneath them. onActivityResult then
 * rebuilds the task around the home screen. Three link kinds instead fetch a record over HTTP and
 * hand the response to ElvshiResultListener.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.callbacks.DialogClickHandler;
import compat.AppConstants;
import app.util.AppUtils;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.Notice;
import com.ixrirel.elvshi.pojo.Suggestion;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auditing.AuditingActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanDetailActivity_;
import com.ixrirel.elvshi.ui.activity.baohan.BaohanHomeActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationChatActivity_;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationTaskDetailActivity_;
import com.ixrirel.elvshi.ui.activity.notice.NoticeDetailActivity_;
import com.ixrirel.elvshi.ui.activity.other.WebActivity_;
import com.ixrirel.elvshi.ui.activity.suggestion.ReplySuggestionActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListActivity_;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageListActivity_;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 根据链接的 host 打开对应页面
 */
public class ElvshiHandlerActivity extends Activity {

    /**
     * Request code used for most targets, so that onActivityResult later picks home tab 0 for
     * them.
     */
    public static final int DEFAULT_RESULT = 0;

    public ProgressDialog loadingDialog;
    /**
     * Stays null until handleExpiredLogin shows a dialog, and is never cleared here, so it also
     * marks that the dialog has already been shown.
     */
    public androidx.appcompat.app.AlertDialog reloginDialog;

    /**
     * Builds and shows a non-cancelable relogin dialog at most once per activity: the null check
     * on reloginDialog stops repeated expiry reports from stacking dialogs, and the only way out
     * is the positive button wired to DialogClickHandler with code 1.
     */
    public static void handleExpiredLogin(ElvshiHandlerActivity context) {
        if (context.reloginDialog == null) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
            builder.setCancelable(false);
            builder.setPositiveButton(com.ixrirel.elvshi.R.string.relogin, new DialogClickHandler(context, 1));
            androidx.appcompat.app.AlertDialog dialog = builder.create();
            dialog.show();
            context.reloginDialog = dialog;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the Baohan, BaohanDetail and Web branches and maps to tab 2;
        // any other code, such as DEFAULT_RESULT 0, maps to tab 0.
        int tab = 0;
        if (requestCode == 1) {
            tab = 2;
        }

        Intent intent = new Intent(this, HomeActivity_.class);
        intent.putExtra("mDefaultTab", tab);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, including this
        // one, so home becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Object lock = AppConstants.LOCK;
        // A negative request code means no result is delivered back, so this acts like a plain
        // startActivity.
        startActivityForResult(intent, -1, null);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("ElvshiHandlerActivity onCreate---------------------------");
        Intent intent = getIntent();
        intent.getScheme();
        Uri uri = intent.getData();
        // A launch with no data URI has nothing to route, so the activity closes without showing
        // anything.
        if (uri == null) {
            this.finish();
            return;
        }
        // Without a loaded user no target is opened; the login screen is started instead and this
        // activity closes.
        if (AppGlobal.mUser == null) {
            startActivity(new Intent(this, LoginActivity_.class));
            this.finish();
            return;
        }
        // For a data URI with host GongGao and last segment 15, pushType is "GongGao" and
        // segmentId is "15"; segmentId is null when the URI has no path.
        String pushType = uri.getHost();
        String segmentId = uri.getLastPathSegment();

        // The six audit request kinds all open the same audit screen with the raw segment as
        // ObjID; only the matching "...Result" kinds below add readOnly.
        if ("ShouAn".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, AuditingActivity_.class);
            intent.putExtra("ObjID", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("JianMianPrice".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, AuditingActivity_.class);
            intent.putExtra("ObjID", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("JieAn".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, AuditingActivity_.class);
            intent.putExtra("ObjID", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("GuiDangPrice".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, AuditingActivity_.class);
            intent.putExtra("ObjID", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("TuiFei".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, AuditingActivity_.class);
            intent.putExtra("ObjID", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("GongZhang".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, AuditingActivity_.class);
            intent.putExtra("ObjID", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("Finance".equalsIgnoreCase(pushType)) {
            // This branch, CaseCourt and MyJobs navigate nowhere themselves: the request runs
            // asynchronously and its response goes to ElvshiResultListener with a different
            // integer per branch (2, 0 and 1), while this activity stays open.
            AppRequest appRequest = new AppRequest.Build("Finance/GetFinanceRecord")
                    .addParam("ObjID", segmentId)
                    .create();
            HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);
            builder.setData(appRequest)
                    .setListener(new ElvshiResultListener(this, 2))
                    .execute();

        } else if ("CaseCourt".equalsIgnoreCase(pushType)) {// 法院信息
            AppRequest appRequest = new AppRequest.Build("Court/GetCaseCourtDetail")
                    .addParam("ObjID", segmentId)
                    .create();
            HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);
            builder.setData(appRequest)
                    .setListener(new ElvshiResultListener(this, 0))
                    .execute();


        } else if ("CaseTimeEnd".equalsIgnoreCase(pushType)) {// 案件到期
            final Case item = new Case();
            item.ID = segmentId;
            // Case ids stay strings, so no parsing is needed; CaseDes below builds the same
            // request.
            AppUtils.startCaseDetailForResult(this, item);

        } else if ("ShouAnResult".equalsIgnoreCase(pushType)
                || "JianMianPriceResult".equalsIgnoreCase(pushType)
                || "JieAnResult".equalsIgnoreCase(pushType)
                || "GuiDangPriceResult".equalsIgnoreCase(pushType)
                || "TuiFeiResult".equalsIgnoreCase(pushType)
                || "GongZhangResult".equalsIgnoreCase(pushType)) { // 审核结果

            // Same screen and ObjID as the matching request kinds above, but marked read-only.
            intent = new Intent(this, AuditingActivity_.class);
            intent.putExtra("ObjID", segmentId);
            intent.putExtra("readOnly", true);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("GongGao".equalsIgnoreCase(pushType)) { // 公告信息
            intent = new Intent(this, NoticeDetailActivity_.class);
            final Notice notice = new Notice();
            // Unlike the Baohan and Home branches, this parse has no fallback, so a notice link
            // needs a numeric last segment; Suggestion, CustomDes, XtDetail and BaohanDetail have
            // the same requirement.
            notice.ID = Integer.parseInt(segmentId);
            intent.putExtra("noticeItem", notice);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("MyJobs".equalsIgnoreCase(pushType)) { // 我的工作事项
            AppRequest appRequest = new AppRequest.Build("Job/GetJobsDetail")
                    .addParam("ObjID", segmentId)
                    .create();
            HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);
            builder.setData(appRequest)
                    .setListener(new ElvshiResultListener(this, 1))
                    .execute();

        } else if ("Suggestion".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, ReplySuggestionActivity_.class);
            final Suggestion sugItem = new Suggestion();
            sugItem.ID = Integer.parseInt(segmentId);
            intent.putExtra("suggestionItem", sugItem);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("CustomDes".equalsIgnoreCase(pushType)) {
            final Custom customItem = new Custom();
            customItem.ID = Integer.parseInt(segmentId);
            AppUtils.startCustomInfoForResult(this, customItem, DEFAULT_RESULT);

        } else if ("CaseDes".equalsIgnoreCase(pushType)) {
            final Case item = new Case();
            item.ID = segmentId;
            AppUtils.startCaseDetailForResult(this, item);

        } else if ("JoinMessage".equalsIgnoreCase(pushType)) {// 收到消息
            intent = new Intent(this, CooperationChatActivity_.class);
            // Here the segment is passed on as a lawyer id rather than an object id.
            intent.putExtra("lawyerId", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("SqJoin".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, CooperationTaskDetailActivity_.class);
            intent.putExtra("itemId", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("Join".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, CooperationTaskDetailActivity_.class);
            intent.putExtra("itemId", segmentId);
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("XtHome".equalsIgnoreCase(pushType)) {// 消息
            intent = new Intent(this, XtMessageListActivity_.class);
            // XtHome and XtInvite open the same message list and differ only in the tab string
            // passed, "3" or "1", and both ignore the segment.
            intent.putExtra("tab", "3");
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("XtDetail".equalsIgnoreCase(pushType)) {// 详情
            intent = new Intent(this, XtProjectStageListActivity_.class);
            int id = Integer.parseInt(segmentId);
            intent.putExtra("itemId", id);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, DEFAULT_RESULT, null);

        } else if ("XtInvite".equalsIgnoreCase(pushType)) {// 被邀请
            intent = new Intent(this, XtMessageListActivity_.class);
            intent.putExtra("tab", "1");
            startActivityForResult(intent, DEFAULT_RESULT);

        } else if ("Baohan".equalsIgnoreCase(pushType)) {
            // A missing or non-numeric segment leaves tab at -1 instead of failing, so the tab
            // screen receives -1 as its default tab.
            int tab = -1;
            try {
                tab = Integer.parseInt(segmentId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            intent = new Intent(this, BaohanHomeActivity_.class);
            intent.putExtra("mDefaultTab", tab);
            Object lock = AppConstants.LOCK;
            // Request code 1 makes onActivityResult reopen home on tab 2 once this screen returns;
            // BaohanDetail and Web use the same code.
            startActivityForResult(intent, 1, null);

        } else if ("Home".equalsIgnoreCase(pushType)) {// 主页
            int tab = -1;
            try {
                tab = Integer.parseInt(segmentId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            intent = new Intent(this, HomeActivity_.class);
            intent.putExtra("mDefaultTab", tab);
            // Same task reset as in onActivityResult, but the tab comes from the link, for example
            // "Home" with segment 3 opens tab 3.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, -1, null);
            finish();

        } else if ("BaohanDetail".equalsIgnoreCase(pushType)) {
            intent = new Intent(this, BaohanDetailActivity_.class);
            intent.putExtra("ID", Integer.parseInt(segmentId));
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, 1, null);
        } else if ("Web".equalsIgnoreCase(pushType)) {// 跳转web页面
            try {
                // getLastPathSegment already returns a decoded segment, so decoding again means
                // the embedded address has to be encoded twice in the link for its own slashes to
                // stay within one segment.
                String url = URLDecoder.decode(segmentId, "utf-8");
                intent = new Intent(this, WebActivity_.class);
                intent.putExtra("url", url);
                Object lock = AppConstants.LOCK;
                startActivityForResult(intent, 1, null);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                this.finish();
            }
        } else {
            // Any unrecognised host falls back to home on tab 2, replacing the whole task.
            intent = new Intent(this, HomeActivity_.class);
            intent.putExtra("mDefaultTab", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, -1, null);
            finish();
        }
    }

}
