/*
 * Routes the three network callbacks of many different screens through one class. code, fixed at
 * construction, picks a case in each callback, and target is cast to the type that case expects.
 * Codes 0 to 7 do their own work here: they show progress on start, dismiss it on completion or
 * failure, and write the reply into the screen's fields and views. Codes 9 to 23 pass the result
 * to a method of the screen itself, and code 8 does its own work only on completion. A target that
 * does not match its code fails with ClassCastException, and in onComplete any code past 22 is
 * treated as 23.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.content.Intent;
import android.text.TextUtils;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.baidu.android.pushservice.PushManager;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.AuthInfo;
import com.ixrirel.elvshi.pojo.Finance;
import com.ixrirel.elvshi.pojo.Profile;
import com.ixrirel.elvshi.pojo.TaskInfo;
import com.ixrirel.elvshi.pojo.UserProfile;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.LoginActivity_;
import com.ixrirel.elvshi.ui.activity.personal_edition.finance.PersonalFinanceListActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalAuthInfoActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.personal.PersonalProfileActivity;
import com.ixrirel.elvshi.ui.activity.personal_edition.task.TaskListActivity;
import com.ixrirel.elvshi.ui.activity.webtools.ToolWebViewActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.TaskCommentsFragment2;
import com.ixrirel.elvshi.ui.activity.xtProject.XtHomeActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtMessageListFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectAddActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectDetailActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectEditActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment2;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectStageAddActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskAddActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectTaskEditActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskDetailFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesUploadFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.ProjectEditFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.form.TaskUsersFragment;

import java.util.List;

import app.util.AppUtils;
import helper.UserHelper;

/**
 * One request listener for many screens; code picks the screen target must be:
 * 0 AboutActivity (Custom/Cancel, account cancellation), 1 ModifyPasswordActivity
 * (Users/UsersEditPass), 2 MyFinanceActivity (a page of Finance/GetFinanceRecordList),
 * 3 ProfileActivity (Users/UsersDetail), 4 PersonalFinanceListActivity (a page of
 * Finance/GetFinanceRecordList), 5 PersonalAuthInfoActivity (System/PersonalQualificationsInfo),
 * 6 PersonalProfileActivity (Users/PersonalUsersDetail), 7 TaskListActivity
 * (System/PersonalGetScoreList), 8 ToolWebViewActivity (the local task that waits for the tool
 * page's files and WebView), 9 to 23 the project (xtProject) screens, whose own onXxxStart,
 * onXxxComplete and onXxxException methods handle the reply.
 */
public final class ActivityResultListener extends AgnettyFutureListener {
    /**
     * Held as Object because the screens share no common type here; each case casts it.
     */
    public final Object target;
    public final int code;

    public ActivityResultListener(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void onStart(AgnettyResult result) {
        switch (code) {
            // Codes 0 to 7 only show progress here. The matching dismiss is in both onComplete and
            // onException, so the indicator closes however the request ends.
            case 0:
                ((AboutActivity) target).showProgress();
                return;
            case 1:
                ((ModifyPasswordActivity) target).showProgress();
                return;
            case 2:
                ((MyFinanceActivity) target).showProgress();
                return;
            case 3:
                ((ProfileActivity) target).showProgress();
                return;
            case 4:
                ((PersonalFinanceListActivity) target).showProgress();
                return;
            case 5:
                ((PersonalAuthInfoActivity) target).showProgress();
                return;
            case 6:
                ((PersonalProfileActivity) target).showProgress();
                return;
            case 7:
                ((TaskListActivity) target).showProgress();
                return;
            case 9:
                ((XtMessageListFragment) target).onNoticeListStart();
                return;
            case 10:
                ((XtProjectFilesFragment2) target).onFileUploadStart();
                return;
            case 11:
                ((TaskCommentsFragment2) target).onCommentAddStart();
                return;
            case 12:
                ((XtTaskFilesUploadFragment) target).onFileUploadStart();
                return;
            case 13:
                ((XtTaskDetailFragment) target).onTaskStateStart();
                return;
            case 16:
                ((XtProjectAddActivity) target).onProjectCreateStart();
                return;
            case 17:
                ((XtProjectDetailActivity) target).onProjectLoadStart();
                return;
            case 18:
                ((XtProjectEditActivity) target).onProjectUpdateStart();
                return;
            case 19:
                ((XtProjectStageAddActivity) target).onStageSaveStart();
                return;
            case 20:
                ((XtProjectTaskAddActivity) target).onTaskCreateStart();
                return;
            case 21:
                ((XtProjectTaskEditActivity) target).onTaskUpdateStart();
                return;
            case 23:
                ((TaskUsersFragment) target).onProjectUsersStart();
                return;
            default:
                // 8 (local task), 14, 15 and 22 start silently.
                return;
        }
    }

    @Override
    public final void onComplete(AgnettyResult result) {
        // Codes 0 to 7 read the reply from result.getAttach() as an AppResponse, where Status 0 is
        // the success branch and Message holds the server's text.
        switch (code) {
            case 0: {
                // 注销账号: on success the account is gone, so the session is dropped the way
                // logging out does, and the log-in screen replaces the whole task.
                AboutActivity activity = (AboutActivity) target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                // The server's message is shown whether or not the cancellation succeeded.
                AppUtils.showToast(activity, response.Message);
                if (response.Status == 0) {
                    // The account is dropped both from the in-memory global and from what saveUser
                    // stores.
                    AppGlobal.mUser = null;
                    UserHelper.saveUser(activity, "");
                    // Baidu push is stopped for this app, so the device stops receiving pushes
                    // meant for the cancelled account.
                    PushManager.stopWork(activity);
                    activity.clearLocalData();
                    Intent intent = new Intent(activity, LoginActivity_.class);
                    // CLEAR_TASK removes every activity in the task, so pressing back on the
                    // log-in screen cannot return to the cancelled account's screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return;
            }
            case 1: {
                ModifyPasswordActivity activity = (ModifyPasswordActivity) target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                // A failed change keeps the screen open and shows the server's reason, so the user
                // can try again.
                if (response.Status == 0) {
                    AppUtils.showToast(activity, "密码修改成功");
                    activity.finish();
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                return;
            }
            case 2: {
                MyFinanceActivity activity = (MyFinanceActivity) target;
                activity.dismissProgress();
                // On page 1 the refresh indicator is stopped; later pages leave it alone.
                if (activity.currentPage == 1) {
                    activity.listView.stopRefresh();
                }
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<Finance> list = response.resultsToList(Finance.class);
                    // Pages accumulate; a new search clears financeRecords before page 1.
                    activity.financeRecords.addAll(list);
                    activity.adapter.notifyDataSetChanged();
                    // Load-more stays on only after a full page. With a pageSize of 10, a reply of
                    // 10 rows keeps it on and a reply of 7 turns it off.
                    activity.listView.setPullLoadEnable(list.size() >= activity.pageSize);
                } else if (response.Status == 1) {
                    activity.listView.setPullLoadEnable(false);
                    if (activity.financeRecords.isEmpty()) {
                        activity.adapter.notifyDataSetChanged();
                        AppUtils.showToast(activity, response.Message);
                    }
                }
                return;
            }
            case 3: {
                ProfileActivity activity = (ProfileActivity) target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // If resultsToObject gives null, profile is stored as null and the views keep
                    // their old text.
                    Profile profile = response.resultsToObject(Profile.class);
                    activity.profile = profile;
                    if (profile != null) {
                        activity.socialSecurityView.setText("管理费：" + profile.Price1);
                        activity.medicalInsuranceView.setText("养老保险：" + profile.Price2);
                        activity.housingFundView.setText("公积金：" + profile.Price3);
                        // String fields pass through text, so a null shows as nothing rather than
                        // the word null that string concatenation would produce.
                        activity.nameView.setText("姓名：" + text(profile.FullName));
                        activity.accountView.setText("账号：" + text(profile.Uname));
                        activity.phoneView.setText("手机号码：" + text(profile.Phone));
                        activity.packageView.setText("提成制：" + text(profile.RatioName));
                        activity.idCardView.setText("身份证号：" + text(profile.UserCode));
                        activity.mainAccountView.setText("执业证号：" + text(profile.UNums));
                        activity.remarkView.setText("备注：" + text(profile.Des));
                    }
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                return;
            }
            case 4: {
                PersonalFinanceListActivity activity = (PersonalFinanceListActivity) target;
                activity.dismissProgress();
                if (activity.page == 1) {
                    activity.listView.stopRefresh();
                }
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<Finance> list = response.resultsToList(Finance.class);
                    activity.items.addAll(list);
                    activity.adapter.notifyDataSetChanged();
                    // Same full-page rule as code 2: load-more stays on only when a whole page
                    // came back.
                    activity.listView.setPullLoadEnable(list.size() >= activity.pageSize);
                } else if (response.Status == 1) {
                    // Unlike code 2, running out of rows never shows a toast here, even when the
                    // list is empty.
                    activity.listView.setPullLoadEnable(false);
                }
                return;
            }
            case 5: {
                PersonalAuthInfoActivity activity = (PersonalAuthInfoActivity) target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    // authInfo is replaced before showAuthInfo, so that method displays this
                    // reply.
                    activity.authInfo = response.resultsToObject(AuthInfo.class);
                    activity.showAuthInfo();
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                return;
            }
            case 6: {
                PersonalProfileActivity activity = (PersonalProfileActivity) target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    Profile profile = response.resultsToObject(Profile.class);
                    activity.profile = profile;
                    if (profile != null) {
                        activity.nameText.setText(text(profile.FullName));
                        activity.genderText.setText(text(profile.Sexs));
                        activity.accountText.setText(text(profile.Uname));
                        activity.roleText.setText(text(profile.GroupsName));
                        activity.phoneText.setText(text(profile.Phone));
                        // The points balance comes as UserPrice, the name the server uses for it
                        // elsewhere (public contact prices).
                        UserProfile points = response.resultsToObject(UserProfile.class);
                        // A null UserProfile shows 0 points. The int cast drops any fraction, so a
                        // value of 12.9 would show as 12.
                        activity.pointsText.setText(String.valueOf(points == null ? 0 : (int) points.UserPrice));
                    }
                } else {
                    AppUtils.showToast(activity, response.Message);
                }
                return;
            }
            case 7: {
                TaskListActivity activity = (TaskListActivity) target;
                activity.dismissProgress();
                AppResponse response = (AppResponse) result.getAttach();
                // The list is replaced on every resume, so it never shows a task twice.
                activity.items.clear();
                if (response.Status == 0) {
                    activity.items.addAll(response.resultsToList(TaskInfo.class));
                } else if (!TextUtils.isEmpty(response.Message)) {
                    AppUtils.showToast(activity, response.Message);
                }
                activity.adapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                // The files are in place and the WebView exists: open the tool's page, a path
                // relative to the local widget directory.
                ToolWebViewActivity activity = (ToolWebViewActivity) target;
                // By the time the local task finishes, the screen may be closing or have no
                // WebView; in that case nothing is loaded.
                if (activity.isFinishing() || activity.webView == null) {
                    return;
                }
                activity.webView.loadUrl("file://" + activity.widgetPath + "/" + activity.toolItem.url);
                return;
            }
            // From here on, the screen's own method gets the whole result and reads the reply
            // itself.
            case 9:
                ((XtMessageListFragment) target).onNoticeListComplete(result);
                return;
            case 10:
                ((XtProjectFilesFragment2) target).onFileUploadComplete(result);
                return;
            case 11:
                ((TaskCommentsFragment2) target).onCommentAddComplete(result);
                return;
            case 12:
                ((XtTaskFilesUploadFragment) target).onFileUploadComplete(result);
                return;
            case 13:
                ((XtTaskDetailFragment) target).onTaskStateComplete(result);
                return;
            // Codes 14 and 15 handle a notice count, one on the home screen and one on the
            // message-list screen.
            case 14:
                ((XtHomeActivity) target).onNoticeCountComplete(result);
                return;
            case 15:
                ((XtMessageListActivity) target).onNoticeCountComplete(result);
                return;
            case 16:
                ((XtProjectAddActivity) target).onProjectCreateComplete(result);
                return;
            case 17:
                ((XtProjectDetailActivity) target).onProjectLoadComplete(result);
                return;
            case 18:
                ((XtProjectEditActivity) target).onProjectUpdateComplete(result);
                return;
            case 19:
                ((XtProjectStageAddActivity) target).onStageSaveComplete(result);
                return;
            case 20:
                ((XtProjectTaskAddActivity) target).onTaskCreateComplete(result);
                return;
            case 21:
                ((XtProjectTaskEditActivity) target).onTaskUpdateComplete(result);
                return;
            case 22:
                ((ProjectEditFragment) target).onTypeListComplete(result);
                return;
            // Every code not matched above lands here, so only 23 belongs in this branch; any
            // other code fails the cast.
            default:
                ((TaskUsersFragment) target).onProjectUsersComplete(result);
                return;
        }
    }

    @Override
    public final void onException(AgnettyResult result) {
        // Codes 0 to 7 undo their own progress here; the project codes hand the failure to their
        // screen.
        switch (code) {
            // Codes 0, 1, 3, 5 and 6 follow the same pattern: dismiss progress, then show the
            // network-error toast.
            case 0:
                ((AboutActivity) target).dismissProgress();
                AppUtils.showToastRes((AboutActivity) target, R.string.network_exception_message);
                return;
            case 1:
                ((ModifyPasswordActivity) target).dismissProgress();
                AppUtils.showToastRes((ModifyPasswordActivity) target, R.string.network_exception_message);
                return;
            case 2: {
                MyFinanceActivity activity = (MyFinanceActivity) target;
                activity.dismissProgress();
                // For the paged lists, the indicator that was running is stopped: the refresh
                // indicator on page 1, the load-more indicator on later pages. No toast is shown.
                if (activity.currentPage == 1) {
                    activity.listView.stopRefresh();
                } else {
                    activity.listView.stopLoadMore();
                }
                return;
            }
            case 3:
                ((ProfileActivity) target).dismissProgress();
                AppUtils.showToastRes((ProfileActivity) target, R.string.network_exception_message);
                return;
            case 4: {
                PersonalFinanceListActivity activity = (PersonalFinanceListActivity) target;
                activity.dismissProgress();
                if (activity.page == 1) {
                    activity.listView.stopRefresh();
                } else {
                    activity.listView.stopLoadMore();
                }
                return;
            }
            case 5:
                ((PersonalAuthInfoActivity) target).dismissProgress();
                AppUtils.showToastRes((PersonalAuthInfoActivity) target, R.string.network_exception_message);
                return;
            case 6:
                ((PersonalProfileActivity) target).dismissProgress();
                AppUtils.showToastRes((PersonalProfileActivity) target, R.string.network_exception_message);
                return;
            // Code 7 fails without a message and keeps the list it already had.
            case 7:
                ((TaskListActivity) target).dismissProgress();
                return;
            case 9:
                ((XtMessageListFragment) target).onNoticeListException(result);
                return;
            case 10:
                ((XtProjectFilesFragment2) target).onFileUploadException(result);
                return;
            case 11:
                ((TaskCommentsFragment2) target).onCommentAddException(result);
                return;
            case 12:
                ((XtTaskFilesUploadFragment) target).onFileUploadException(result);
                return;
            case 13:
                ((XtTaskDetailFragment) target).onTaskStateException(result);
                return;
            case 16:
                ((XtProjectAddActivity) target).onProjectCreateException(result);
                return;
            case 17:
                ((XtProjectDetailActivity) target).onProjectLoadException(result);
                return;
            case 18:
                ((XtProjectEditActivity) target).onProjectUpdateException(result);
                return;
            case 19:
                ((XtProjectStageAddActivity) target).onStageSaveException(result);
                return;
            case 20:
                ((XtProjectTaskAddActivity) target).onTaskCreateException(result);
                return;
            case 21:
                ((XtProjectTaskEditActivity) target).onTaskUpdateException(result);
                return;
            case 23:
                ((TaskUsersFragment) target).onProjectUsersException(result);
                return;
            default:
                // 8, 14, 15 and 22 have nothing to undo; the failure is only logged.
                super.onException(result);
                return;
        }
    }

    /** Server text as shown: null becomes empty. */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
