/*
 * Binds the contacts list screen and takes its category from the launching intent's "category"
 * extra. The extra is read in onCreate before the base onCreate runs, and again whenever setIntent
 * replaces the intent. The global SelectListenerHub points at this instance's hub only during the
 * base onCreate. The setContentView overrides then notify that hub, and bindViews shows the back
 * button and sets the title from tabTitles[category].
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class ContactsListActivity_
        extends ContactsListActivity
        implements ViewFinder, ViewBinder
{

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    public ContactsListActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        BaseBundle extras_ = getIntent().getExtras();
        // Without the extra, category keeps its default 0, which selects the first title.
        if (extras_ != null && extras_.containsKey("category")) {
            category = extras_.getInt("category");
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_contacts_list);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = (View) finder.findView(R.id.base_id_back);
        titleText = (TextView) finder.findView(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.findView(R.id.base_right_btn);
        TextView rightText = (TextView) finder.findView(R.id.base_right_txt);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this,2));
        // A category outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
        titleText.setText(tabTitles[category]);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        BaseBundle extras_ = getIntent().getExtras();
        // Only the field changes; the title already set by bindViews stays as it was.
        if (extras_ != null && extras_.containsKey("category")) {
            category = extras_.getInt("category");
        }
    }
}
