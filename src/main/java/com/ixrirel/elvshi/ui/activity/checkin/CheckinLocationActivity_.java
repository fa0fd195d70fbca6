/*
 * Provides the concrete record map. It reads the latlng extra before the superclass initialises,
 * then sets the layout, which notifies its SelectListenerHub. bindViews fills the title bar and
 * prints the raw coordinates under the map. It then creates the MapView and asks for the map,
 * whose callback places the marker. The shared hub is swapped in only while super.onCreate runs,
 * then restored.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/** The launched record map: reads the latlng extra and binds the map. */
public final class CheckinLocationActivity_ extends CheckinLocationActivity implements ViewFinder, ViewBinder {

    /**
     * One hub per activity instance, notified by each setContentView overload.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous shared hub is put back after super.onCreate.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate, so latLng is set by the time the map callback needs it.
        readExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_checkin_location);
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent updates latLng, but the text and map already shown stay as they were.
        readExtras();
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        // When the key is absent, latLng keeps its value and the map shows no marker.
        if (extras != null && extras.containsKey("latlng")) {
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
        addressText = finder.findView(R.id.addressText);
        mapView = finder.findView(R.id.bmapView);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DispatchClickListener(this, 27));
        titleText.setText("签到位置");
        if (latLng != null) {
            // The raw coordinates are shown, with no address lookup. For example, 30.5 and 114.3
            // read "lat:30.5   lon:114.3". Without a point the line stays as the layout set it.
            addressText.setText("lat:" + latLng.latitude + "   lon:" + latLng.longitude);
        }
        // onCreate has to come before getMapAsync and the forwarded lifecycle calls.
        mapView.onCreate(mapState);
        mapView.getMapAsync(this);
    }
}
