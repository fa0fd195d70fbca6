/*
 * Acts as one dialog click listener whose response is picked by an integer action code fixed at
 * construction, with target holding the screen, fragment or download that the chosen branch casts
 * and acts on. Depending on the code, a click cancels a download, sends the user to the login
 * screen in a fresh task, sends a delete or account request through HttpJsonFuture with a listener
 * that receives the reply, opens another screen, applies a list choice, or opens the app's
 * notification settings. Whoever constructs it must pair each code with the target type its branch
 * expects.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import com.android.agnetty.future.download.DownloadFuture;
import com.ixrirel.elvshi.application.AppApplication;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.TSearchType;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.ElvshiHandlerActivity;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.HomeActivity;
import com.ixrirel.elvshi.ui.activity.LoginActivity;
import com.ixrirel.elvshi.ui.activity.LoginActivity_;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.base.BaseWebViewActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailActivity;
import com.ixrirel.elvshi.ui.activity.bill.BillDetailListener;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsActivity;
import com.ixrirel.elvshi.ui.activity.contacts.ContactsSearchActivity;
import com.ixrirel.elvshi.ui.activity.contacts.PublicContactsListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.TaskOtherActionFragment;
import com.ixrirel.elvshi.ui.activity.court.notice.CourtNoticeDetailActivity;
import com.ixrirel.elvshi.ui.activity.court.notice.DetailRequestListener;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogDetailActivity;
import com.ixrirel.elvshi.ui.activity.joblog.JobLogDetailLoadListener;
import com.ixrirel.elvshi.ui.activity.library.KnowledgeDetailActivity;
import com.ixrirel.elvshi.ui.activity.office.ChooseFilesActivity;
import com.ixrirel.elvshi.ui.activity.office.Office41_1Activity_;
import com.ixrirel.elvshi.ui.activity.office.Office61Activity;
import com.ixrirel.elvshi.ui.activity.office.Office_searchCustomActivity;
import com.ixrirel.elvshi.ui.activity.office.OfficeFilterPredicate;
import com.ixrirel.elvshi.ui.activity.office.SearchMenuFragment;
import com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity;
import com.ixrirel.elvshi.ui.activity.official.OfficialManualFragment;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.ZmxyActivity_;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleDetailActivity;
import com.ixrirel.elvshi.ui.activity.schedule.ScheduleDetailLoadListener;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskDetailListener;
import com.ixrirel.elvshi.ui.activity.xtProject.TaskListFutureListener2;
import com.ixrirel.elvshi.ui.activity.zhencha.JianChaDetailActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaDetailActivity;
import com.ixrirel.elvshi.ui.activity.zhencha.DetailFutureListener;
import com.ixrirel.elvshi.ui.activity.zhencha.ZhenChaRequestListener;
import app.contacts.ContactsFragment;
import app.contacts.CooperationFragment;
import app.contacts.PushListFragment;
import app.knowledge.KnowledgeDetailListener;

import java.util.Iterator;

/**
 * 通用点击事件处理器
 */
public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 28 have their own cases, and any other value, negative
     * ones included, falls to the notification-settings branch.
     */
    public final int action; // 类型标识
    /**
     * Cast in onClick to the type the action's branch expects, so a target of any other type makes
     * the click throw ClassCastException.
     */
    public final Object target;

    /**
     * Arguments come target first, then action, the reverse of the field order; both are stored
     * unchanged.
     */
    public DialogClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * Runs once per click; which is the button code or clicked item position from DialogInterface,
     * and only cases 15, 17 and 18 read it.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // Stops the download before closing the dialog; cancel, unlike dismiss, also fires any
            // OnCancelListener attached to the dialog.
            case 0 -> {
                DownloadFuture future = (DownloadFuture) target;
                AppApplication app = AppApplication.instance;
                future.cancel();
                dialog.cancel();
            }
            // Cases 1, 2, 4 and 5 differ only in the activity type the target is cast to;
            // CLEAR_TASK takes effect only together with NEW_TASK.
            case 1 -> {
                //跳转登录页并清空任务栈
                ElvshiHandlerActivity activity = (ElvshiHandlerActivity) target;
                activity.startActivity(new Intent(activity, LoginActivity_.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            case 2 -> {
                //跳转登录页并清空任务栈
                HomeActivity activity = (HomeActivity) target;
                activity.startActivity(new Intent(activity, LoginActivity_.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            // Closes the dialog and ticks both agreement boxes on the user's behalf, so
            // submitLogin runs with both already checked.
            case 3 -> {
                LoginActivity activity = (LoginActivity) target;
                dialog.dismiss();
                activity.agreeCheck.setChecked(true);
                activity.agreeCheck2.setChecked(true);
                activity.submitLogin();
            }
            case 4 -> {
                //跳转登录页并清空任务栈
                BaseActivity activity = (BaseActivity) target;
                activity.startActivity(new Intent(activity, LoginActivity_.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            case 5 -> {
                //跳转登录页并清空任务栈
                BaseWebViewActivity activity = (BaseWebViewActivity) target;
                activity.startActivity(new Intent(activity, LoginActivity_.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            case 6 -> {
                //删除费用
                BillDetailActivity activity = (BillDetailActivity) target;
                // The bill id goes out as the ID parameter, and the same activity is handed to
                // BillDetailListener with mode 1 so the reply can act on this screen.
                AppRequest data = new AppRequest.Build("Finance/DelBill")
                        .addParam("ID", activity.billId).create();

                new HttpJsonFuture.Builder(activity)
                        .setData(data)
                        .setListener(new BillDetailListener(activity, 1))
                        .execute();
            }
            case 7 -> ContactsActivity.clearRecentContacts((ContactsActivity) target);
            // Cases 8 and 9 open the same screen with the same target extra from two activities; a
            // negative request code such as -1 means Android delivers no result back.
            case 8 -> {
                ContactsSearchActivity activity = (ContactsSearchActivity) target;
                Intent intent = new Intent(activity, ZmxyActivity_.class);
                intent.putExtra("target", "PublicContactsCategory");
                activity.startActivityForResult(intent, -1, null);
            }
            case 9 -> {
                PublicContactsListActivity activity = (PublicContactsListActivity) target;
                Intent intent = new Intent(activity, ZmxyActivity_.class);
                intent.putExtra("target", "PublicContactsCategory");
                activity.startActivityForResult(intent, -1, null);
            }
            case 10 -> {
                TaskOtherActionFragment fragment = (TaskOtherActionFragment) target;
                new ActivityLauncher(fragment, 2).startForResult(-1);
            }
            case 11 -> {//删除法院通知
                CourtNoticeDetailActivity activity = (CourtNoticeDetailActivity) target;
                AppRequest.Build build = new AppRequest.Build("System/Delete");
                // The notice ID is passed through addParamWithSuffix with an empty suffix under
                // the key ObjID; cases 12, 22, 25 and 26 repeat this System/Delete shape, and only
                // TableName and the listener type change between them.
                AppRequest data = BillHelper.addParamWithSuffix(new StringBuilder(), activity.notice.ID, "", build, "ObjID")
                        .addParam("TableName", "Fytx").create();
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new DetailRequestListener(activity, 1))
                        .execute();
            }
            case 12 -> {
                //通用，删除工作日志
                JobLogDetailActivity activity = (JobLogDetailActivity) target;
                AppRequest.Build build = new AppRequest.Build("System/Delete");
                AppRequest data = BillHelper.addParamWithSuffix(new StringBuilder(), activity.jobLog.ID, "", build, "ObjID")
                        .addParam("TableName", "Gzrz").create();
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new JobLogDetailLoadListener(activity, 1))
                        .execute();
            }
            case 13 -> {//删除知识
                KnowledgeDetailActivity activity = (KnowledgeDetailActivity) target;
                AppRequest.Build build = new AppRequest.Build("Knowledge/DeleteKnowledge");
                AppRequest data = BillHelper.addParamWithSuffix(new StringBuilder(), activity.knowledge.ID, "", build, "ObjID")
                        .addParam("TabType", activity.isShare == 0 ? "1" : "2")
                        .create();
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new KnowledgeDetailListener(activity, 1))
                        .execute();
            }
            case 14 -> {
                ChooseFilesActivity activity = (ChooseFilesActivity) target;
                // removeIf drops every file the OfficeFilterPredicate with mode 0 accepts, so
                // checkFilesAndExit sees only the rest.
                activity.selectedFiles.removeIf(new OfficeFilterPredicate(0));
                activity.checkFilesAndExit();
            }
            case 15 -> {
                SearchMenuFragment fragment = (SearchMenuFragment) target;
                // which is used as an index into searchTypes, so this handler must be the item
                // listener of a list built from that same array; a button code such as -1, or an
                // index past the end, throws ArrayIndexOutOfBoundsException.
                TSearchType type = SearchMenuFragment.searchTypes[which];
                fragment.searchTypeInput.setText(type.toString());
                // The tag keeps the chosen TSearchType itself, while the text shows only its
                // toString form.
                fragment.searchTypeInput.setTag(type);
            }
            case 16 -> {
                Office61Activity activity = (Office61Activity) target;
                Intent intent = new Intent(activity, Office41_1Activity_.class);
                // Hands over the current column selection and uses request code 1, so the result
                // returns to this activity's onActivityResult with that code.
                intent.putExtra("selectedCaseCols", activity.selectedCaseCols);
                activity.startActivityForResult(intent, 1, null);
            }
            case 17 -> {//搜索项选择
                Office_searchCustomActivity activity = (Office_searchCustomActivity) target;
                // Same indexing rule as case 15; here only the type's id is kept, in
                // selectedTypeId, alongside the shown text.
                TSearchType type = Office_searchCustomActivity.searchTypes[which];
                activity.selectedTypeId = type.id;
                activity.searchTypeView.setText(type.toString());
            }
            // The clicked position goes straight to the static applyColumn along with the
            // fragment.
            case 18 ->
                    OfficialManualFragment.applyColumn((OfficialManualFragment) target, which);
            case 19 -> {
                OfficialFilesActivity activity = (OfficialFilesActivity) target;
                // Removes through the Iterator, which avoids ConcurrentModificationException while
                // walking the list; with statuses [1, 0, 1, 2] only the two entries with status 1
                // remain when confirmFinish runs.
                Iterator<CaseFile> it = activity.files.iterator();
                while (it.hasNext()) {
                    CaseFile file = it.next();
                    if (file.status != 1) {
                        it.remove();
                    }
                }
                activity.confirmFinish();
            }
            case 20 -> {
                //注销
                AboutActivity activity = (AboutActivity) target;
                // The Custom/Cancel request carries no parameters; ActivityResultListener with
                // mode 0 receives the reply.
                AppRequest data = new AppRequest.Build("Custom/Cancel").create();
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new ActivityResultListener(activity, 0))
                        .execute();
            }
            case 21 -> {
                //打开浏览器访问支付宝
                ZmxyActivity activity = (ZmxyActivity) target;
                // Uses the generic VIEW action with a web address, so whichever browser the system
                // resolves opens the page.
                Intent intent = new Intent("android.intent.action.VIEW")
                        .setData(Uri.parse("https://m.alipay.com"));
                activity.startActivity(intent);
            }
            case 22 -> {
                //日程 删除
                ScheduleDetailActivity activity = (ScheduleDetailActivity) target;
                AppRequest.Build build = new AppRequest.Build("System/Delete");
                AppRequest data = BillHelper.addParamWithSuffix(new StringBuilder(), activity.schedule.ID, "", build, "ObjID")
                        .addParam("TableName", "JobList2").create();
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new ScheduleDetailLoadListener(activity, 1))
                        .execute();
            }
            case 23 -> { //删除任务
                XtProjectTaskDetailActivity activity = (XtProjectTaskDetailActivity) target;
                AppRequest.Build build = new AppRequest.Build("XtProject/DeleteTask");
                // The task-deletion request comes from SharedHelpers.e given the task ID, an empty
                // string, the builder and the key ObjID; unlike the System/Delete cases, no
                // TableName is added.
                AppRequest data = android.support.v4.media.SharedHelpers.e(new StringBuilder(), activity.task.ID, "", build,
                        "ObjID");
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new XtProjectTaskDetailListener(activity, 1))
                        .execute();
            }
            case 24 -> {
                //删除阶段
                XtProjectTaskListActivity activity = (XtProjectTaskListActivity) target;
                AppRequest.Build build = new AppRequest.Build("XtProject/DeleteStage");
                // Same construction with the stage ID; TaskListFutureListener2 is built with mode
                // 2 here rather than 1.
                AppRequest data = android.support.v4.media.SharedHelpers.e(new StringBuilder(), activity.stage.ID, "", build,
                        "ObjID");
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new TaskListFutureListener2(activity, 2))
                        .execute();
            }
            case 25 -> {
                //删除
                JianChaDetailActivity activity = (JianChaDetailActivity) target;
                AppRequest.Build build = new AppRequest.Build("System/Delete");
                AppRequest data = BillHelper.addParamWithSuffix(new StringBuilder(), activity.jianCha.ID, "", build, "ObjID")
                        .addParam("TableName", "Jcjg").create();
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new DetailFutureListener(activity, 1))
                        .execute();
            }
            case 26 -> {//删除
                ZhenChaDetailActivity activity = (ZhenChaDetailActivity) target;
                AppRequest.Build build = new AppRequest.Build("System/Delete");
                AppRequest data = BillHelper.addParamWithSuffix(new StringBuilder(), activity.zhenCha.ID, "", build, "ObjID")
                        .addParam("TableName", "Zcjg").create();
                new HttpJsonFuture.Builder(activity).setData(data)
                        .setListener(new ZhenChaRequestListener(activity, 1))
                        .execute();
            }
            case 27 -> ContactsFragment.clearAll((ContactsFragment) target);
            case 28 -> {
                // The launcher is built on the fragment's HomeActivity field rather than on the
                // fragment itself, unlike case 10.
                HomeActivity activity0 = ((CooperationFragment) target).activity;
                new ActivityLauncher(activity0, 2).startForResult(-1);
            }

            // Handles every code not listed above, so for any such code the target must be a
            // PushListFragment.
            default -> {
                //打开通知设置
                PushListFragment fragment = (PushListFragment) target;
                // The package name and uid from the activity's application info feed both the
                // extras and the fallback URI.
                final ApplicationInfo appInfo = fragment.activity.getApplicationInfo();
                try {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    // The package goes under two keys and the uid is added too, so settings
                    // screens reading either the app_package/app_uid extras or the standard
                    // EXTRA_APP_PACKAGE key can find the app.
                    intent.putExtra("app_package", appInfo.packageName);
                    intent.putExtra("android.provider.extra.APP_PACKAGE", appInfo.packageName);
                    intent.putExtra("app_uid", appInfo.uid);
                    fragment.startActivity(intent);

                } catch (Exception e) {
                    // If anything in the first attempt throws, the same action is retried with the
                    // package carried as a package: URI instead of extras; an exception from this
                    // second start is not caught here.
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    Uri uri = Uri.fromParts("package", appInfo.packageName, null);
                    intent.setData(uri);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
