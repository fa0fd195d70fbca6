/*
 * Concrete calendar activity. onCreate installs its own SelectListenerHub around super.onCreate
 * and then sets the layout, and each setContentView overload notifies that hub. bindViews looks up
 * the views, wires the listeners, and creates the dates, adapters and day list that the base class
 * works on. It also requests calendar read and write permission, and the result goes to
 * ScheduleSyncCallback. When a screen opened with request 1 returns RESULT_OK, it reloads the
 * shown month's jobs and starts a calendar sync unless one is already running.
 */
package com.ixrirel.elvshi.ui.activity.schedule;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.contacts.ui.ErrorPrintConsumer;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import reactive.PermissionRequest;
import app.sync.CalendarSync;
import app.sync.JobSyncTask;
import app.order.tabs.SelectListenerHub;

import views.ViewBinder;
import views.ViewFinder;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.schedule.pojo.Day;
import com.ixrirel.elvshi.ui.view.FixedGridView;
import com.ixrirel.elvshi.ui.view.TouchLinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class ScheduleListActivity_ extends ScheduleListActivity
        implements ViewFinder, ViewBinder {
    public final SelectListenerHub selectListenerHub = new SelectListenerHub();

    public ScheduleListActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // search() uses request 1; ScheduleSearchActivity_ sets RESULT_OK after a detail
                // screen it opened returned OK.
                if (resultCode == RESULT_OK) {
                    int year = today.get(Calendar.YEAR);
                    int month = today.get(Calendar.MONTH);
                    // Calendar.MONTH is 0-based, so adding 1 gives the 1-based month that loadJobs
                    // sends.
                    loadJobs(year, month + 1);
                    if (CalendarSync.instance == null) {
                        // The sync object is created lazily while SelectListenerHub.instance is
                        // cleared, so it is built with no hub current; the previous hub is
                        // restored afterwards.
                        SelectListenerHub listenerHub = SelectListenerHub.instance;
                        SelectListenerHub.instance = null;
                        CalendarSync.instance = new CalendarSync(getApplicationContext());
                        SelectListenerHub.instance = listenerHub;
                    }
                    JobSyncTask syncTask = CalendarSync.instance;
                    // A positive syncState means a sync is already in progress, so the request is
                    // only logged and dropped rather than starting a second one.
                    if (syncTask.syncState > 0) {
                        LogUtil.d("e律师日历同步正在执行中，请求忽略");
                    } else {
                        syncTask.syncJobs();
                    }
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
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = listenerHub;
        // Set after the previous hub is restored; the overloads below still notify this activity's
        // own hub.
        setContentView(R.layout.activity_schedule_list);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleText = (TextView) finder.internalFindViewById(R.id.base_id_title);
        this.rightButton = (ImageView) finder.internalFindViewById(R.id.base_right_btn);
        this.rightText = (TextView) finder.internalFindViewById(R.id.base_right_txt);
        this.monthTitle = (TextView) finder.internalFindViewById(R.id.title);
        this.touchLayout = (TouchLinearLayout) finder.internalFindViewById(R.id.topLayout);
        this.calendarGrid = (FixedGridView) finder.internalFindViewById(R.id.grid);
        this.eventList = (ListView) finder.internalFindViewById(R.id.list);
        this.drawerLayout = (DrawerLayout) finder.internalFindViewById(R.id.id_drawerLayout);
        View view = finder.internalFindViewById(R.id.previous);
        View view1 = finder.internalFindViewById(R.id.next);
        // The previous and next views may be absent from the layout, so null checks skip them;
        // modes 0 and 1 of ScheduleNavClickListener tell them apart.
        if (view != null) {
            view.setOnClickListener(new ScheduleNavClickListener(this, 0));
        }
        if (view1 != null) {
            view1.setOnClickListener(new ScheduleNavClickListener(this, 1));
        }
        if (eventList != null) {
            eventList.setOnItemClickListener(new ScheduleItemClickListener(this));
        }
        backButton.setVisibility(View.VISIBLE);
        // Header actions share ScheduleListClickListener: 0 for back, 1 for the add icon, and 2
        // for the search icon drawn on the empty text view.
        backButton.setOnClickListener(new ScheduleListClickListener(this, 0));
        titleText.setText("日历");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.add_btn);
        rightButton.setOnClickListener(new ScheduleListClickListener(this, 1));
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("");
        rightText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_normal,0,0,0);
        rightText.setOnClickListener(new ScheduleListClickListener(this, 2));
        drawerLayout.setDrawerListener(new ScheduleDrawerListener(this, 0));
        // Locked closed on the right so that swiping cannot open the search drawer; it can still
        // be opened from code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        Calendar _today = Calendar.getInstance();
        // today and selectedDate both start at the current time. today is the month shown, and
        // selectedDate is the chosen day.
        today = _today;
        Date date = new Date();
        Calendar _selectedDate = Calendar.getInstance();
        selectedDate = _selectedDate;
        _selectedDate.setTime(date);
        BaseFragment _rightMenu = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu);
        rightMenu = _rightMenu;
        int year = _today.get(Calendar.YEAR);
        int month = _today.get(Calendar.MONTH);
        monthTitle.setText(year + "年" + (month + 1) + "月");
        ArrayList<Day> _days = new ArrayList<Day>();
        days = _days;
        // One adapter class is used in two modes: 0 feeds the calendar grid and 1 feeds the event
        // list.
        gridAdapter = new ScheduleListAdapter(this, 0);
        listAdapter = new ScheduleListAdapter(this, 1);
        calendarGrid.setAdapter(gridAdapter);
        eventList.setAdapter(listAdapter);
        // Day taps and the permission result below both go to ScheduleSyncCallback instances built
        // on this activity.
        calendarGrid.setOnDayClickListener(new ScheduleSyncCallback(this));
        touchLayout.setFocusable(true);
        touchLayout.setClickable(true);
        // The layout forwards touches to this activity as its DrawerContainer.
        touchLayout.setTouchListener(this);
        PermissionRequest req = new PermissionBuilder(this).request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ScheduleSyncCallback c = new ScheduleSyncCallback(this);
        ErrorPrintConsumer errorConsumer = new ErrorPrintConsumer(20);
        // The outcome of the READ_CALENDAR/WRITE_CALENDAR request goes to c, and errors go to
        // errorConsumer.
        req.subscribe(new PermissionResultHandler(c, errorConsumer));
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

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        selectListenerHub.notifyListeners(this);
    }
}
