package com.ixrirel.elvshi.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import callbacks.RequestCode;
import location.FusedLocationClient;
import location.SiteSearch;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

/**
 * Map picker. It opens on the place it is given (targetLatLng, or targetAddress looked up by the
 * server), otherwise on the current position, whose address is looked up on the map service. A
 * long press moves the pick. The chosen address and point go back through
 * SelectLocationClickListener.
 */
public class SelectLocationActivity extends BaseActivity implements OnMapReadyCallback {

    public static final int DEFAULT_MODE = 0;
    private static final String MAP_STATE_KEY = "MapViewBundleKey";

    public String targetCity;
    public String targetAddress;
    public LatLng targetLatLng;
    public LatLng currentLatLng;
    /** Address of the current position, from the map service. */
    public String address;

    public View backView;
    public TextView titleView;
    public TextView rightTextView;
    public View confirmButton;
    public MapView mapView;
    public Bundle mapState;
    public HuaweiMap map;
    public Marker marker;
    public FusedLocationClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapState = savedInstanceState == null ? null : savedInstanceState.getBundle(MAP_STATE_KEY);
        locationClient = new FusedLocationClient(this);
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        map = huaweiMap;
        confirmButton = rightTextView;
        map.setOnMapLongClickListener(new SelectLocationCallback(this));
        if (targetLatLng != null) {
            updateMarker(targetLatLng);
        } else if (!TextUtils.isEmpty(targetAddress)) {
            // The server answers the point of the address, handled by kind 1 of the listener.
            AppRequest request = new AppRequest.Build("Home/GetLocation")
                    .addParam("City", targetCity)
                    .addParam("Address", targetAddress)
                    .create();
            new HttpJsonFuture.Builder(this).setData(request)
                    .setListener(new CooperationTaskActionClickListener(this, 1)).execute();
        } else {
            requestLocationOnClick(null);
        }
    }

    /** The "locate me" button: asks for the location permission, then for one fix. */
    public void requestLocationOnClick(View view) {
        new PermissionBuilder(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionResultHandler(new SelectLocationCallback(this), new RequestCode(10)));
    }

    public void startLocating() {
        showProgress();
    }

    /** A fix arrived: its address is looked up, then shown by showLocation. */
    public void handleLocation(LatLng point) {
        SiteSearch.reverseGeocode(this, point, new CooperationTaskActionClickListener(this, 0));
    }

    /** Makes the point the pick, with the address found for it when there is one. */
    public void showLocation(LatLng point) {
        if (point == null) {
            return;
        }
        targetLatLng = point;
        if (!TextUtils.isEmpty(address)) {
            targetAddress = address;
        }
        updateMarker(point);
    }

    public void updateMarker(LatLng point) {
        if (map == null || point == null) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(point));
        } else {
            marker.setPosition(point);
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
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
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle state = outState.getBundle(MAP_STATE_KEY);
        if (state == null) {
            state = new Bundle();
            outState.putBundle(MAP_STATE_KEY, state);
        }
        mapView.onSaveInstanceState(state);
    }
}
