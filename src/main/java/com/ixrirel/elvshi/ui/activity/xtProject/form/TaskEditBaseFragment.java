/*
 * Base form page for a task's basic fields: name, level, end time and remarks. Its content view is
 * inflated once and reused while the fragment lives. getData runs the Saripaar validator, whose
 * listener sets valid, and only then turns the fields into the request map. TaskEditFragment binds
 * the views and creates the validator.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectTask;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import fragment.BaseFragment;

import java.util.HashMap;

public class TaskEditBaseFragment extends BaseFragment implements FormDataProvider {

    /**
     * Saripaar checks this field for non-empty text, ordered before endTime.
     */
    @NotEmpty(message = "不能为空")
    @Order(1)
    EditText taskName;

    public RadioGroup levelGroup;

    public RadioButton level1Button;

    public RadioButton level2Button;

    public RadioButton level3Button;

    @NotEmpty(message = "不能为空")
    @Order(2)
    EditText endTime;

    public TextView endTimeNotice;

    public EditText remarksEdit;


    public XtProject project;
    public XtProjectTask task;

    public Validator validator;
    /**
     * Written by TaskFormValidationListener on each validation; getData reads it right after
     * calling validate.
     */
    public boolean valid;

    public BaseActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView =  inflater.inflate(R.layout.fragment_xt_task_edit_base, container, false);
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }

    @Override
    public final boolean canSubmit() {
        return true;
    }

    @Override
    public final HashMap getData() {
        // validate reports through TaskFormValidationListener, which sets valid; on a failure no
        // map is built and null is returned.
        validator.validate();
        if (!valid) {
            return null;
        }

        int taskLevel = 0;
        // Maps the checked button to 1, 2 or 3; with no button checked, or any other id, the level
        // stays 0. Example: with level2 checked, TaskLevel is sent as "2".
        switch (levelGroup.getCheckedRadioButtonId()) {
            case R.id.level1:
                taskLevel = 1;
                break;
            case R.id.level2:
                taskLevel = 2;
                break;
            case R.id.level3:
                taskLevel = 3;
                break;
        }

        HashMap data = new HashMap();
        data.put("Title", taskName.getText().toString());
        data.put("TaskLevel", taskLevel+"");
        // The end time is sent as typed, with no reformatting here.
        data.put("ExpiryTime", endTime.getText().toString());
        data.put("Descript", remarksEdit.getText().toString());
        return data;
    }

    @Override
    public final void onDestroy() {
        activity = null;
        // Clearing contentView here, not in onDestroyView, is what lets onCreateView reuse it.
        contentView = null;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
