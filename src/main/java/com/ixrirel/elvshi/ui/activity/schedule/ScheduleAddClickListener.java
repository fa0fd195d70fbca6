/*
 * Routes every click on the schedule add/edit screen to one handler, with the action picked by the
 * mode fixed at construction. Single-choice dialogs for event types, child types, remind options
 * and open options are built from arrays held on the activity, and ScheduleChoiceDialogListener
 * writes the pick back. Other modes open date pickers for kssj and jssj, a multi-choice lawyer
 * dialog answered by ScheduleLawyerListener, or case and location pickers that return a result.
 * Mode 0 runs the activity's validator instead.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.MultiChoiceDialog;

import dialog.ChoiceDialog;
import dialogs.DatePickerDialog2;

import com.ixrirel.elvshi.pojo.Lawyer;
import com.ixrirel.elvshi.ui.activity.SelectLocationActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;

public final class ScheduleAddClickListener implements View.OnClickListener {

    /**
     * Values 0 to 8 each have a branch; any other value falls to the location picker in the
     * default branch.
     */
    public final int mode;
    public final ScheduleAddActivity_ activity;

    public ScheduleAddClickListener(ScheduleAddActivity_ activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                ScheduleAddActivity add = activity;
                add.validator.validate();
                break;
            }
            // The type picker opens only after types has loaded and only for a new schedule; when
            // editing, the type stays fixed, and ScheduleValidationListener then reuses
            // schedule.V1 and V2.
            case 1: {
                ScheduleAddActivity add = activity;
                ScheduleCols[] types = add.types;
                if (types != null) {
                    if (add.schedule != null) {
                        return;
                    }
                    // Mode 2 of the choice listener passes the picked type to bindCols.
                    ScheduleChoiceDialogListener listener = new ScheduleChoiceDialogListener(activity, 2);
                    new ChoiceDialog(add, "选择事件类型", types, listener).show();
                    return;
                }
                return;
            }
            case 2: {
                ScheduleAddActivity add = activity;
                ScheduleCols[] childtypes = add.childTypes;
                if (childtypes != null) {
                    if (add.schedule != null) {
                        return;
                    }
                    // Mode 0 of the choice listener stores the picked child type as gznb's text
                    // and tag.
                    ScheduleChoiceDialogListener listener = new ScheduleChoiceDialogListener(activity, 0);
                    new ChoiceDialog(add, "选择工作类别", childtypes, listener).show();
                    return;
                }
                return;
            }
            case 3: {
                ScheduleAddActivity add = activity;
                // The current text of kssj goes to the picker, and kssj is also the view it shows
                // for.
                String dateString = add.kssj.getText().toString();
                new DatePickerDialog2(activity, dateString).showFor(add.kssj);
                break;
            }
            case 4: {
                ScheduleAddActivity add = activity;
                String dateString = add.jssj.getText().toString();
                new DatePickerDialog2(activity, dateString).showFor(add.jssj);
                break;
            }
            case 5: {
                ScheduleAddActivity add = activity;
                // Mode 3 of the choice listener stores the pick as tqtx's text and tag.
                ScheduleChoiceDialogListener listener = new ScheduleChoiceDialogListener(activity, 3);
                new ChoiceDialog(add, "请选择", add.remindOptions, listener).show();
                break;
            }
            case 6: {
                ScheduleAddActivity add = activity;
                Lawyer[] lawyers = add.lawyers;
                // lawyers is filled by ScheduleAddLoadListener mode 1; until it succeeds, this
                // button does nothing.
                if (lawyers == null) {
                    return;
                }
                // selections runs parallel to lawyers by index; for example, with lawyer IDs 4, 7
                // and 9 and a tag holding only 9, it ends as false, false, true.
                boolean[] selections = new boolean[lawyers.length];

                // xtry's tag holds the last pick written by ScheduleLawyerListener.onChoose; on
                // the first open it is null, so nothing is pre-checked.
                Lawyer[] selected = (Lawyer[]) add.xtry.getTag();
                if (selected != null) {
                    for (int i = 0; i < activity.lawyers.length; i++) {
                        for (int j = 0; j < selected.length; j++) {
                            if (selected[j].ID == activity.lawyers[i].ID) {
                                selections[i] = true;
                                break;
                            }
                        }
                    }
                }
                new MultiChoiceDialog(activity, "请选择协同人员", add.lawyers, selections, new ScheduleLawyerListener(activity)).b();
                break;
            }
            case 8: {
                ScheduleAddActivity add = activity;
                // Mode 1 of the choice listener stores the pick as gkzt's text and tag.
                ScheduleChoiceDialogListener cdl = new ScheduleChoiceDialogListener(activity, 1);
                new ChoiceDialog(add, "请选择", add.openOptions, cdl).show();
                break;
            }
            case 7: {
                // Request code 1 marks the case pick, apart from the location pick below, which
                // uses 2.
                SelectCaseActivity_.createLauncher(activity).startForResult(1);
                break;
            }
            default: {
                ScheduleAddActivity add = activity;
                add.startActivityForResult(new Intent(add, SelectLocationActivity_.class), 2, null);
                return;
            }
        }
    }
}
