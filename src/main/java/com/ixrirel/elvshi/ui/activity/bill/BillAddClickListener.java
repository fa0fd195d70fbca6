/*
 * Routes taps on a BillAddActivity_ invoice form by the mode fixed at construction. The modes
 * toggle the extra-fields panel, open choice dialogs for billing item, invoice type and taxpayer
 * type, open a date picker seeded from the date field, or request image-read permission; any other
 * mode starts validation. Each choice dialog passes its pick to a DialogChoiceListener tagged with
 * its own mode number.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.Manifest;
import android.app.DatePickerDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.KpType;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;

import app.task.ActivityResultDispatcher;
import app.util.misc.DateUtil;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;
import observers.PermissionResultHandler;
import callbacks.RequestCode;
import dialog.ChoiceDialog;

import java.util.Calendar;
import java.util.Date;

public final class BillAddClickListener implements View.OnClickListener {

    private final int mode;

    private final BillAddActivity_ activity;

    public BillAddClickListener(BillAddActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                TextView switcher = (TextView)view;
                // The button's own label flips between collapse and expand, so it always names the
                // next action.
                if (activity.expandPanel.getVisibility() == View.GONE) {
                    activity.expandPanel.setVisibility(View.VISIBLE);
                    switcher.setText("收起");
                } else {
                    activity.expandPanel.setVisibility(View.GONE);
                    switcher.setText("展开");
                }
                break;

            case 1:
                final KpType[] billTypes = activity.billTypes;
                // A null billTypes means there is nothing to choose from yet, so the tap is
                // ignored.
                if (null != billTypes) {
                    new ChoiceDialog(activity, "请选择开票项目", billTypes, new DialogChoiceListener(activity, 0)).show();
                }
                break;

            case 2:
                // Invoice types use listener mode 2, while taxpayer types below use mode 1.
                new ChoiceDialog(activity, "请选择发票类型", activity.invoiceTypes, new DialogChoiceListener(activity, 2)).show();
                break;

            case 3:
                new ChoiceDialog(activity, "请选择开票类型", activity.taxpayerTypes, new DialogChoiceListener(activity, 1)).show();
                break;

            case 4:
                // 日期选择
                String text = AaseActivity.getTextString(activity.kprq);
                Calendar calendar = Calendar.getInstance();
                // An empty date field opens the picker on today; otherwise the field text is
                // parsed as yyyy-MM-dd.
                if (TextUtils.isEmpty(text)) {
                    calendar.setTime(new Date());
                } else {
                    Date date = DateUtil.parseDate(text, "yyyy-MM-dd");
                    calendar.setTime(date);
                }
                DatePickerListener listener = new DatePickerListener(activity, calendar, 0);
                // Calendar.MONTH is zero-based, which matches what DatePickerDialog expects.
                new DatePickerDialog(activity, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case 5:
                // 权限
                String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
                PermissionRequest permissionRequest = new PermissionBuilder(activity).request(permission);
                ActivityResultDispatcher accepted = new ActivityResultDispatcher(activity, 10);
                RequestCode rejected = new RequestCode(14);
                // The handler pairs a granted result with an ActivityResultDispatcher for code 10
                // and a refusal with request code 14.
                permissionRequest.subscribe(new PermissionResultHandler(accepted, rejected));
                break;

            default:
                // Any mode above 5 runs the form validator, and its outcome arrives through the
                // validator's listener rather than here.
                activity.validator.validate();
                break;

        }
    }

}
