/*
 * Shows a single stored point on a map, with no locating or searching of its own. The subclass
 * sets latLng and creates the MapView from the saved state. onMapReady then drops one marker and
 * centres on it. Every lifecycle step is forwarded to the MapView, and its state is nested under
 * one key on save.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/** Shows where a check-in record was made (extra latlng) on the map. */
public class CheckinLocationActivity extends BaseActivity implements OnMapReadyCallback {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Same key is used for reading in onCreate and writing in onSaveInstanceState.
     */
    private static final String MAP_STATE_KEY = "MapViewBundleKey";

    public View backButton;
    public TextView titleText;
    public TextView addressText;
    public MapView mapView;
    /**
     * Null on a fresh launch; passed to mapView.onCreate when the views are bound.
     */
    public Bundle mapState;
    public LatLng latLng;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapState = savedInstanceState == null ? null : savedInstanceState.getBundle(MAP_STATE_KEY);
    }

    @Override
    public void onMapReady(HuaweiMap map) {
        // Without a point the map opens at its default view with no marker.
        if (latLng != null) {
            map.addMarker(new MarkerOptions().position(latLng));
            // The camera jumps straight to the point at zoom 17, without animating.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // mapView is only set once the views are bound, so it is checked here.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses any nested bundle super stored under the key; otherwise it creates one.
        Bundle state = outState.getBundle(MAP_STATE_KEY);
        if (state == null) {
            state = new Bundle();
            outState.putBundle(MAP_STATE_KEY, state);
        }
        mapView.onSaveInstanceState(state);
    }
}
