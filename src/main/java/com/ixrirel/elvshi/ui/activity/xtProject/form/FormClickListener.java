/*
 * Handles clicks on the project and task form fields and picks the action from the type given at
 * construction. Type 0 builds and shows a linked wheel picker from the fragment's loaded type
 * tree, preselecting the rows that match the ids stored in the project type field's tag. Type 1
 * opens an address picker seeded with the address field's tag. Types 2 and 3 open date dialogs on
 * the begin and end time fields, and type 4 starts case selection. Any other type opens a date
 * dialog on a task form's end time field. The wheel picker and the address dialog both report back
 * through a TypeRegionPickerListener built on the same fragment.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.XtProjectCols;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.SelectCaseActivity_;

import dialog.AddressPickerDialog;
import dialogs.DatePickerDialog2;
import fragment.BaseFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FormClickListener implements View.OnClickListener {
    public final BaseFragment fragment;
    /**
     * Selects the branch in onClick, and the fragment must be of the class that branch casts to:
     * ProjectEditFragment for 0 to 4, TaskEditFragment for anything else.
     */
    public final int type;

    public FormClickListener(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (type) {
            case 0: {
                ProjectEditFragment f = (ProjectEditFragment) fragment;
                // Until the type list has loaded this is null and the click does nothing.
                if (f.typeList != null) {
                    f.activity.hideKeyBord(v);

                    // Builds the second-level rows as each top-level type's Children list, in
                    // typeList order, so that index i here belongs to row i of the first wheel.
                    List data = new ArrayList();
                    for (Iterator iterator = f.typeList.iterator(); iterator.hasNext(); ) {
                        XtProjectCols available = (XtProjectCols) iterator.next();
                        data.add(available.Children);
                    }
                    // The tag is the {big type id, small type id} pair from onViewChanged for an
                    // existing project; it is null when nothing has been set yet.
                    int[] count = (int[]) f.projectType.getTag();
                    // Both indexes default to 0, so a missing tag or an unmatched id leaves the
                    // first row selected. Example: tag {7, 12} with typeList ids [3, 7] gives
                    // nameIndex 1, then timeIndex is the position of id 12 among that type's
                    // Children.
                    int nameIndex = 0;
                    int timeIndex = 0;
                    if (count != null) {
                        XtProjectCols children = null;
                        for (Object item : f.typeList) {
                            XtProjectCols child = (XtProjectCols) item;
                            if (child.ID == count[0]) {
                                children = child;
                                break;
                            }
                        }

                        if (children != null) {
                            nameIndex = f.typeList.indexOf(children);
                            for (Object item : children.Children) {
                                XtProjectCols child = (XtProjectCols) item;
                                if (child.ID == count[1]) {
                                    timeIndex = children.Children.indexOf(child);
                                    break;
                                }
                            }
                        }
                    }

                    BaseActivity activity = f.activity;
                    TypeRegionPickerListener listener = new TypeRegionPickerListener(f);
                    // The activity, the result listener and both start indexes are handed to the
                    // picker through its options object.
                    n1.WheelPickerOptions options = new n1.WheelPickerOptions();
                    options.f = activity;
                    options.a = listener;
                    options.b = nameIndex;
                    options.c = timeIndex;
                    o1.LinkedWheelPicker picker = new o1.LinkedWheelPicker(options);
                    List typeList = f.typeList;
                    o1.LinkedWheels wheels = picker.i;
                    // Only two levels are filled in; the third level is null, which is why the
                    // third wheel is hidden below.
                    wheels.d = typeList;
                    wheels.e = data;
                    wheels.f = null;
                    WheelView firstWheel = wheels.a;
                    // The first wheel starts on row 0 and the second wheel on the first type's
                    // children; the restore step below then moves them to the start indexes.
                    firstWheel.setAdapter(new m1.ListWheelAdapter(typeList));
                    firstWheel.setCurrentItem(0);
                    List secondItems = wheels.e;
                    WheelView secondWheel = wheels.b;
                    if (secondItems != null) {
                        secondWheel.setAdapter(new m1.ListWheelAdapter((List) secondItems.get(0)));
                    }
                    secondWheel.setCurrentItem(secondWheel.getCurrentItem());
                    List thirdItems = wheels.f;
                    WheelView thirdWheel = wheels.c;
                    if (thirdItems != null) {
                        thirdWheel.setAdapter(new m1.ListWheelAdapter((List) ((List) thirdItems.get(0)).get(0)));
                    }
                    thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
                    firstWheel.setIsOptions(true);
                    secondWheel.setIsOptions(true);
                    thirdWheel.setIsOptions(true);
                    if (wheels.e == null) {
                        secondWheel.setVisibility(View.GONE);
                    } else {
                        secondWheel.setVisibility(View.VISIBLE);
                    }
                    if (wheels.f == null) {
                        thirdWheel.setVisibility(View.GONE);
                    } else {
                        thirdWheel.setVisibility(View.VISIBLE);
                    }
                    o1.WheelLinkListener firstListener = new o1.WheelLinkListener(wheels, 0);
                    wheels.g = new o1.WheelLinkListener(wheels, 1);
                    if (typeList != null) {
                        firstWheel.setOnItemSelectedListener(firstListener);
                    }
                    secondWheel.setOnItemSelectedListener(wheels.g);

                    // restore the previously selected options
                    o1.LinkedWheels selectedWheels = picker.i;
                    if (selectedWheels != null) {
                        n1.WheelPickerOptions pickerOptions = picker.d;
                        // option1 selects both the first wheel's row and which Children list the
                        // second wheel shows, so it must be a valid index into typeList.
                        int option1 = pickerOptions.b;
                        int option2 = pickerOptions.c;
                        if (selectedWheels.d != null) {
                            selectedWheels.a.setCurrentItem(option1);
                        }
                        List options2 = selectedWheels.e;
                        if (options2 != null) {
                            m1.ListWheelAdapter adapter = new m1.ListWheelAdapter((List) options2.get(option1));
                            WheelView wheel = selectedWheels.b;
                            wheel.setAdapter(adapter);
                            wheel.setCurrentItem(option2);
                        }
                        List options3 = selectedWheels.f;
                        if (options3 != null) {
                            m1.ListWheelAdapter adapter = new m1.ListWheelAdapter((List) ((List) options3.get(option1)).get(option2));
                            WheelView wheel = selectedWheels.c;
                            wheel.setAdapter(adapter);
                            wheel.setCurrentItem(0);
                        }
                    }

                    // attach the picker to the decor view unless it is already showing
                    if (picker.c.getParent() == null && !picker.h) {
                        // The flag is set before the view is added, so a repeated click does not
                        // add the view a second time.
                        picker.h = true;
                        ViewGroup pickerRoot = picker.c;
                        picker.d.e.addView(pickerRoot);
                        picker.b.startAnimation(picker.g);
                        picker.c.requestFocus();
                    }
                }
            } break;

            case 1: {
                ProjectEditFragment f = (ProjectEditFragment) fragment;
                // The tag holds the current province, city and area selection, or null when none
                // has been picked. The dialog starts from it.
                DiQu[] selection = (DiQu[]) f.addressText.getTag();
                AddressPickerDialog dialog = new AddressPickerDialog(f.activity, selection, true);
                dialog.listener = new TypeRegionPickerListener(f);
                dialog.show();
            } break;

            case 2: {
                ProjectBaseFragment f = (ProjectEditFragment) fragment;
                // The field's current text is the dialog's starting value, and the dialog is shown
                // for that same field.
                String beginText = f.beginTime.getText().toString();
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(f.activity, beginText);
                datePickerDialog.showFor(f.beginTime);
            } break;

            case 3: {
                ProjectBaseFragment f = (ProjectEditFragment) fragment;
                String endText = f.endTime.getText().toString();
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(f.activity, endText);
                datePickerDialog.showFor(f.endTime);
            } break;

            case 4: {
                ProjectEditFragment f = (ProjectEditFragment) fragment;
                Intent intent = new Intent(f.activity, SelectCaseActivity_.class);
                // Request code 1 is the one that ProjectEditFragment.onActivityResult checks
                // before it fills in the case fields.
                f.startActivityForResult(intent, 1);
            } break;

            default: {
                // Every type outside 0 to 4 assumes a TaskEditFragment and edits its end time.
                TaskEditFragment f = (TaskEditFragment) fragment;
                String endText = f.endTime.getText().toString();
                DatePickerDialog2 datePickerDialog = new DatePickerDialog2(f.activity, endText);
                datePickerDialog.showFor(f.endTime);
            } break;
        }
    }
}
