/*
 * Runs the check-in home around two shared values, currentLatLng and address, which the sign
 * buttons and the fine-tuning button read. Once the views are bound, locate asks for permission
 * and then for a single high-accuracy fix, handed to LocationDispatcher on the main thread.
 * loadCounts fetches the day's totals in parallel. moveMapTo only draws once both the map and a
 * point exist, so onMapReady replays a point that came first. Results from the commit form reload
 * the counts; results from the fine-tuning list replace the point and address. The MapView gets
 * every lifecycle call forwarded, since it cannot observe the activity itself.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.OnMapReadyCallback;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.LocationDispatcher;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.glide.ResponseCallback;
import app.util.AppUtils;
import callbacks.RequestCode;
import functions.Consumer;
import location.FusedLocationClient;
import location.SiteSearch;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;

/**
 * Check-in home (签到). The current position is located (LocationDispatcher kind 1), shown on the
 * map and named by the nearest place of the map service (CountdownListener 7); both action
 * buttons stay off until then. Today's sign-in and sign-out counts come from ResponseCallback 26.
 * Sign in / sign out opens the commit form with the place; 微调 picks a nearby place instead; the
 * right button opens the administration screen.
 */
public class CheckinActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {

    public static final int ZERO_FLAG = 0;
    /** Request codes: the commit form and the fine-tuning list. */
    public static final int REQUEST_COMMIT = 1;
    public static final int REQUEST_WEITIAO = 2;
    /**
     * Key under which the MapView's own state is nested inside the activity's saved state.
     * onCreate reads it back and onSaveInstanceState writes it, so both must use the same key.
     */
    private static final String MAP_STATE_KEY = "MapViewBundleKey";

    public View backButton;
    public TextView titleText;
    public TextView rightText;
    public MapView mapView;
    /**
     * Null on a fresh launch. It is handed to mapView.onCreate once the views are bound.
     */
    public Bundle mapState;
    /**
     * Null until onMapReady. moveMapTo returns early while it is null.
     */
    public HuaweiMap map;
    /**
     * A single marker, created on the first point and moved afterwards.
     */
    public Marker marker;
    public TextView locationText;
    public TextView addressText;
    public View weitiaoButton;
    public TextView signCountView;
    public TextView lateCountView;
    public View firstActionButton;
    public View secondActionButton;

    /**
     * Created in onCreate, before the views are bound and locate runs.
     */
    public FusedLocationClient locationClient;
    /**
     * Null until a position is known. The fine-tuning button refuses to open while it is null; the
     * sign buttons pass it on as is.
     */
    public LatLng currentLatLng;
    /** "name,formatAddress" of the current place, sent with the check-in. */
    public String address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapState = savedInstanceState == null ? null : savedInstanceState.getBundle(MAP_STATE_KEY);
        locationClient = new FusedLocationClient(this);
    }

    @Override
    public void onMapReady(HuaweiMap huaweiMap) {
        map = huaweiMap;
        // A point set before the map finished loading was skipped by moveMapTo's null check, so it
        // is drawn here.
        if (currentLatLng != null) {
            moveMapTo(currentLatLng);
        }
    }

    /** Asks for the location permission, then for one fix. */
    public final void locate() {
        // Disabled before the permission prompt, so neither sign action can start while a new
        // position is pending.
        firstActionButton.setEnabled(false);
        secondActionButton.setEnabled(false);
        new PermissionBuilder(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new PermissionResultHandler((Consumer) granted -> {
                    if ((Boolean) granted) {
                        LocationRequest request = new LocationRequest();
                        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                        // One update only: the request ends after the first fix instead of
                        // tracking the user.
                        request.setNumUpdates(1);
                        request.setCoordinateType(1);
                        // Callbacks arrive on the main looper, so the dispatcher can update views
                        // directly.
                        locationClient.requestLocationUpdates(request, new LocationDispatcher(this, 1), Looper.getMainLooper())
                                .addCompleteListener(new RequestCode(26));
                    } else {
                        // On refusal the buttons stay disabled, and only a toast explains why.
                        AppUtils.showToast(this, "需要获取您的位置信息，用于签到。");
                    }
                }, new RequestCode(26)));
    }

    /** Today's sign-in and sign-out counts of the signed-in user. */
    public final void loadCounts() {
        // The request carries no parameters. Its reply fills the two count views through
        // ResponseCallback kind 26.
        AppRequest request = new AppRequest.Build("QianDao/GetQianDaoCount").create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ResponseCallback(this, 26)).execute();
    }

    public final void moveMapTo(LatLng point) {
        // Called both before the map is ready and with a missing point, so both cases are silently
        // ignored.
        if (map == null || point == null) {
            return;
        }
        // Reusing one marker means repeated fixes or fine-tuning move it rather than stacking
        // pins.
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(point));
        } else {
            marker.setPosition(point);
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 17f));
    }

    /** Names the point with the nearest place of the map service. */
    public final void searchNearbyPlaces(LatLng point) {
        // The point is handed to the listener along with the search, so the reply can be paired
        // with the position it names.
        SiteSearch.nearby(this, point, "", new CountdownListener(7, this, point));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.base_id_back) {
            finish();
        } else if (id == R.id.base_right_txt) {
            new ActivityLauncher(this, 8).startForResult(-1);
        } else if (id == R.id.weitiaoBtn) {
            // Fine-tuning searches around the current point, so it cannot start before the first
            // fix.
            if (currentLatLng == null) {
                AppUtils.showToast(this, "正在定位，请稍候");
                return;
            }
            Intent intent = new Intent(this, WeiTiaoActivity_.class);
            intent.putExtra("latlng", currentLatLng);
            startActivityForResult(intent, REQUEST_WEITIAO);
        } else if (id == R.id.button1 || id == R.id.button2) {
            Intent intent = new Intent(this, CheckinCommitActivity_.class);
            // SCols 1 is a sign-in, 2 a sign-out.
            intent.putExtra("scols", id == R.id.button1 ? "1" : "2");
            // If no place has been named yet, address is still null; the form then hides the place
            // line and asks for a typed address.
            intent.putExtra("latlng", currentLatLng);
            intent.putExtra("address", address);
            startActivityForResult(intent, REQUEST_COMMIT);
        } else if (id == R.id.lateCount || id == R.id.signCount) {
            Intent intent = new Intent(this, CheckinRecordActivity_.class);
            // The record list expects the user id as a string, hence the concatenation with "".
            intent.putExtra("userid", "" + AppGlobal.mUser.WUid);
            startActivity(intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled forms and lists change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_COMMIT) {
            AppUtils.showToast(this, "提交成功");
            // Counts are reloaded so the new sign-in or sign-out shows at once.
            loadCounts();
        } else if (requestCode == REQUEST_WEITIAO && data != null) {
            LatLng point = data.getParcelableExtra("latlng");
            String name = data.getStringExtra("name");
            String formatAddress = data.getStringExtra("address");
            // A reply without a point keeps the previous position and address.
            if (point != null) {
                currentLatLng = point;
                // Rebuilt in the same "name,formatAddress" shape the form splits at its first
                // comma. For example, name "Park" and "1 Main St" give "Park,1 Main St", which the
                // form shows as "Park" and "1 Main St".
                address = name + "," + formatAddress;
                locationText.setText(name);
                addressText.setText(formatAddress);
                moveMapTo(point);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The MapView gets each lifecycle step after super on the way up and before super on the
        // way down.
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
        // mapView is only set once the views are bound, so it is checked before being destroyed.
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Reuses a nested bundle if super already stored one under the key; otherwise it creates
        // one before letting the MapView write into it.
        Bundle state = outState.getBundle(MAP_STATE_KEY);
        if (state == null) {
            state = new Bundle();
            outState.putBundle(MAP_STATE_KEY, state);
        }
        mapView.onSaveInstanceState(state);
    }
}
