package com.ixrirel.elvshi.ui.activity.xtProject;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.XtProjectStage;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

/**
 * Form for creating a stage, or for renaming one when a stage is passed in.
 */
public class XtProjectStageAddActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public TextView titleView;
    public View backButton;

    @NotEmpty(message = "不能为空") @Order(0)
    EditText stageName;

    public XtProject project;
    /**
     * Set only from a "stageItem" extra. When present, its Title prefills stageName.
     */
    public XtProjectStage stage;

    public Validator validator;

}
