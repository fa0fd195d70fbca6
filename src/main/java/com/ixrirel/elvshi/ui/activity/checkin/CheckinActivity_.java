/*
 * Provides the concrete check-in home, which wires views to the fields CheckinActivity works with.
 * onCreate temporarily installs this instance's SelectListenerHub as the shared one while the
 * superclass initialises, registers the activity with it, and then sets the layout. Every
 * setContentView overload notifies the hub afterwards. bindViews fills the fields, sets the title
 * bar and click routing, starts the map, and only then calls locate and loadCounts, which touch
 * bound views.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.maps.MapView;
import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * The launched check-in home: binds the views, then locates and loads today's counts.
 */
public final class CheckinActivity_ extends CheckinActivity implements ViewFinder, ViewBinder {

    /**
     * One hub per activity instance, kept for the setContentView notifications.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous shared hub is saved and put back after super.onCreate, so whatever was
        // installed before is restored.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        // Registered before super.onCreate runs.
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        // Runs after the hub is restored and goes through the override below, which notifies this
        // instance's hub.
        setContentView(R.layout.activity_checkin);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // All three overloads notify, so the hub hears about the content however it is set.
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleText = finder.findView(R.id.base_id_title);
        rightText = finder.findView(R.id.base_right_txt);
        mapView = finder.findView(R.id.bmapView);
        locationText = finder.findView(R.id.locationText);
        addressText = finder.findView(R.id.addressText);
        weitiaoButton = finder.findView(R.id.weitiaoBtn);
        signCountView = finder.findView(R.id.signCount);
        lateCountView = finder.findView(R.id.lateCount);
        firstActionButton = finder.findView(R.id.button1);
        secondActionButton = finder.findView(R.id.button2);

        backButton.setVisibility(View.VISIBLE);
        titleText.setText("签到");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("管理");
        // One listener for every button; onClick tells them apart by view id.
        for (View view : new View[]{backButton, rightText, weitiaoButton, signCountView, lateCountView,
                firstActionButton, secondActionButton}) {
            view.setOnClickListener(this);
        }
        locationText.setText("正在定位…");
        // mapView.onCreate has to run before getMapAsync and the forwarded lifecycle calls.
        // mapState is null on a fresh start.
        mapView.onCreate(mapState);
        mapView.getMapAsync(this);
        // Called last, because locate disables the action buttons and needs them bound.
        locate();
        loadCounts();
    }
}
