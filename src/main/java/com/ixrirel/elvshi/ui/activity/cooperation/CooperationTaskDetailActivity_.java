/*
 * Concrete task detail activity that reads its intent extras, inflates its layout, binds its views
 * by id and routes activity results. During onCreate it installs its own SelectListenerHub as the
 * static SelectListenerHub.instance and registers itself, then puts the previous hub back. Each
 * setContentView override notifies that hub with this activity. bindViews assigns the view fields
 * and ends by calling setupViews, so views are bound before the detail load starts. Extras are
 * read before super.onCreate and again whenever setIntent replaces the intent.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.CooperationTask;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class CooperationTaskDetailActivity_ extends CooperationTaskDetailActivity
        implements ViewFinder, ViewBinder {
    public static final int TYPE_DEFAULT2;
    /**
     * Per-instance hub: it is the global instance only while onCreate runs, and it is notified
     * after each setContentView.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    static {
        TYPE_DEFAULT2 = 0;
    }

    public CooperationTaskDetailActivity_() {
        new HashMap<>();
    }

    @Override public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyListeners(this);
    }

    @Override public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyListeners(this);
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        // Route view callbacks to this activity's hub while the base class is created
        SelectListenerHub previousViewBinderHub = SelectListenerHub.instance;
        // Restoring the saved hub afterwards leaves SelectListenerHub.instance as it was before
        // this call.
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Extras are read before super.onCreate, so taskId and task are set before any base class
        // code runs.
        loadExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousViewBinderHub;
        // The layout is set after the hub is restored. The setContentView(int) override still
        // notifies this instance's own hub.
        setContentView(R.layout.activity_cooperation_task_detail);
    }

    @Override public final void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 1 and 2 are acted on, and other codes are ignored.
        switch (requestCode) {
            case 1: {
                onRefreshResult(resultCode);
                break;
            }
            case 2: {
                onApplyResult(resultCode);
                break;
            }
            default: break;
        }
    }

    @Override public final void setIntent(android.content.Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras keeps taskId and task in line with the new intent. The details are not
        // reloaded here.
        loadExtras();
    }

    public final void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present overwrite fields, so a missing key keeps the previous value.
        if (extras_!= null) {
            if (extras_.containsKey("itemId")) {
                this.taskId = extras_.getString("itemId");
            }
            if (extras_.containsKey("taskItem")) {
                // taskItem holds a Serializable CooperationTask, and setupViews prefers its ID
                // over itemId.
                this.task = (CooperationTask) (extras_.getSerializable("taskItem"));
            }
        }
    }

    @Override public final void bindViews(ViewFinder _finder) {
        this.backView = _finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView)_finder.internalFindViewById(R.id.base_id_title);
        this.rightButton = (ImageView)_finder.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) _finder.internalFindViewById(R.id.base_right_txt);
        View rightButton = this.rightButton;
        if (rightButton != null) {
            // The menu button gets a click listener only if the layout contains it.
            rightButton.setOnClickListener(new ActionClickListener(this, 4));
        }
        // setupViews runs last because it uses backView, titleView and rightButton, which are
        // assigned above. Since it calls them without null checks, the layout must contain all
        // three.
        this.setupViews();
    }

}
