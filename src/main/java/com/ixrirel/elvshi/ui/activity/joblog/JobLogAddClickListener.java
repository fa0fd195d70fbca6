/*
 * Sends each click on the job-log add screen to one action chosen by mode. Modes 0 and 1 open
 * choice dialogs for log type and category. Modes 2 and 3 open date pickers on kssj and jssj. Mode
 * 4 starts case selection, mode 5 offers the open-state options, mode 6 asks for image read
 * permission, and any other mode runs the form validator. Each dialog gets a
 * JobLogAddDialogListener or JobLogAddCallback with its own mode number, so the result is written
 * back to the matching field of the activity.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.os.Build;
import android.view.View;

import com.ixrirel.elvshi.pojo.JogLogCols;
import com.ixrirel.elvshi.pojo.YesNo;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;

import dialog.ChoiceDialog;
import app.contacts.ui.ErrorPrintConsumer;
import dialogs.DatePickerDialog2;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;

public final class JobLogAddClickListener implements View.OnClickListener {
    public final int mode;
    public final JobLogAddActivity_ activity;


    public JobLogAddClickListener(JobLogAddActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JogLogCols[] items;
        ChoiceDialog choice;
        JobLogAddDialogListener listener;
        switch (this.mode) {
            case 0:
                items = this.activity.logTypes;
                // The dialog opens only once the type list has loaded and while the activity holds
                // no jobLog. When a jobLog is set, a click here does nothing and the type cannot
                // be changed.
                if (items != null && this.activity.jobLog == null) {
                    // The listener mode numbers do not follow the case order: the type dialog uses
                    // listener mode 2, the category dialog uses mode 0 and the open-state dialog
                    // uses mode 1.
                    listener = new JobLogAddDialogListener(this.activity, 2);
                    choice = new ChoiceDialog(this.activity, "选择日志类型", items, listener);
                    choice.show();
                }
                break;
            case 1:
                items = this.activity.logCategories;
                if (items != null && this.activity.jobLog == null) {
                    listener = new JobLogAddDialogListener(this.activity, 0);
                    choice = new ChoiceDialog(this.activity, "选择日志类别", items, listener);
                    choice.show();
                }
                break;
            case 2:
                final String edit = AaseActivity.getTextString(this.activity.kssj);
                // The picker starts from the field's current text. The start field kssj gets
                // callback mode 2 and the end field jssj gets mode 1.
                DatePickerDialog2 dialog = new DatePickerDialog2(this.activity, edit);
                dialog.show(this.activity.kssj);
                dialog.listener = new JobLogAddCallback(this.activity, 2);
                break;
            case 3:
                final String edit2 = AaseActivity.getTextString(this.activity.jssj);
                dialog = new DatePickerDialog2(this.activity, edit2);
                dialog.show(this.activity.jssj);
                dialog.listener = new JobLogAddCallback(this.activity, 1);
                break;
            case 4:
                // The case list is started for a result with request code 1.
                SelectCaseActivity_.createLauncher(this.activity).startForResult(1);
                break;
            case 5:
                listener = new JobLogAddDialogListener(this.activity, 1);
                YesNo[] states = this.activity.openStatOptions;
                choice = new ChoiceDialog(this.activity, "请选择", states, listener);
                choice.show();
                break;
            case 6:
                // 处理手机端选取图片的权限问题
                String permission;
                // From API 33, reading images needs READ_MEDIA_IMAGES. Older versions use
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= 33) {
                    permission = "android.permission.READ_MEDIA_IMAGES";
                } else {
                    permission = "android.permission.READ_EXTERNAL_STORAGE";
                }
                PermissionRequest permissionRequest = new PermissionBuilder(this.activity).request(permission);
                JobLogAddCallback callback = new JobLogAddCallback(this.activity, 0);
                ErrorPrintConsumer errorPrintConsumer = new ErrorPrintConsumer(6);
                // The permission outcome goes to callback mode 0, and errors go to
                // ErrorPrintConsumer with code 6.
                permissionRequest.subscribe(new PermissionResultHandler(callback, errorPrintConsumer));

                break;
            default:
                // Every mode not listed above runs the activity's validator, including negative
                // numbers and any number above 6.
                this.activity.validator.validate();
        }

    }
}
