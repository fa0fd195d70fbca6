/*
 * Concrete subclass that binds the list screen's views and starts the first load. onCreate makes
 * this activity's own SelectListenerHub the static current one while the base onCreate runs,
 * registers the activity, then restores the previous hub and sets the layout. Each setContentView
 * override notifies this hub after the content is in place. bindViews sets the title and the
 * click, tab, drawer and list listeners, turns on pull-to-refresh and auto-load, and requests page
 * 1. A RESULT_OK from the detail screen triggers a fresh search with the current filters.
 */
package com.ixrirel.elvshi.ui.activity.joblog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.view.pinned_header.PinnedHeaderXExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;

import app.contacts.ui.ListItemClickListener;
import app.contacts.ui.RecordListAdapter;
import app.adapter2.DrawerStateListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class AllJobLogListActivity_ extends AllJobLogListActivity
    implements ViewFinder, ViewBinder
{

    /**
     * One hub per activity instance. The setContentView overrides notify this field, not the
     * static SelectListenerHub.instance.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    public AllJobLogListActivity_() {
        new HashMap<>();
    }

    @Override
    public void bindViews(ViewFinder finder)
        
    {
        // Views are looked up by id through the given finder. The casts assume the layout declares
        // these exact view types.
        backView = finder.findView(R.id.base_id_back);
        titleView = ((TextView) finder.findView(R.id.base_id_title));
        ImageView rightButton = ((ImageView) finder.findView(R.id.base_right_btn));
        rightTextView = ((TextView) finder.findView(R.id.base_right_txt));
        tabs = ((RadioGroup) finder.findView(R.id.tabs));
        RadioButton button1 = ((RadioButton) finder.findView(R.id.button1));
        RadioButton button2 = ((RadioButton) finder.findView(R.id.button2));
        RadioButton button3 = ((RadioButton) finder.findView(R.id.button3));
        listView = ((PinnedHeaderXExpandableListView) finder.findView(android.R.id.list));
        drawerLayout = ((DrawerLayout) finder.findView(R.id.id_drawerLayout));
        // The filter fragment is taken from the support fragment manager by the id of the
        // right-hand menu container.
        JobLogFilterFragment filterFragment = ((JobLogFilterFragment) getSupportFragmentManager().findFragmentById(R.id.id_right_menu));
        {
            {
                backView.setVisibility(View.VISIBLE);
                backView.setOnClickListener(new AllJobLogClickListener(this, 0));
            }
            titleView.setText("全所工作日志");
            {
                {
                    rightTextView.setVisibility(View.VISIBLE);
                    // The text is emptied so only the search icon, set as the left compound
                    // drawable, shows. Listener variant 1 handles the tap.
                    rightTextView.setText("");
                    rightTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_normal, 0, 0, 0);
                    rightTextView.setOnClickListener(new AllJobLogClickListener(this, 1));
                }
                // Tab changes go to the shared TabCheckedListener with variant 4.
                tabs.setOnCheckedChangeListener(new TabCheckedListener(this, 4));
                {
                    drawerLayout.addDrawerListener(new DrawerStateListener(this, 8)) ;
                    // Locked closed, the right drawer cannot be opened by a swipe gesture, though
                    // code can still open it.
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
                }
                {
                    {
                        // Pull-to-refresh is on, the manual pull-to-load footer is off, and
                        // auto-load is on, so further pages come from scrolling.
                        listView.setPullRefreshEnable(true);
                        listView.setPullLoadEnable(false);
                        listView.setAutoLoadEnable(true);
                    }
                    // Both lists must exist before loadLogs runs and before any later search,
                    // which clears them.
                    groupList = new ArrayList();
                    childList = new ArrayList();
                    adapter = new RecordListAdapter(this, 2);
                    listView.setAdapter(adapter);
                    // Refresh and load-more callbacks go to a shared listener with variant 10.
                    listView.setXListViewListener(new androidx.appcompat.app.PagedListRefreshListener(this, 10));
                    listView.setOnHeaderUpdateListener(this);
                    listView.setOnChildClickListener(this);
                    listView.setOnItemClickListener(new ListItemClickListener(4));
                    // Group clicks go to this activity's onGroupClick, which consumes them.
                    listView.setGroupClickListener(this);
                    // The first load always starts at page 1 with the default empty filters.
                    page = 1;
                    loadLogs();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK refreshes. search() with no arguments keeps the
        // filters and restarts at page 1.
        if (((requestCode == 1)&&(resultCode == Activity.RESULT_OK))) {
            search();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // make this activity's hub current while the base class is created, then restore the previous one
        final SelectListenerHub previousViewInjector = SelectListenerHub.instance;
        // The base onCreate must run while this hub is current. The previous hub is put back right
        // after, so other activities keep theirs.
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewInjector;
        // setContentView is called after the hub is restored. The override still notifies this
        // activity's own hub field.
        setContentView(R.layout.activity_joblog_list);
    }

}
