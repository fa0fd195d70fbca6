/*
 * Handles clicks by mode. 0 and 1 move ScheduleListActivity's today back or forward one month and
 * redraw the calendar. Any other value opens the case stored as the clicked view's tag, from
 * ScheduleDetailActivity_.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.view.View;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import java.util.Calendar;

import app.util.AppUtils;

public final class ScheduleNavClickListener
        implements View.OnClickListener {

    public final BaseActivity activity;
    public final int mode;

    public ScheduleNavClickListener(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // The cast needs the ScheduleListActivity_ type; a plain ScheduleListActivity
                // throws ClassCastException.
                ScheduleListActivity listActivity = (ScheduleListActivity_)activity;
                // Calendar.add rolls across years, so stepping back from January lands on December
                // of the previous year.
                listActivity.today.add(Calendar.MONTH, -1);
                listActivity.refreshCalendar();
            }
            break;
            case 1: {
                ScheduleListActivity listActivity = (ScheduleListActivity_)activity;
                listActivity.today.add(Calendar.MONTH, 1);
                listActivity.refreshCalendar();
            }
            break;
            default: {
                ScheduleDetailActivity_ detailActivity = (ScheduleDetailActivity_) activity;
                Case vCase = (Case) v.getTag();
                // A view without a Case tag does nothing when clicked.
                if (vCase != null) {
                    AppUtils.startCaseDetail(detailActivity, vCase);
                }
            }
            break;
        }
    }
}
