/*
 * Concrete record screen. The ObjID and CaseId extras are read in onCreate before the superclass
 * runs, and again whenever setIntent supplies a new intent. After the layout is set, bindViews
 * finds the views, wires text1 and back, and requests Official/GetCaseOfficial with both ids,
 * passing the reply to ResultDispatchListener action 18.
 */
package com.ixrirel.elvshi.ui.activity.official;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contacts.ui.ActionClickListener;
import views.ViewBinder;
import views.ViewFinder;
import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;

import java.util.HashMap;

public final class OfficialRecordActivity_ extends OfficialRecordActivity implements ViewFinder, ViewBinder {

    public static final int initialCode = 0;

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    @Override
    public final void setContentView(int cview) {
        super.setContentView(cview);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams lparams) {
        super.setContentView(view, lparams);
        viewInjector.notifyListeners(this);
    }

    public OfficialRecordActivity_() {
        new HashMap<>();
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent refreshes objId and caseId, since they are read only from the
        // current intent.
        loadExtras();
    }

    @Override
    public final void onCreate(Bundle state) {
        // Route view-change notifications to this instance while the superclass initialises
        SelectListenerHub previousCache = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Extras are read before super.onCreate so both ids are set before any binding or request
        // uses them.
        loadExtras();
        super.onCreate(state);
        SelectListenerHub.instance = previousCache;
        // Setting the layout notifies viewInjector through the overridden setContentView.
        setContentView(R.layout.activity_official_record);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        backButton = viewFinder.findView(R.id.base_id_back);
        titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        final ImageView view2 = (ImageView) viewFinder.findView(R.id.base_right_btn);
        TextView rightTextView = (TextView) viewFinder.findView(R.id.base_right_txt);
        text1View = (TextView) viewFinder.findView(R.id.text1);
        sqbzView = (TextView) viewFinder.findView(R.id.sqbz);
        containerLayout = (LinearLayout) viewFinder.findView(R.id.container_layout);
        if (text1View != null) {
            text1View.setOnClickListener(new ActionClickListener(this, 13));
        }
        // backButton and titleView are used without null checks, so the layout must contain them.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 21));
        titleView.setText("案件文书列表");
        // The ids are whatever the launching intent supplied, for example ObjID from a successful
        // submission and an empty CaseId when no case was chosen.
        AppRequest request = new AppRequest.Build("Official/GetCaseOfficial").addParam("ObjID", objId).addParam("CaseId", caseId).create();
        new HttpJsonFuture.Builder(this).setData(request).setListener(new ResultDispatchListener(this, 18)).execute();
    }

    public final void loadExtras() {
        Bundle extras = getIntent().getExtras();
        // With no extras, objId and caseId keep their current values.
        if (extras != null) {
            // Each key is read only if present, so a new intent that lacks one keeps the earlier
            // value.
            if (extras.containsKey("ObjID")) {
                objId = extras.getString("ObjID");
            }
            if (extras.containsKey("CaseId")) {
                caseId = extras.getString("CaseId");
            }
        }
    }
}
