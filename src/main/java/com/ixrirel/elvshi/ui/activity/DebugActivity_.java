/*
 * Binds DebugActivity to activity_debug. onCreate swaps in its own SelectListenerHub notifier
 * while init_ and super.onCreate run, then sets the content, which notifies that notifier.
 * bindViews assigns button1 and textView and attaches DebugClickListener codes 1 to 4 to buttons 2
 * to 5. It then calls afterViews, which gives button1 code 0.
 */
package com.ixrirel.elvshi.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewFinder;
import views.ViewBinder;

import java.util.HashMap;

/**
 * 调试信息框
 */
public final class DebugActivity_ extends DebugActivity
    implements ViewFinder, ViewBinder {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public DebugActivity_() {
        new HashMap<>();
    }

    /**
     * The static SelectListenerHub.instance is restored right after super.onCreate, so only init_
     * and the parent's onCreate see this activity's notifier.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_debug);
    }

    private void init_(Bundle savedInstanceState) {
        SelectListenerHub.addListener(this);
    }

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
     * Buttons 2 to 5 are optional and get listeners only when present. button1 and textView are
     * assigned even when null; afterViews checks button1 but writes to textView directly, so the
     * layout needs a view with id text.
     */
    @Override
    public void bindViews(ViewFinder hasViews) {
        button1 = (Button) hasViews.findViewById(R.id.button1);
        textView = (TextView) hasViews.findViewById(R.id.text);
        {
            View view = hasViews.findViewById(R.id.button2);
            if (view != null) {
                view.setOnClickListener(new DebugClickListener(this, 1));
            }
        }
        {
            View view = hasViews.findViewById(R.id.button3);
            if (view != null) {
                view.setOnClickListener(new DebugClickListener(this, 2));
            }
        }
        {
            View view = hasViews.findViewById(R.id.button4);
            if (view != null) {
                view.setOnClickListener(new DebugClickListener(this, 3));
            }
        }
        {
            View view = hasViews.findViewById(R.id.button5);
            if (view != null) {
                view.setOnClickListener(new DebugClickListener(this, 4));
            }
        }
        // afterViews must come last, after textView and button1 are assigned, because it reads
        // both.
        afterViews();
    }

}
