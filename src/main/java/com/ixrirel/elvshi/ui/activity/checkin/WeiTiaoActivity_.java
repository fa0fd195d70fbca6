/*
 * Builds the place fine-tuning screen. The latlng extra is read both before super.onCreate and on
 * every later setIntent. onCreate registers the activity with its own SelectListenerHub, restores
 * the previous hub, and sets the layout, and each setContentView overload notifies the hub.
 * bindViews wires search, cancel, back and confirm, sets up the result list, and starts either a
 * nearby search around the given point or a location request when no point was passed.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.ItemClickDispatcher;

import app.adapter2.ViewTypeListAdapter;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.ArrayList;

/**
 * The launched fine-tuning screen: reads the latlng extra (the current point), binds the views and
 * searches around that point, or around a new fix when there is none.
 */
public final class WeiTiaoActivity_ extends WeiTiaoActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Extras are read before super.onCreate, so latLng is known before bindViews chooses
        // between searching and locating.
        readExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_weitiao);
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent replaces latLng, but no new search starts from here.
        readExtras();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("latlng")) {
            // Without a latlng extra, latLng stays null, and bindViews then asks for a location
            // fix instead.
            latLng = (LatLng) extras.getParcelable("latlng");
        }
    }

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
    public final void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleText = finder.findView(R.id.base_id_title);
        rightText = finder.findView(R.id.base_right_txt);
        searchEdit = finder.findView(R.id.searchEdit);
        listView = finder.findView(android.R.id.list);
        // One search listener is kept so that the keyboard's search action runs the same click as
        // the search button.
        final SearchInputClickListener search = new SearchInputClickListener(this, 0);
        finder.findView(R.id.searchBtn).setOnClickListener(search);
        finder.findView(R.id.cancelBtn).setOnClickListener(new SearchInputClickListener(this, 1));
        // Only IME_ACTION_SEARCH is consumed; returning false leaves every other editor action to
        // default handling.
        searchEdit.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search.onClick(view);
                return true;
            }
            return false;
        });
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new WeiTiaoClickListener(this, 0));
        titleText.setText("位置微调");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(R.string.ok);
        // Confirm stays disabled until applyNearbyResult stores a place and enables it. A latLng
        // passed in as an extra therefore cannot be confirmed without a name and address.
        rightText.setEnabled(false);
        rightText.setOnClickListener(new WeiTiaoClickListener(this, 1));

        // results starts empty before any search reply.
        results = new ArrayList<>();
        adapter = new ViewTypeListAdapter(this, 3);
        listView.setAdapter(adapter);
        // Row taps go to ItemClickDispatcher kind 1 with this activity.
        listView.setOnItemClickListener(new ItemClickDispatcher(this, 1));
        // A point from the caller is searched at once; otherwise requestLocation first gets a fix.
        if (latLng != null) {
            searchNearby(latLng);
        } else {
            requestLocation();
        }
    }
}
