/*
 * Builds the check-in administration screen that leads to the firm's user list or to everybody's
 * check-in records. onCreate registers the activity with its own SelectListenerHub and then sets
 * the layout. Every setContentView overload notifies that hub once the content exists. bindViews
 * takes views through a ViewFinder and attaches the click listeners.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/** The launched administration screen. */
public final class CheckinOperationActivity_ extends CheckinOperationActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // SelectListenerHub.instance points at this screen's hub only while addListener and
        // super.onCreate run. The previous hub is restored afterwards, so other screens see it
        // unchanged.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        // The layout is set only after the previous hub is back in place.
        setContentView(R.layout.activity_checkin_operation);
    }

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // The hub is notified after super.setContentView, so anything reacting to it can already
        // find the views.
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
        // The second argument tells the shared listener which button was tapped: 0 for button1 and
        // 1 for button2.
        finder.findView(R.id.button1).setOnClickListener(new CheckinOperationClickListener(this, 0));
        finder.findView(R.id.button2).setOnClickListener(new CheckinOperationClickListener(this, 1));
        backButton.setVisibility(View.VISIBLE);
        // Kind 28 selects the back handling inside the shared DispatchClickListener.
        backButton.setOnClickListener(new DispatchClickListener(this, 28));
        titleText.setText("签到管理");
    }
}
