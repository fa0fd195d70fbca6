/*
 * Concrete verification-info screen. It reads the "authItem" extra and binds the status text, code
 * image and an action button to the fields of PersonalAuthInfoActivity. onCreate follows the same
 * hub sequence as the other screens: it installs its own SelectListenerHub, registers the
 * activity, runs base setup, restores the previous hub and sets the layout, and each
 * setContentView override notifies the hub. When binding, the screen shows the passed AuthInfo
 * directly or fetches it first. A RESULT_OK from request code 1 fetches it again.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.AuthInfo;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class PersonalAuthInfoActivity_ extends PersonalAuthInfoActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public static final int DEFAULT_CODE4 = 0x00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // authInfo must be in place before the layout is set, because bindViews picks showing or
        // loading from it.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("authItem")) {
                authInfo = ((AuthInfo) extras_.getSerializable("authItem"));
            }
        }
        super.onCreate(savedInstanceState);
        // The shared hub is restored before setContentView, so only this activity's own hub
        // receives the binding notification.
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.personal_activity_auth_info);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void bindViews(ViewFinder hasViews) {
        backButton = hasViews.findView(R.id.base_id_back);
        titleText = ((TextView) hasViews.findView(R.id.base_id_title));
        ImageView rightIcon = ((ImageView) hasViews.findView(R.id.base_right_btn));
        TextView rightText = ((TextView) hasViews.findView(R.id.base_right_txt));
        // Back uses ActivityClickListener code 8.
        View.OnClickListener baseBack_btnBinding = (new ActivityClickListener(this, 8));
        statusText = ((TextView) hasViews.findView(R.id.rzzt));
        codeImage = ((ImageView) hasViews.findView(R.id.image));
        View button1 = hasViews.findView(R.id.button1);


        if (button1 != null) {
            // button1 gets ActionClickListener action 16 only when the layout has it.
            button1.setOnClickListener(new ActionClickListener(this, 16));
        }

        // The back button and title are not null-checked, so base_id_back and base_id_title must
        // exist in the layout.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(baseBack_btnBinding);
        titleText.setText("认证信息");

        // A passed AuthInfo is shown at once without a request. Otherwise the data is fetched and
        // left to the result listener.
        if (authInfo == null) {
            loadAuthInfo();
        } else {
            showAuthInfo();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK reloads the verification info from the server rather than
        // reusing the old object.
        if (requestCode == 0x01) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    loadAuthInfo();
                }
            }
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only a replacement intent carrying "authItem" replaces authInfo.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("authItem")) {
                authInfo = ((AuthInfo) extras_.getSerializable("authItem"));
            }
        }
    }

    public PersonalAuthInfoActivity_() {
        new HashMap<>();
    }
}
