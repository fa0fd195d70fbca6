package com.ixrirel.elvshi.ui.activity.schedule;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.ScheduleCols;

/**
 * Base of the schedule search drawer (事件检索): the filter views the generated subclass binds,
 * the event types from Job/GetJobCol, the conditions shown when the drawer opens, and the host
 * screen that runs the search and owns the drawer.
 */
public class BaseFragment extends fragment.BaseFragment {

    /** The host screen; it is also {@link #menuHost}. */
    public BaseActivity activity;
    /** Runs the search and owns the drawer this fragment sits in. */
    public DrawerSearchHost menuHost;

    public View backButton;
    public TextView titleView;
    /** 事件名称 */
    public EditText titleEdit;
    /** 事件类型; its tag is the picked ScheduleCols. */
    public EditText typeView;
    /** 工作类别; its tag is the picked child ScheduleCols. */
    public EditText childTypeView;
    public EditText startDateEdit;
    public EditText endDateEdit;

    /** Event types, and the children of the picked type. */
    public ScheduleCols[] types;
    public ScheduleCols[] childTypes;

    /** Conditions filled into the views once the types have loaded: Title, V1, V2, BegTime, EndTime. */
    public String title;
    public String typeId;
    public String childTypeId;
    public String startText;
    public String endText;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view;
    }
}
