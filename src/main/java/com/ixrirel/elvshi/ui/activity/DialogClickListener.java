/*
 * One dialog click handler shared by many screens. The action code chosen at construction decides
 * how the untyped target and data objects are cast and what the click does. Depending on the case,
 * it stores a picked option on a TextView, sends a server request through HttpJsonFuture with a
 * screen-specific listener, opens the update flow after a storage permission check, downloads a
 * file behind a progress dialog, or requests permissions. The target and data given to the
 * constructor must match the types the chosen case casts to, or the click throws
 * ClassCastException.
 */
package com.ixrirel.elvshi.ui.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v4.media.SharedHelpers;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.agnetty.future.download.DownloadFuture;
import com.android.agnetty.utils.StorageUtil;
import com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer;
import com.ixrirel.elvshi.application.AppApplication;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.CaseFile;
import com.ixrirel.elvshi.pojo.CooperationLawyer;
import com.ixrirel.elvshi.pojo.DynamicFormField;
import com.ixrirel.elvshi.pojo.NewVersionInfo;
import com.ixrirel.elvshi.pojo.XtProjectFile;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillFilterFragment;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerListActivity;
import com.ixrirel.elvshi.ui.activity.cooperation.CooperationLawyerListListener;
import com.ixrirel.elvshi.ui.activity.office.CaseFileUploadListener;
import com.ixrirel.elvshi.ui.activity.office.ChooseFileViewHolder;
import com.ixrirel.elvshi.ui.activity.office.ChooseFilesActivity;
import com.ixrirel.elvshi.ui.activity.official.CaseFileViewHolder;
import com.ixrirel.elvshi.ui.activity.official.OfficialFilesActivity;
import com.ixrirel.elvshi.ui.activity.personal.AboutActivity;
import com.ixrirel.elvshi.ui.activity.xtProject.XtFileViewHolder;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFileViewHolder;
import com.ixrirel.elvshi.ui.activity.xtProject.XtProjectFilesFragment;
import com.ixrirel.elvshi.ui.activity.xtProject.XtTaskFilesFragment;

import app.util.AppUtils;
import callbacks.RequestCode;
import app.contacts.ui.ErrorPrintConsumer;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import permissions.PermissionFragment;
import app.contacts.DownloadProgressListener;
import app.contacts.ToolsBaseFragment;

/**
 * All three fields are final and set only in the constructor, so one instance can serve every
 * click of its dialog.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    public DialogClickListener(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    /**
     * which is the index of the clicked list item. Only cases 1 and 4 use it, as an index into an
     * options array, so there it must lie within that array's bounds.
     */
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentAction = this.action;
        Object dataObject = this.data;
        Object targetObject = this.target;
        switch (currentAction) {
            case 0:
                HomeActivity homeActivity = (HomeActivity) targetObject;
                NewVersionInfo newVersionInfo = (NewVersionInfo) dataObject;
                // From API 29 the update dialog opens directly. Below that, WRITE_EXTERNAL_STORAGE
                // is requested first, and the result goes to a PermissionResultConsumer built with
                // code 16, the activity and the version info.
                if (Build.VERSION.SDK_INT >= 29) {
                    ((AppApplication) homeActivity.getApplication()).showUpdateDialog(homeActivity, newVersionInfo);
                    return;
                } else {
                    new PermissionBuilder(homeActivity).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionResultHandler(new PermissionResultConsumer(16, homeActivity, newVersionInfo), new RequestCode(5)));
                    return;
                }
            case 1:
                BillFilterFragment billFilterFragment = (BillFilterFragment) targetObject;
                TextView textView = (TextView) dataObject;
                // The chosen option's text is shown, and the YesNo object itself is kept in the
                // tag, so the value stays available from the view and not just its label.
                YesNo yesNo = billFilterFragment.billStatusOptions[which];
                textView.setText(yesNo.toString());
                textView.setTag(yesNo);
                return;
            case 2:
                CooperationLawyerListActivity cooperationLawyerListActivity = (CooperationLawyerListActivity) targetObject;
                CooperationLawyer cooperationLawyer = (CooperationLawyer) dataObject;
                // Ends the cooperation with this lawyer. The Join/EndPro request is built from the
                // screen's task id and the lawyer's Uid, given with the keys Pid and ToUid.
                // CooperationLawyerListListener with code 1 handles the reply.
                AppRequest.Build endBuild = new AppRequest.Build("Join/EndPro");
                AppRequest.Build endBuildWithPid = BillHelper.addParamWithSuffix(new StringBuilder(), cooperationLawyerListActivity.taskId, "", endBuild, "Pid");
                AppRequest endRequest = SharedHelpers.e(new StringBuilder(), cooperationLawyer.Uid, "", endBuildWithPid, "ToUid");
                new HttpJsonFuture.Builder(cooperationLawyerListActivity).setData(endRequest).setListener(new CooperationLawyerListListener(cooperationLawyerListActivity, 1)).execute();
                return;
            case 3:
                ChooseFileViewHolder chooseFileViewHolder = (ChooseFileViewHolder) targetObject;
                CaseFile caseFile = (CaseFile) dataObject;
                ChooseFilesActivity chooseFilesActivity = chooseFileViewHolder.activity;
                // The file id is turned into a string by concatenation before it is sent as ObjID.
                // The reply listener receives the activity, the CaseFile and code 1.
                AppRequest caseDeleteRequest = new AppRequest.Build("Case/FileStoreDel").addParam("ObjID", "" + caseFile.ID).create();
                new HttpJsonFuture.Builder(chooseFilesActivity).setData(caseDeleteRequest).setListener(new CaseFileUploadListener(chooseFilesActivity, caseFile, 1)).execute();
                return;
            case 4:
                TextView fieldView = (TextView) targetObject;
                DynamicFormField dynamicFormField = (DynamicFormField) dataObject;
                fieldView.setText(dynamicFormField.Values[which].toString());
                fieldView.setTag(dynamicFormField.Values[which]);
                return;
            case 5:
                CaseFileViewHolder caseFileViewHolder = (CaseFileViewHolder) targetObject;
                CaseFile officialFile = (CaseFile) dataObject;
                OfficialFilesActivity officialFilesActivity = caseFileViewHolder.activity;
                // Same delete flow as case 3, but against Official/FileStoreDel, with the id
                // passed as it is. It uses the official package's CaseFileUploadListener, which
                // shares its simple name with the imported office listener, hence the full name.
                AppRequest officialDeleteRequest = new AppRequest.Build("Official/FileStoreDel").addParam("ObjID", officialFile.ID).create();
                new HttpJsonFuture.Builder(officialFilesActivity).setData(officialDeleteRequest).setListener(new com.ixrirel.elvshi.ui.activity.official.CaseFileUploadListener(officialFilesActivity, officialFile, 1)).execute();
                return;
            case 6:
                AboutActivity aboutActivity = (AboutActivity) targetObject;
                NewVersionInfo aboutVersionInfo = (NewVersionInfo) dataObject;
                if (Build.VERSION.SDK_INT >= 29) {
                    ((AppApplication) aboutActivity.getApplication()).showUpdateDialog(aboutActivity, aboutVersionInfo);
                    return;
                } else {
                    // Works like case 0 but for the About screen. Below API 29 the permission
                    // result goes to a PermissionResultConsumer with code 22, and
                    // ErrorPrintConsumer with code 17 takes the place of case 0's RequestCode(5).
                    new PermissionBuilder(aboutActivity).request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(new PermissionResultHandler(new PermissionResultConsumer(22, aboutActivity, aboutVersionInfo), new ErrorPrintConsumer(17)));
                    return;
                }
            case 7:
                XtFileViewHolder xtFileViewHolder = (XtFileViewHolder) targetObject;
                XtProjectFile xtProjectFile = (XtProjectFile) dataObject;
                XtProjectFilesFragment xtProjectFilesFragment = xtFileViewHolder.fragment;
                AppRequest.Build projectDeleteBuild = new AppRequest.Build("XtProject/DeleteFile");
                AppRequest projectDeleteRequest = SharedHelpers.e(new StringBuilder(), xtProjectFile.ID, "", projectDeleteBuild, "ObjID");
                // The delete request is sent with the fragment's context, and CountdownListener
                // with code 19 receives the fragment and the file to handle the reply.
                new HttpJsonFuture.Builder(xtProjectFilesFragment.context).setData(projectDeleteRequest).setListener(new CountdownListener(19, xtProjectFilesFragment, xtProjectFile)).execute();
                return;
            case 8:
                XtProjectFileViewHolder xtProjectFileViewHolder = (XtProjectFileViewHolder) targetObject;
                XtProjectFile taskFile = (XtProjectFile) dataObject;
                XtTaskFilesFragment xtTaskFilesFragment = xtProjectFileViewHolder.fragment;
                AppRequest.Build taskDeleteBuild = new AppRequest.Build("XtProject/DeleteFile");
                AppRequest taskDeleteRequest = SharedHelpers.e(new StringBuilder(), taskFile.ID, "", taskDeleteBuild, "ObjID");
                // Same as case 7, but for task files; only the fragment type and the listener code
                // 21 differ.
                new HttpJsonFuture.Builder(xtTaskFilesFragment.context).setData(taskDeleteRequest).setListener(new CountdownListener(21, xtTaskFilesFragment, taskFile)).execute();
                return;
            case 9:
                ToolsBaseFragment toolsBaseFragment = (ToolsBaseFragment) targetObject;
                String url = (String) dataObject;
                ProgressDialog progressDialog = new ProgressDialog(toolsBaseFragment.context);
                progressDialog.setTitle("\u6b63\u5728\u66f4\u65b0\u8ba1\u7b97\u516c\u5f0f");
                // Style 1 is ProgressDialog.STYLE_HORIZONTAL, a bar that can show download
                // progress. The next two lines stop back presses and outside touches from closing
                // the dialog while the download runs.
                progressDialog.setProgressStyle(1);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                // The download goes to a cache path named after the file name taken from the URL.
                // The same path is handed to DownloadProgressListener, so it knows where the file
                // was written.
                String cacheDir = StorageUtil.getCacheDir(toolsBaseFragment.context, AppUtils.getFileName(url));
                new DownloadFuture.Builder(toolsBaseFragment.context).setUrl(url).setDownloadMode(0).setPath(cacheDir).setListener(new DownloadProgressListener(toolsBaseFragment, progressDialog, cacheDir)).create().execute();
                progressDialog.show();
                return;
            default:
                PermissionBuilder permissionBuilder = (PermissionBuilder) targetObject;
                String[] permissions = (String[]) dataObject;
                PermissionFragment permissionFragment = permissionBuilder.getFragment();
                TextUtils.join(", ", permissions);
                // 42 is the request code that the fragment's permission result callback receives
                // for this request.
                permissionFragment.requestPermissions(permissions, 42);
                return;
        }
    }
}
