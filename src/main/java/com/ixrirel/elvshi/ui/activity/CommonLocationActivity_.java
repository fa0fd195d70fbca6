/*
 * Binds CommonLocationActivity to a layout that shows one target address on a map, with a
 * navigation button. Intent extras are copied into the target fields in init_, which runs before
 * super.onCreate and setContentView. This lets bindViews show targetAddress at once and start the
 * map with its saved bundle. setIntent copies the extras again whenever the activity's intent is
 * replaced.
 */
package com.ixrirel.elvshi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;

import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;

import app.order.tabs.SelectListenerHub;
import views.ViewFinder;
import views.ViewBinder;

import java.util.HashMap;

/**
 * 显示具体某个地址
 */
public final class CommonLocationActivity_ extends CommonLocationActivity
    implements ViewFinder, ViewBinder {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public CommonLocationActivity_() {
        new HashMap<>();
    }

    /**
     * Same notifier swap as the other screens: the static SelectListenerHub.instance holds this
     * activity's notifier only while init_ and super.onCreate run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.activity_common_location);
    }

    /**
     * Rereads the extras so targetCity, targetAddress and targetLatLng follow the newly set
     * intent.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * readExtras runs here, before the content view is set, because bindViews reads targetAddress.
     */
    private void init_(Bundle savedInstanceState) {
        SelectListenerHub.addListener(this);
        readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void bindViews(ViewFinder hasViews) {
        backView = hasViews.findViewById(R.id.base_id_back);
        titleView = (TextView) hasViews.findViewById(R.id.base_id_title);
        ImageView rightButton = (ImageView) hasViews.findViewById(R.id.base_right_btn);
        TextView rightText = (TextView) hasViews.findViewById(R.id.base_right_txt);
        mapView = (MapView) hasViews.findViewById(R.id.bmapView);
        addressTxt = (TextView) hasViews.findViewById(R.id.addressTxt);

        // The navigation button is optional in the layout; without it no click listener is
        // attached.
        View view_navigationBtn = hasViews.findViewById(R.id.navigationBtn);
        if (view_navigationBtn != null) {
            view_navigationBtn.setOnClickListener(new ViewClickListener(this, 9));
        }

        // backView, titleView, mapView and addressTxt are used without null checks, so the layout
        // must provide base_id_back, base_id_title, bmapView and addressTxt.
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new DispatchClickListener(this, 4));
        titleView.setText("位置");
        addressTxt.setText(targetAddress);
        // MapView.onCreate must run before getMapAsync. The map then calls back on this activity
        // once it is ready.
        mapView.onCreate(mapViewBundle);
        mapView.getMapAsync(this);
    }

    /**
     * Each extra is copied only when its key is present, so a missing key keeps the field's
     * previous value, and a null extras bundle changes nothing. Example: an intent carrying only
     * "targetAddress" leaves targetCity and targetLatLng as they were. The value under
     * "targetLatLng" must be a LatLng, or the cast throws.
     */
    public final void readExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("currentAddress")) {
                String currentAddress = args.getString("currentAddress");
            }
            if (args.containsKey("targetCity")) {
                targetCity = args.getString("targetCity");
            }
            if (args.containsKey("targetAddress")) {
                targetAddress = args.getString("targetAddress");
            }
            if (args.containsKey("targetLatLng")) {
                targetLatLng = (LatLng) args.getParcelable("targetLatLng");
            }
        }
    }

}
