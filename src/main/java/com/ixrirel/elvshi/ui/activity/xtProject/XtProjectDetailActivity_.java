/*
 * Completes the project detail screen. It reads "xtItem" and "itemId" from the launching intent,
 * installs activity_xt_detail, wires the back button and tab group, and at once requests
 * XtProject/GetProject for the project whose ID ends up in itemId. Each setContentView override
 * passes this activity to its own viewHelper after the layout is in place, so the lookups in
 * bindViews run against the loaded layout.
 */
package com.ixrirel.elvshi.ui.activity.xtProject;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.XtProject;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

public final class XtProjectDetailActivity_ extends XtProjectDetailActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub viewHelper = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyListeners(this);
    }

    public XtProjectDetailActivity_() {
        new HashMap<>();
    }

    /**
     * Both keys are optional; a missing key leaves the field unchanged, which is null or 0 on
     * first use. setIntent calls this again, so a newer intent overrides earlier values.
     */
    public final void loadExtras() {
        Intent intent = getIntent();
        Bundle extras_ = intent.getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("xtItem")) {
                project = ((XtProject) extras_.getSerializable("xtItem"));
            }
            if (extras_.containsKey("itemId")) {
                itemId = extras_.getInt("itemId");
            }
        }
    }

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        // The static SelectListenerHub.instance points at this activity's viewHelper only while
        // this activity registers and while super.onCreate runs. The previous holder is then
        // restored, so hubs used by other activities stay as they were.
        SelectListenerHub originalHolder = SelectListenerHub.instance;
        SelectListenerHub.instance = viewHelper;
        SelectListenerHub.addListener(this);
        // Extras are read before super.onCreate, so project and itemId are already set when the
        // base setup runs.
        loadExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = originalHolder;
        // Runs after the hub is restored. The overridden setContentView then notifies this
        // activity's own viewHelper.
        setContentView(R.layout.activity_xt_detail);
    }

    @Override
    public final void bindViews(ViewFinder component) {
        backButton = component.findView(R.id.base_id_back);
        titleView = (TextView) component.findView(R.id.base_id_title);
        tabGroup = (RadioGroup) component.findView(R.id.tabs);
        {
            backButton.setVisibility(View.VISIBLE);
            // The title starts empty. It is filled from a passed project below, or from the loaded
            // project once the response arrives.
            String title = "";
            titleView.setText(title);
            backButton.setOnClickListener(new ActivityClickListener(this, 22));
        }
        // A passed project's ID wins over any "itemId" extra. For example, itemId 5 together with
        // a project whose ID is 9 loads project 9.
        if (project != null) {
            itemId = project.ID;
            String strTitle = project.Title;
            titleView.setText(strTitle);
        }
        {
            tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 12));
        }
        // The project is always fetched again, even when one was passed. With neither extra,
        // itemId stays 0 and ObjID is sent as "0".
        AppRequest.Build requestBuild = new AppRequest.Build("XtProject/GetProject");
        AppRequest appRequest = requestBuild.addParam("ObjID", "" + itemId).create();
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new ActivityResultListener(this, 17)).execute();
    }

    /**
     * Re-reads the extras from the new intent. Views that are already bound are not refreshed
     * here.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

}
