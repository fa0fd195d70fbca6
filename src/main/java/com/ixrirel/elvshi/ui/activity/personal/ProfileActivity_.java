/*
 * Binds the profile screen and requests the user's details. onCreate swaps the shared
 * SelectListenerHub instance for this activity's injector around base-class setup and inflates
 * activity_profile, and each setContentView overload then notifies the injector. bindViews looks
 * up the ten detail text views, shows the back button and title, and sends a Users/UsersDetail
 * request whose response goes to ActivityResultListener.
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

public final class ProfileActivity_ extends ProfileActivity implements ViewFinder, ViewBinder {

    public static final int GENERATED_RESERVED;

    public final SelectListenerHub injector = new SelectListenerHub();

    static {
        GENERATED_RESERVED = 0;
    }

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

    public ProfileActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Saving the old hub instance and restoring it after super.onCreate limits the swap to
        // base-class setup. The activity is registered with addListener before that setup starts.
        SelectListenerHub oldSelectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = oldSelectListenerHub;
        setContentView(R.layout.activity_profile);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView) finder.internalFindViewById(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) finder.internalFindViewById(R.id.base_right_txt);
        // Each detail view is looked up by its layout id and may be null if the layout lacks it.
        // The calls below use only backButton and titleView, which must exist.
        this.socialSecurityView = (TextView) finder.internalFindViewById(R.id.glf);
        this.medicalInsuranceView = (TextView) finder.internalFindViewById(R.id.ylbx);
        this.housingFundView = (TextView) finder.internalFindViewById(R.id.gjj);
        this.nameView = (TextView) finder.internalFindViewById(R.id.xm);
        this.accountView = (TextView) finder.internalFindViewById(R.id.zh);
        this.phoneView = (TextView) finder.internalFindViewById(R.id.sjhm);
        this.packageView = (TextView) finder.internalFindViewById(R.id.tcz);
        this.idCardView = (TextView) finder.internalFindViewById(R.id.sfzh);
        this.mainAccountView = (TextView) finder.internalFindViewById(R.id.zyzh);
        this.remarkView = (TextView) finder.internalFindViewById(R.id.bz);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 4));
        titleView.setText("个人信息");
        // The request carries no parameters, and ActivityResultListener with index 3 handles its
        // response.
        AppRequest appRequest = new AppRequest.Build("Users/UsersDetail").create();
        new HttpJsonFuture.Builder(this).setData(appRequest).setListener(new ActivityResultListener(this, 3)).execute();
    }
}
