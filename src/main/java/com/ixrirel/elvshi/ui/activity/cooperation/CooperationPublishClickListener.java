/*
 * Turns taps on the cooperation publish form into actions. Each view gets its own listener
 * instance, and the int type fixed at construction chooses the action. Type 0 starts form
 * validation, 1 opens the region picker, and 2 and 3 open date pickers. Types 4, 6, 7 and 8 open
 * single-choice dialogs over option lists held by the activity, 5 launches case selection for a
 * result, and any other type asks for image read permission. Pickers and dialogs report back
 * through separate listener classes built with the same activity.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.app.DatePickerDialog;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;
import dialog.AddressPickerDialog;
import dialogs.DatePickerDialog2;
import dialog.ChoiceDialog;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;
import observers.PermissionResultHandler;
import app.contacts.ui.ErrorPrintConsumer;
import app.util.misc.DateUtil;

import java.util.Calendar;
import java.util.Date;

public final class CooperationPublishClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 8, negatives included, fall through to
     * the permission request.
     */
    public final int type;
    public final CooperationPublishActivity_ activity;

    public CooperationPublishClickListener(CooperationPublishActivity_ activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                doClick0(v);
                break;
            case 1:
                doClick1(v);
                break;
            case 2:
                doClick2(v);
                break;
            case 3:
                doClick3(v);
                break;
            case 4:
                doClick4(v);
                break;
            case 5:
                doClick5(v);
                break;
            case 6:
                doClick6(v);
                break;
            case 7:
                doClick7(v);
                break;
            case 8:
                doClick8(v);
                break;
            default:
                doClickDefault(v);
                break;
        }
    }

    private void doClickDefault(View v) {
        // image read permission name changed with API level 33
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
        // Nothing is asked until the subscribe call below; the handler passes the grant outcome to
        // a permission listener of type 0 and routes errors to an ErrorPrintConsumer built with 2.
        PermissionRequest request = new PermissionBuilder(activity).request(permission);
        CooperationPublishPermissionListener resultCallback = new CooperationPublishPermissionListener(activity, 0);
        ErrorPrintConsumer errorConsumer = new ErrorPrintConsumer(2);
        request.subscribe(new PermissionResultHandler(resultCallback, errorConsumer));
    }

    private void doClick8(View v) {

        CooperationPublishDialogListener priceTypeListener =
                new CooperationPublishDialogListener(activity, 1);
        // Shows activity.priceTypeOptions under the given title; the pick goes to dialog listener
        // type 1, and doComplete1 searches this same list when it restores priceType for an edited
        // task.
        ChoiceDialog choice  = new ChoiceDialog(activity, "酬金分配模式", activity.priceTypeOptions, priceTypeListener);
        choice.show();
    }

    private void doClick7(View v) {
        CooperationPublishDialogListener niu5Listener =
                new CooperationPublishDialogListener(activity, 2);
        // Same pattern over activity.areaList, with the pick handled by dialog listener type 2.
        ChoiceDialog choice  = new ChoiceDialog(activity, "诉讼阶段", activity.areaList, niu5Listener);
        choice.show();
    }

    private void doClick6(View v) {
        CooperationPublishDialogListener niu4Listener =
                new CooperationPublishDialogListener(activity, 0);
        // Same pattern over activity.deptList, with the pick handled by dialog listener type 0.
        ChoiceDialog choice  = new ChoiceDialog(activity, "诉讼地位", activity.deptList, niu4Listener);
        choice.show();
    }

    private void doClick5(View v) {
        // Request code 3 identifies this launch when the chosen case comes back to the activity;
        // on submit, caseEdit's tag is read as a Case whose ID becomes CaseId.
        SelectCaseActivity_.createLauncher(activity).startForResult(3);
    }

    private void doClick4(View v) {
        CooperationPublishDialogListener colsListener =
                new CooperationPublishDialogListener(activity, 3);
        ChoiceDialog choice  = new ChoiceDialog(activity, "工作类型", activity.typeOptions, colsListener);
        choice.show();
    }

    private void doClick3(View v) {
        String strCheckTime = activity.joinBeginTimeEdit.getText().toString() ;
        Calendar calendar = Calendar.getInstance();
        // An empty field opens the picker on today; any other text must parse with the yyyy-MM-dd
        // pattern.
        if(TextUtils.isEmpty(strCheckTime)) {
            calendar.setTime(new Date());
        }
        else {
            calendar.setTime(DateUtil.parse(strCheckTime, "yyyy-MM-dd"));
        }

        // The listener receives this same Calendar instance together with type 2, so it starts
        // from the date shown.
        DatePickerListener listener = new DatePickerListener(activity, calendar, 2);
        int y = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog takes, so a March date
        // passes 2 here with no adjustment.
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dlg = new DatePickerDialog(activity,listener,y,m,d);
        dlg.show();

    }

    private void doClick2(View v) {
        String strTime = activity.endTime.getText().toString();
        // The current end-time text is handed over as the starting value, and showFor ties the
        // dialog to endTime.
        DatePickerDialog2 dlg = new DatePickerDialog2(activity, strTime);
        dlg.showFor(activity.endTime);
    }

    private void doClick1(View v) {
        // The tag stays null until a region is picked or a task is loaded; doComplete1 stores a
        // three-element array of province, capital and city ids here.
        DiQu[] diqu = (DiQu[])activity.addressView.getTag();
        AddressPickerDialog dlg = new AddressPickerDialog(activity,diqu,true);
        // Assigned after construction and before show, so the area listener is in place when a
        // choice is made.
        dlg.listener = new CooperationPublishAreaListener(activity);
        dlg.show();
    }

    private void doClick0(View v) {
        // Runs the field checks; the outcome arrives through the validator's listener callbacks,
        // not as a return value.
        activity.validator.validate();
    }
}
