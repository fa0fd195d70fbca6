/*
 * Concrete price-setting screen behind AuthSetPriceActivity. onCreate reads the isEdit flag,
 * creates the base class while its own SelectListenerHub is the static instance, and then sets the
 * layout; each setContentView overload notifies the hub. bindViews finds the list and buttons,
 * shows the back button only in edit mode, attaches ProductPriceAdapter with item spacing, and
 * requests GetPrice.ashx with Type 0. The reply goes to AuthSetPriceFutureListener mode 0. Saving
 * is done by submitBtnOnClick in the base class.
 */
package com.ixrirel.elvshi.ui.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ViewClickListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.order.tabs.SelectListenerHub;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpIForensicFuture;
import com.ixrirel.elvshi.pojo.http.IForensicRequest;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class AuthSetPriceActivity_ extends AuthSetPriceActivity
        implements ViewBinder, ViewFinder {

    public final SelectListenerHub viewBinder = new SelectListenerHub();

    public AuthSetPriceActivity_() {
        new HashMap<>();
    }

    @Override
    public final void setContentView(int resLayoutId) {
        super.setContentView(resLayoutId);
        viewBinder.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        viewBinder.notifyListeners(this);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        Bundle extras = getIntent().getExtras();
        // isEdit changes only when the new intent carries the key; otherwise the previous value
        // stays.
        if (extras != null && extras.containsKey("isEdit")) {
            super.isEdit = extras.getBoolean("isEdit");
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewBinder.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        super.titleText = (TextView) viewFinder.findView(R.id.base_title);
        super.backButton = (TextView) viewFinder.findView(R.id.base_back);
        super.listView = (RecyclerView) viewFinder.findView(R.id.listView);
        View viewById = (Button) viewFinder.findView(R.id.submitBtn);

        if (viewById != null) {
            viewById.setOnClickListener(new ViewClickListener(this, 21));
        }

        titleText.setText("价格设定");
        // Outside edit mode, the back button keeps its layout visibility and gets no listener.
        if (isEdit) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new com.huawei.hms.maps.provider.copyright.DispatchClickListener(this, 12));
        }

        // The adapter is created before the load is sent, so it exists when the price reply
        // arrives and when submitBtnOnClick calls notifyDataSetChanged on it.
        adapter = new ProductPriceAdapter(this);
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.addItemDecoration(new SpacingItemDecoration(this, LinearLayoutManager.VERTICAL));
        listView.setAdapter(adapter);

        // Loads the current prices; Type 0 matches the Type that submitBtnOnClick sends.
        IForensicRequest request = new IForensicRequest.Build("lawyer/Person/GetPrice.ashx")
                .addParam("Type", "0").create();
        new HttpIForensicFuture.Builder(this).setData(request)
                .setListener(new AuthSetPriceFutureListener(this, 0))
                .execute();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SelectListenerHub beforeListener = SelectListenerHub.instance;
        SelectListenerHub.instance = viewBinder;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate and before the layout is set, so bindViews already sees the
        // flag.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("isEdit")) {
            super.isEdit = extras.getBoolean("isEdit");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = beforeListener;
        setContentView(R.layout.activity_auth_set_price);
    }

}
