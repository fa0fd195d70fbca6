/*
 * Concrete task edit page that binds the base fragment's fields and prepares them. onCreate reads
 * the project and task from the arguments and registers for view changes, and onViewCreated then
 * triggers onViewChanged. onViewChanged looks up every field and, the first time the content view
 * is seen, creates the validator, sets the level icons, shows the project's time span and copies
 * an existing task into the fields. Fields are nulled in onDestroyView and looked up again for the
 * next view, while the validator and content view persist.
 */
package com.ixrirel.elvshi.ui.activity.xtProject.form;

import android.graphics.drawable.Drawable;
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
import com.ixrirel.elvshi.ui.activity.auth.LicenseOrDeadlineRule;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TaskEditFragment extends TaskEditBaseFragment implements HasViews, OnViewChangedListener {
    public View rootView;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public TaskEditFragment() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier while the base class is created, then restore the previous one
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        // Registration lands on viewInjector, the notifier installed just above, so
        // onViewCreated's notifyViewChanged is what calls onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both objects are read before super.onCreate so they are in place when onViewChanged
        // fills the form; a missing taskItem leaves task null and the form empty.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("xtItem")) {
                project = (XtProject)args.getSerializable("xtItem");
            }
            if (args.containsKey("taskItem")) {
                task = (XtProjectTask)args.getSerializable("taskItem");
            }
        }
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final View internalFindViewById(int resId) {
        return rootView == null ? null : rootView.findViewById(resId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Normally this is the base's cached contentView; inflating here happens only if the base
        // returned null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_xt_task_edit_base, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;

        // Only the view references are cleared; the validator, project and task stay, and the
        // cached content view keeps its contents.
        taskName = null;
        levelGroup = null;
        level1Button = null;
        level2Button = null;
        level3Button = null;
        endTime = null;
        endTimeNotice = null;
        remarksEdit = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        // Runs on every view change, so the fields always refer to the current views even when the
        // setup block below is skipped.
        taskName = (EditText) finder.internalFindViewById(R.id.taskName);
        levelGroup = (RadioGroup) finder.internalFindViewById(R.id.taskLevel);
        level1Button = (RadioButton) finder.internalFindViewById(R.id.level1);
        level2Button = (RadioButton) finder.internalFindViewById(R.id.level2);
        level3Button = (RadioButton) finder.internalFindViewById(R.id.level3);
        endTime = (EditText) finder.internalFindViewById(R.id.endTime);
        endTimeNotice = (TextView) finder.internalFindViewById(R.id.endTimeNotice);
        remarksEdit = (EditText) finder.internalFindViewById(R.id.remarks);
        // A tap on the end time field is routed to a FormClickListener created with 5.
        View btn = endTime;
        if (btn!=null)
        btn.setOnClickListener(new FormClickListener(this, 5));


        // A null tag means this content view has not been set up yet; setting the tag to the
        // activity makes the setup run once.
        if (contentView.getTag() == null) {
            activity = (BaseActivity)getActivity();
            contentView.setTag(activity);

            validator = new Validator(this);
            // In Saripaar's IMMEDIATE mode, validation stops at the first failing rule.
            validator.setValidationMode(Validator.Mode.IMMEDIATE);
            // Adds a LicenseOrDeadlineRule created with 1 to endTime, on top of its @NotEmpty
            // annotation.
            validator.put(endTime, new LicenseOrDeadlineRule(this, 1));
            validator.setValidationListener(new TaskFormValidationListener(this));

            // Index 0 of getCompoundDrawables is the left drawable, and each button must have one.
            // Setting its level to 1, 2 or 3 lets a level-aware drawable pick its look.
            Drawable d = level1Button.getCompoundDrawables()[0];
            d.setLevel(1);
            d = level2Button.getCompoundDrawables()[0];
            d.setLevel(2);
            d = level3Button.getCompoundDrawables()[0];
            d.setLevel(3);

            // Shows the project's start and end times cut to their first 16 characters, so both
            // strings need at least 16 characters.
            if (project!=null)
            endTimeNotice.setText(String.format("项目起止时间： %s 到 %s", project.BeginTime.substring(0, 16), project.EndTime.substring(0, 16)));

            if (task != null) {
                taskName.setText(task.Title);
                // Levels 1 to 3 check the matching button; any other value leaves the group
                // unchanged, so getData sends 0 unless the user picks one.
                switch (task.TaskLevel) {
                    case 1:
                        levelGroup.check(R.id.level1); break;
                    case 2:
                        levelGroup.check(R.id.level2); break;
                    case 3:
                        levelGroup.check(R.id.level3); break;
                }
                endTime.setText(task.ExpiryTime);
                remarksEdit.setText(task.Descript);
            }

        }
    }
}
