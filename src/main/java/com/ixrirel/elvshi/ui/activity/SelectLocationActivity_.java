/*
 * Concrete map-picker activity for SelectLocationActivity. The targetCity, targetAddress and
 * targetLatLng extras are read before the parent's onCreate and again on setIntent. onCreate
 * registers with its own SelectListenerHub and inflates the layout, and setContentView notifies
 * that hub. bindViews looks up the title bar and MapView and wires back and confirm through
 * SelectLocationClickListener. It then starts the map with mapState and requests the map
 * asynchronously, with this activity as the callback.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;

import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.R;

import java.util.HashMap;
import java.util.Map;

public final class SelectLocationActivity_ extends SelectLocationActivity
implements ViewFinder, ViewBinder {

    public final SelectListenerHub listenerHub = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.listenerHub.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.listenerHub.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.listenerHub.notifyListeners(this);
    }

    {
        Map<Class<?>, Object> intentBuilders = new HashMap<Class<?>, Object>();
    }


    public SelectLocationActivity_() {
}

    /**
     * Each field changes only when its key is present, so earlier values survive an intent that
     * lacks the key.
     */
    public final void readExtras() {
        Bundle bundle_ = this.getIntent().getExtras();
        if (bundle_ != null) {
            if (bundle_.containsKey("targetCity")) {
                targetCity = bundle_.getString("targetCity");
            }
            if (bundle_.containsKey("targetAddress")) {
                targetAddress = bundle_.getString("targetAddress");
            }
            if (bundle_.containsKey("targetLatLng")) {
                targetLatLng = ((LatLng) bundle_.getParcelable("targetLatLng"));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Hub swap and extras reading follow the same order as the other activities, so targets
        // are set before SelectLocationActivity.onCreate runs.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = this.listenerHub;
        SelectListenerHub.addListener(this);
        readExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_select_location);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder_) {
        viewFinder_.findView(R.id.rootLayout);
        backView = viewFinder_.findView(R.id.base_id_back);
        titleView = ((TextView) viewFinder_.findView(R.id.base_id_title));
        ImageView rightImageView = ((ImageView) viewFinder_.findView(R.id.base_right_btn));
        rightTextView = ((TextView) viewFinder_.findView(R.id.base_right_txt));
        mapView = ((MapView) viewFinder_.findView(R.id.bmapView));
        {
            // The request_location button is optional; ViewClickListener kind 10 is attached only
            // when it exists.
            Button view = ((Button) viewFinder_.findView(R.id.request_location));
            if (view != null) {
                view.setOnClickListener(new ViewClickListener(this ,10));
            }
        }
        // Kind 0 on back just finishes; kind 1 on the right-hand text returns the address and
        // coordinate.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new SelectLocationClickListener(this,0));
        titleView.setText("定位");
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(R.string.ok);
        rightTextView.setOnClickListener(new SelectLocationClickListener(this,1));
        // MapView.onCreate must run before getMapAsync; the map is usable only once the callback
        // on this activity fires.
        mapView.onCreate(mapState);
        mapView.getMapAsync(this);
        // The toast tells the user to long-press; SelectLocationCallback.onMapLongClick stores
        // that point as targetLatLng.
        AppUtils.showToast(this, "长按地图选择地点");
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        readExtras();
    }

}
