/*
 * Concrete invite screen. Once the content view is set, bindViews takes the root, title, text and
 * QR code views, wires save and share actions to both click and focus, and requests
 * System/PersonalGetShareInfo. TuiguangFutureListener, in the INIT_CODE branch, then puts the
 * reply into shareInfo, the invite text and the QR image. onCreate uses the same temporary
 * SelectListenerHub swap as the registration screen.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import java.util.HashMap;

public final class PersonalTuiguangActivity_ extends PersonalTuiguangActivity
        implements ViewFinder, ViewBinder {
    /**
     * Selects the TuiguangFutureListener branch that fills the screen from the share info.
     */
    public final static int INIT_CODE = 0;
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

    public PersonalTuiguangActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The global hub is switched to this activity's injector only while the parent's onCreate
        // runs, then the previous one is restored.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_tuiguang);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        rootLayout = finder.findView(R.id.rootLayout);
        backButton = ((View)finder.findView(R.id.base_id_back));
        titleView = (TextView)finder.findView(R.id.base_id_title);
        tuiguangText = (TextView)finder.findView(R.id.tuiguangTxt);
        qrCodeView = (ImageView)finder.findView(R.id.qrCode);

        View savePhotoView = finder.findView(R.id.savePhoto);
        View shareBtn = finder.findView(R.id.shareBtn);
        // Both listeners on a view use the same mode: 0 saves a screenshot and 1 opens the share
        // dialog. A focus change triggers the action only when focus is gained.
        if (savePhotoView != null) {
            savePhotoView.setOnClickListener(new TuiguangClickListener(this, 0));
            savePhotoView.setOnFocusChangeListener(new TuiguangFocusListener(this, 0));
        }

        if (shareBtn != null) {
            shareBtn.setOnClickListener(new TuiguangClickListener(this, 1));
            shareBtn.setOnFocusChangeListener(new TuiguangFocusListener(this, 1));
        }
        // backButton and titleView are used without null checks, so the layout must provide
        // base_id_back and base_id_title.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 11));
        titleView.setText("邀请好友");

        // The request is sent from bindViews, after the views exist, because the reply writes into
        // tuiguangText and qrCodeView; until it arrives, shareInfo stays unset and sharing is
        // inert.
        AppRequest appRequest = new AppRequest.Build("System/PersonalGetShareInfo").create();
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new TuiguangFutureListener(this, INIT_CODE)).execute();
    }
}
