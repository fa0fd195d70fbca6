/*
 * Provides the concrete check-in form. onCreate reads the intent extras before the superclass
 * initialises, so scols, latLng and address are already set when bindViews runs. bindViews
 * attaches click listener kinds 0 to submit, 1 to the type field and 2 to the sub-type field. It
 * splits the incoming "name,formatAddress" into the place and address lines, or leaves the address
 * to be typed when none came. It then sets up validation and requests the list of check-in types,
 * whose reply goes to listener kind 1.
 */
package com.ixrirel.elvshi.ui.activity.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.provider.copyright.DispatchClickListener;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.mobsandgeeks.saripaar.Validator;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

/**
 * The launched check-in form: reads the extras scols, latlng and address, binds the views and
 * loads the check-in types (CheckinCommitFutureListener 1).
 */
public final class CheckinCommitActivity_ extends CheckinCommitActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate, so the fields are ready when setContentView triggers the
        // binding.
        readExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_checkin_commit);
    }

    @Override
    public final void setIntent(Intent intent) {
        // A replacement intent refreshes the fields, but the views already bound are not updated
        // from them.
        super.setIntent(intent);
        readExtras();
    }

    private void readExtras() {
        // getExtras is null when the intent carries no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // containsKey keeps a previous value when a key is absent, instead of overwriting it
            // with null.
            if (extras.containsKey("scols")) {
                scols = extras.getString("scols");
            }
            if (extras.containsKey("latlng")) {
                latLng = (LatLng) extras.getParcelable("latlng");
            }
            if (extras.containsKey("address")) {
                address = extras.getString("address");
            }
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
        qdnx = finder.findView(R.id.qdnx);
        qdnb = finder.findView(R.id.qdnb);
        text1 = finder.findView(R.id.text1);
        text2 = finder.findView(R.id.text2);
        remarkEdit = finder.findView(R.id.remark);
        View submit = finder.findView(android.R.id.button1);
        submit.setOnClickListener(new CheckinCommitClickListener(this, 0));
        qdnx.setOnClickListener(new CheckinCommitClickListener(this, 1));
        qdnb.setOnClickListener(new CheckinCommitClickListener(this, 2));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new DispatchClickListener(this, 26));
        // Only "2" means sign-out; any other value, including a missing one, gives the sign-in
        // title.
        titleText.setText("2".equals(scols) ? "签退" : "签到");

        // A place named by the map service is shown as is; otherwise the address is typed in.
        customAddress = TextUtils.isEmpty(address);
        // With no named place, the place line is hidden and text2 stays editable, so its @NotEmpty
        // rule makes the user type an address.
        if (customAddress) {
            text1.setVisibility(View.GONE);
        } else {
            // "Park,1 Main St" splits into "Park" and "1 Main St". Without a comma both lines show
            // the whole string.
            int comma = address.indexOf(',');
            text1.setText(comma < 0 ? address : address.substring(0, comma));
            text2.setText(comma < 0 ? address : address.substring(comma + 1));
            // A place from the map service is locked so the submitted address matches it.
            text2.setEnabled(false);
        }

        formValidator = new Validator(this);
        // IMMEDIATE mode checks fields in their @Order sequence, type before address, and stops at
        // the first failure.
        formValidator.setValidationMode(Validator.Mode.IMMEDIATE);
        formValidator.setValidationListener(new CheckinCommitValidationListener(this));

        AppRequest request = new AppRequest.Build("QianDao/GetQianDaoCols").create();
        // Requested on every binding; until the reply arrives, the type lists are not filled.
        new HttpJsonFuture.Builder(this).setData(request).setListener(new CheckinCommitFutureListener(this, 1)).execute();
    }
}
