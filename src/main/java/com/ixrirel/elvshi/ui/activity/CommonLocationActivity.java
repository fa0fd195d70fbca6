/*
 * Marks one location on a Huawei map and can hand it to an external maps app. The map view
 * receives every lifecycle call and keeps its state in a Bundle under MAP_STATE_KEY. Once the map
 * is ready, a known point is shown at once; otherwise the address is sent to Home/GetLocation.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.glide.ResponseCallback;
import app.util.AppUtils;

/**
 * Shows one place on the map: targetLatLng when given, otherwise targetAddress (in targetCity)
 * looked up by the server (ResponseCallback 3). The navigation button hands the place to a maps
 * app.
 */
public class CommonLocationActivity extends BaseActivity implements OnMapReadyCallback {

    public static final int DEFAULT_VALUE = 0;
    private static final String MAP_STATE_KEY = "MapViewBundleKey";

    public String targetCity;
    public String targetAddress;
    public LatLng targetLatLng;

    public View backView;
    public TextView titleView;
    public TextView addressTxt;
    public MapView mapView;
    public Bundle mapViewBundle;
    public HuaweiMap map;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Holds the map's saved state from onSaveInstanceState, or null on a first start.
        mapViewBundle = savedInstanceState == null ? null : savedInstanceState.getBundle(MAP_STATE_KEY);
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        map = huaweiMap;
        // With neither a point nor an address, the map stays empty and no request is made.
        if (targetLatLng != null) {
            showLocation(targetLatLng);
        } else if (!TextUtils.isEmpty(targetAddress)) {
            AppRequest request = new AppRequest.Build("Home/GetLocation")
                    .addParam("City", targetCity)
                    .addParam("Address", targetAddress)
                    .create();
            new HttpJsonFuture.Builder(this).setData(request)
                    .setListener(new ResponseCallback(this, 3)).execute();
        }
    }

    public void showLocation(LatLng point) {
        // The point is stored before the map check. A point that arrives before onMapReady is then
        // shown once the map is ready, and navigation can use it either way.
        targetLatLng = point;
        if (map == null) {
            return;
        }
        // Clearing first removes the previous marker, so only the latest point is marked.
        map.clear();
        map.addMarker(new MarkerOptions().position(point).title(targetAddress));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
    }

    public void navigationBtnOnClick(View view) {
        String label = targetAddress == null ? "" : targetAddress;
        // With a point, the geo URI is centred on it with a labelled query, e.g. latitude 31.2,
        // longitude 121.5 and label "A B" give geo:31.2,121.5?q=31.2,121.5(A%20B); without a
        // point, only the address is searched with geo:0,0?q=.
        Uri uri = targetLatLng != null
                ? Uri.parse("geo:" + targetLatLng.latitude + "," + targetLatLng.longitude + "?q="
                        + targetLatLng.latitude + "," + targetLatLng.longitude + "(" + Uri.encode(label) + ")")
                : Uri.parse("geo:0,0?q=" + Uri.encode(label));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(this, "未找到可用的地图应用");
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
        // The map view is paused and stopped before the activity, the reverse of the order used
        // for start and resume.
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An existing Bundle under the key is reused; otherwise a new one is attached first, so
        // what the map view writes ends up in the saved state.
        Bundle state = outState.getBundle(MAP_STATE_KEY);
        if (state == null) {
            state = new Bundle();
            outState.putBundle(MAP_STATE_KEY, state);
        }
        mapView.onSaveInstanceState(state);
    }
}
