package com.ixrirel.elvshi.ui.activity.checkin;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.hms.location.LocationRequest;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.ui.activity.LocationDispatcher;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.adapter2.ViewTypeListAdapter;
import location.FusedLocationClient;
import location.SiteSearch;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Fine-tuning of the check-in place (微调): the places of the map service around the current
 * position, optionally matching searchKeyword (ResultDispatchListener 0, rows ViewTypeListAdapter
 * kind 3). The chosen place goes back as latlng, name and address (WeiTiaoClickListener 1).
 */
public class WeiTiaoActivity extends BaseActivity {

    public static final int DEFAULT_TYPE = 0;

    public View backButton;
    public TextView titleText;
    public TextView rightText;
    public EditText searchEdit;
    public ListView listView;
    public ViewTypeListAdapter adapter;
    public List<JSONObject> results;
    public int selectedPosition;

    public FusedLocationClient locationClient;
    public String searchKeyword = "";
    public LatLng latLng;
    public String locationName;
    public String locationAddress;

    /**
     * One fix (LocationDispatcher, any kind but 0 and 1), then a nearby search around it. A failed
     * request falls back to LocationRequester through WeiTiaoLocationListener.
     */
    public final void requestLocation() {
        if (locationClient == null) {
            locationClient = new FusedLocationClient(this);
        }
        LocationRequest request = new LocationRequest();
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setNumUpdates(1);
        request.setCoordinateType(1);
        locationClient.requestLocationUpdates(request, new LocationDispatcher(this, 2), Looper.getMainLooper())
                .addFailureListener(e -> new WeiTiaoLocationListener(this).onFailure(e));
    }

    public final void searchNearby(LatLng point) {
        SiteSearch.nearby(this, point, searchKeyword, new ResultDispatchListener(this, 0));
    }

    /** Makes the site the chosen place. */
    public final void applyNearbyResult(JSONObject site) {
        try {
            JSONObject location = site.getJSONObject("location");
            LatLng point = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
            String name = site.getString("name");
            String address = site.getString("formatAddress");
            latLng = point;
            locationName = name;
            locationAddress = address;
            rightText.setEnabled(true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
