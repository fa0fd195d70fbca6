/*
 * Lifecycle subclass that feeds ReplySuggestionActivity. onCreate reads the Suggestion extra, runs
 * the base onCreate, restores the camera URI and sets the layout, and every setContentView variant
 * then notifies the injector's listeners. bindViews assigns the views and calls initViews, and
 * results for request codes 1 and 2 become attachments.
 */
package com.ixrirel.elvshi.ui.activity.suggestion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import views.ViewFinder;
import views.ViewBinder;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Suggestion;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

public final class ReplySuggestionActivity_ extends
		ReplySuggestionActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public ReplySuggestionActivity_() {
        new HashMap<Object, Object>();
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Re-reads the suggestion from the new intent, which getIntent returns after the super
        // call.
        super.setIntent(newIntent);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("suggestionItem")) {
                suggestion = (Suggestion) extras_.getSerializable("suggestionItem");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // While the base onCreate runs, the static hub instance points at this activity's injector
        // with this activity added; the previous instance is restored afterwards.
        SelectListenerHub previousSuspender = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        // The suggestion is set before the base onCreate and the layout, so initViews can read its
        // ID and status.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("suggestionItem")) {
                suggestion = (Suggestion) extras_.getSerializable("suggestionItem");
            }
        }
        super.onCreate(bundle);
        // Restores the URI saved in onSaveInstanceState so a request-1 result after recreation
        // still finds its file.
        if (bundle != null) {
            cameraUri = bundle.getParcelable("cameraUri");
        }
        SelectListenerHub.instance = previousSuspender;
        setContentView(R.layout.activity_reply_suggestion);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 1:
            // A camera capture returns no data, so the URI stored before launch
            // is used.
            if (resultCode == Activity.RESULT_OK) {
                addAttachment(cameraUri);
            }
            break;
        case 2:
            if (resultCode == Activity.RESULT_OK) {
                // Request 2 results carry the chosen content URI in data.
                Uri uri = data.getData();
                addAttachment(uri);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        finder.findView(R.id.rootLayout);
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        listView = (ListView) finder.findView(android.R.id.list);
        // initViews runs last because it uses the three views assigned here and the suggestion set
        // in onCreate.
        initViews();
    }
}
