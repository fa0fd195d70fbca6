/*
 * Inflates activity_my_income and notifies its injector after every setContentView overload.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;

import java.util.HashMap;

public final class MyIncomeActivity_ extends MyIncomeActivity implements ViewFinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int resId) {
        super.setContentView(resId);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public MyIncomeActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Unlike the other screens here, onCreate does not call SelectListenerHub.addListener. It
        // only points the shared hub instance at this injector during super.onCreate and then
        // restores the previous one.
        SelectListenerHub oldSelectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        super.onCreate(bundle);
        SelectListenerHub.instance = oldSelectListenerHub;
        // The class implements ViewFinder but not ViewBinder, and it declares no view fields.
        setContentView(R.layout.activity_my_income);
    }
}
