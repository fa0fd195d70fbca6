/*
 * Shows one Schedule, which is read from the scheduleItem extra in onCreate and setIntent or from
 * the edit screen's result; fillViews writes it into the fields assigned in bindViews. onCreate
 * points the static SelectListenerHub.instance at this activity's own hub and registers the
 * activity while the base class is created, then restores the previous hub. Every setContentView
 * overload notifies that own hub with this activity once the layout is set.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Schedule;

import java.util.HashMap;

public final class ScheduleDetailActivity_ extends ScheduleDetailActivity
        implements ViewFinder, ViewBinder {
    /**
     * This is a per-instance hub; it is installed as SelectListenerHub.instance only for the
     * duration of super.onCreate.
     */
    public final SelectListenerHub selectListenerHub = new SelectListenerHub();

    public ScheduleDetailActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request 1 is the edit screen. On success the result is passed on so the caller
                // also sees RESULT_OK, and the edited Schedule in data replaces the one shown.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    schedule = (Schedule) data.getSerializableExtra("scheduleItem");
                    fillViews();
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Make this instance the current notifier while the base class is created
        SelectListenerHub listenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = selectListenerHub;
        SelectListenerHub.addListener(this);
        // The extra is read before super.onCreate so that schedule is already set while the base
        // class runs.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("scheduleItem")) {
                schedule = (Schedule) extras.getSerializable("scheduleItem");
            }
        }
        super.onCreate(savedInstanceState);
        // Puts back the hub that was current before, so other code sees no change once creation
        // ends.
        SelectListenerHub.instance = listenerHub;
        setContentView(R.layout.activity_schedule_detail);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView) finder.internalFindViewById(R.id.base_id_title);
        this.rightButton = (ImageView) finder.internalFindViewById(R.id.base_right_btn);
        this.rightText = (TextView) finder.internalFindViewById(R.id.base_right_txt);
        this.eventTypeEdit = (EditText) finder.internalFindViewById(R.id.rcnx);
        this.workTypeEdit = (EditText) finder.internalFindViewById(R.id.gznb);
        this.eventNameEdit = (EditText) finder.internalFindViewById(R.id.rcmc);
        this.startTimeEdit = (EditText) finder.internalFindViewById(R.id.kssj);
        this.endTimeEdit = (EditText) finder.internalFindViewById(R.id.jssj);
        this.remindEdit = (EditText) finder.internalFindViewById(R.id.tqtx);
        this.collaboratorEdit = (EditText) finder.internalFindViewById(R.id.xtry);
        this.descriptionEdit = (EditText) finder.internalFindViewById(R.id.rcms);
        this.addressEdit = (EditText) finder.internalFindViewById(R.id.rcdd);
        this.openStatusEdit = (EditText) finder.internalFindViewById(R.id.gkzt);
        this.caseTitleEdit = (EditText) finder.internalFindViewById(R.id.xgaj);
        this.caseNumberEdit = (EditText) finder.internalFindViewById(R.id.ah);
        this.clientEdit = (EditText) finder.internalFindViewById(R.id.wtr);
        this.opposingPartyEdit = (EditText) finder.internalFindViewById(R.id.dsr);
        this.lawyerEdit = (EditText) finder.internalFindViewById(R.id.zbls);
        View view;
        // Only the case-title field gets a click action; ScheduleNavClickListener with mode 2
        // handles it.
        view = (View) this.caseTitleEdit;
        if (view != null) {
            view.setOnClickListener(new ScheduleNavClickListener(this, 2));
        }
        backButton.setVisibility(View.VISIBLE);
        // The header reuses one listener class with a mode per button: 0 for back, 1 for the edit
        // icon, and 2 for the delete icon drawn on the text view with empty text.
        backButton.setOnClickListener(new ScheduleDetailClickListener(this, 0));
        titleView.setText("事件详情");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.edit_normal);
        rightButton.setOnClickListener(new ScheduleDetailClickListener(this, 1));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("");
        rightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.delete_normal,0,0,0);
        rightText.setOnClickListener(new ScheduleDetailClickListener(this, 2));
        // Runs last so that every field above is assigned before schedule is written into them.
        fillViews();
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads schedule from the new intent's extras, and the old value stays when the key is
        // absent. Views are not refilled here.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("scheduleItem")) {
                schedule = (Schedule) extras.getSerializable("scheduleItem");
            }
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        selectListenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(int viewId) {
        super.setContentView(viewId);
        selectListenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        selectListenerHub.notifyListeners(this);
    }
}
