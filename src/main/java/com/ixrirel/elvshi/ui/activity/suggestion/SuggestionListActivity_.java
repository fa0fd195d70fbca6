/*
 * Lifecycle subclass for SuggestionListActivity: onCreate runs the base onCreate with the static
 * hub pointed at this activity's injector, then sets the list layout. Each setContentView variant
 * notifies the injector's listeners. bindViews looks up the views, attaches the item click
 * dispatcher and calls initViews, and a successful request-1 result reloads from the first page.
 */
package com.ixrirel.elvshi.ui.activity.suggestion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.view.pulltorefresh.XListView;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.ui.caseclick.ListItemClickDispatcher;

public final class SuggestionListActivity_ extends
		SuggestionListActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public SuggestionListActivity_() {
        new HashMap<Object, Object>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The previous hub instance is saved and put back after the base onCreate, so the swap
        // only covers that call.
        SelectListenerHub previousSuspender = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = previousSuspender;
        setContentView(R.layout.activity_suggestion_list);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 1:
            if (resultCode == Activity.RESULT_OK) {
                // Resetting currentPage before loading page 1 makes the list start over rather
                // than continue paging.
                currentPage = 0;
                loadPage(1);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.findView(R.id.base_right_btn);
        TextView rightText = (TextView) finder.findView(R.id.base_right_txt);
        listView = (XListView) finder.findView(android.R.id.list);
        emptyView = finder.findView(R.id.emptyView);
        // The item click dispatcher is only attached when the list view was found in the layout.
        if (listView != null) {
            listView.setOnItemClickListener(new ListItemClickDispatcher(this, 3));
        }
        // initViews needs backButton, titleView, listView and emptyView assigned above.
        initViews();
    }
}
