/*
 * Prepares the stage form. It reads the project and an optional stage from the intent, installs
 * activity_xt_project_stage_add, wires submit and back, and creates a Validator in immediate mode
 * with StageAddValidationListener. When a stage is passed, its title prefills the name field, so
 * the same form renames that stage.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.mobsandgeeks.saripaar.Validator;

import java.util.HashMap;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class XtProjectStageAddActivity_ extends XtProjectStageAddActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewHelper = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyListeners(this);
    }

    public XtProjectStageAddActivity_() {
        new HashMap<>();
    }

    /**
     * "xtItem" supplies the owning project. "stageItem" is present only for a rename; without it,
     * stage stays null and the save creates a new stage.
     */
    public final void loadExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("xtItem")) {
                project = ((XtProject) extras_.getSerializable("xtItem"));
            }
            if (extras_.containsKey("stageItem")) {
                stage = ((XtProjectStage) extras_.getSerializable("stageItem"));
            }
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        SelectListenerHub originalHolder = SelectListenerHub.instance;
        SelectListenerHub.instance = viewHelper;
        SelectListenerHub.addListener(this);
        loadExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = originalHolder;
        setContentView(R.layout.activity_xt_project_stage_add);
    }

    @Override
    public final void bindViews(ViewFinder component) {
        backButton = component.findView(R.id.base_id_back);
        titleView = (TextView) component.findView(R.id.base_id_title);
        // Assigns the @NotEmpty field that the Validator checks.
        stageName = (EditText) component.findView(R.id.stageName);
        View submitBtn = component.findView(R.id.submitBtn);
        {
            if (submitBtn != null) {
                // Submit is wired only when the layout has the button.
                submitBtn.setOnClickListener(new ActionClickListener(this, 24));
            }
        }
        {
            backButton.setVisibility(View.VISIBLE);
            // The title is the same for creating and for renaming.
            String title = "新建阶段";
            titleView.setText(title);
            backButton.setOnClickListener(new ActivityClickListener(this, 24));
        }
        // In IMMEDIATE mode, Saripaar stops at the first failing rule in @Order order instead of
        // collecting every failure.
        validator = new Validator(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(new StageAddValidationListener(this));
        // Prefilling with the passed stage's title turns the form into a rename. The saved title
        // is read back from this field.
        if (stage != null) {
            String stageItemTitle = stage.Title;
            stageName.setText(stageItemTitle);
        }
    }

    /**
     * Re-reads the project and stage from the new intent. The field is not refilled here.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
