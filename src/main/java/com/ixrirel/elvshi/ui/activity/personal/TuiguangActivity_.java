/*
 * Binds the invite screen and loads its data. onCreate swaps the shared SelectListenerHub instance
 * for this activity's injector around base-class setup and inflates activity_tuiguang, and each
 * setContentView overload then notifies the injector. bindViews wires the save, share and back
 * buttons, sets the title, and sends Users/InvitationUsers, whose response TuiguangResultListener
 * handles.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;

import java.util.HashMap;

public final class TuiguangActivity_ extends TuiguangActivity implements ViewFinder, ViewBinder {

    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int resId) {
        super.setContentView(resId);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams lp) {
        super.setContentView(view, lp);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public TuiguangActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SelectListenerHub oldSelectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = oldSelectListenerHub;
        setContentView(R.layout.activity_tuiguang);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // rootLayout is kept for saving, and saveViewToGallery captures the window root reached
        // from it.
        this.rootLayout = finder.internalFindViewById(R.id.rootLayout);
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView) finder.internalFindViewById(R.id.base_id_title);
        this.inviteText = (TextView) finder.internalFindViewById(R.id.tuiguangTxt);
        this.qrCodeView = (ImageView) finder.internalFindViewById(R.id.qrCode);
        View savePhotoView = finder.internalFindViewById(R.id.savePhoto);
        View shareBtnView = finder.internalFindViewById(R.id.shareBtn);
        // Index 0 of TuiguangClickListener and TuiguangFocusListener serves the save button and
        // index 1 the share button. Both buttons are optional.
        if (savePhotoView != null) {
            savePhotoView.setOnClickListener(new TuiguangClickListener(this, 0));
            savePhotoView.setOnFocusChangeListener(new TuiguangFocusListener(this, 0));
        }
        if (shareBtnView != null) {
            shareBtnView.setOnClickListener(new TuiguangClickListener(this, 1));
            shareBtnView.setOnFocusChangeListener(new TuiguangFocusListener(this, 1));
        }
        // backButton and titleView are used without a null check, so the layout must contain them.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 5));
        titleView.setText("邀请好友");
        // The request has no parameters and is sent each time bindViews runs.
        AppRequest appRequest = new AppRequest.Build("Users/InvitationUsers").create();
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new TuiguangResultListener(this, 0)).execute();
    }
}
