/*
 * Wires CityPickerActivity to its layout. onCreate registers the activity with a SelectListenerHub
 * notifier, then sets activity_city_picker as the content. Each setContentView overload tells that
 * notifier the content changed. bindViews looks up the views by id, stores them in the inherited
 * fields and only then calls afterViews, so the parent's setup sees its views assigned.
 */
package com.ixrirel.elvshi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.SideBar;

import app.order.tabs.SelectListenerHub;
import views.ViewFinder;
import views.ViewBinder;

import java.util.HashMap;

/**
 * 城市选择类
 */
public final class CityPickerActivity_ extends CityPickerActivity
    implements ViewFinder, ViewBinder {

    public static final int DEFAULT_STATE = 0;
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public CityPickerActivity_() {
        new HashMap<>();
    }

    /**
     * SelectListenerHub.instance is static, so it points at this activity's notifier only while
     * init_ and super.onCreate run. It is then restored to its previous value, leaving other
     * screens' notifiers as they were. setContentView comes after the restore and notifies through
     * this activity's own field, not the static.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_city_picker);
    }

    private void init_(Bundle savedInstanceState) {
        SelectListenerHub.addListener(this);
    }

    /**
     * All three overloads notify after the super call, so listeners run only once the new content
     * is in place.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    /**
     * Every lookup goes through hasViews, and an id missing from the layout yields null.
     * afterViews uses these fields without checks, so the layout must contain each bound id.
     */
    @Override
    public void bindViews(ViewFinder hasViews) {
        hasViews.findViewById(R.id.rootLayout);
        backView = hasViews.findViewById(R.id.base_id_back);
        titleView = (TextView) hasViews.findViewById(R.id.base_id_title);
        ImageView rightButton = (ImageView) hasViews.findViewById(R.id.base_right_btn);
        TextView rightText = (TextView) hasViews.findViewById(R.id.base_right_txt);
        allCityList = (ListView) hasViews.findViewById(R.id.listview_all_city);
        searchResultList = (ListView) hasViews.findViewById(R.id.listview_search_result);
        sideBar = (SideBar) hasViews.findViewById(R.id.friend_sidebar);
        searchEdit = (EditText) hasViews.findViewById(R.id.searchEdit);
        emptyView = (ViewGroup) hasViews.findViewById(R.id.empty_view);

        afterViews();
    }

}
