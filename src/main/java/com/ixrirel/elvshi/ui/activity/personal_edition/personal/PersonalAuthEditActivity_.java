/*
 * Concrete verification-edit screen. It reads the "authItem" extra, keeps imageUri across activity
 * recreation and binds the layout to the fields of PersonalAuthEditActivity. onCreate swaps in its
 * own SelectListenerHub, registers the activity, runs the base setup, restores the hub and sets
 * the layout. The setContentView overrides then notify that hub. bindViews gives the reget image
 * and the submit button their click handlers and, if no AuthInfo was passed, requests the current
 * qualification info.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AuthInfo;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class PersonalAuthEditActivity_ extends PersonalAuthEditActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public static final int DEFAULT_CODE = 0x00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous static hub is kept so the shared slot can be restored right after base
        // setup.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // authInfo is read before the layout is set, because bindViews uses it to decide whether
        // to request data.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("authItem")) {
                authInfo = ((AuthInfo) extras_.getSerializable("authItem"));
            }
        }
        super.onCreate(savedInstanceState);
        // Restores the target image URI when the activity is recreated. This lets onActivityResult
        // still find the image after another screen was in front.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.personal_activity_auth_edit);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "imageUri" key that onCreate reads back. A null URI is stored as
        // null.
        outState.putParcelable("imageUri", imageUri);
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
        // Back is handled by ActivityClickListener with code 7.
        View.OnClickListener baseBack_btnBinding = (new ActivityClickListener(this, 7));
        View rootLayout = hasViews.findView(R.id.rootLayout);

        imageView = ((ImageView) hasViews.findView(R.id.image));
        regetView = ((ImageView) hasViews.findView(R.id.reget));
        submitButton = ((TextView) hasViews.findView(R.id.button1));

        if (regetView != null) {
            // PersonalAuthEditClickListener gets 0 for regetView and 1 for submitButton, each
            // added only if the view exists.
            regetView.setOnClickListener(new PersonalAuthEditClickListener(this, 0));
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new PersonalAuthEditClickListener(this, 1));
        }

        // backButton and titleText are used without null checks, so the layout must provide
        // base_id_back and base_id_title.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(baseBack_btnBinding);
        titleText.setText("用户认证");


        // The qualification info is fetched only when no AuthInfo came with the intent. Its reply
        // goes to PersonalAuthEditFutureListener with tag 0.
        if (authInfo == null) {
            AppRequest param = BillHelper.createRequest("System/PersonalQualificationsInfo");
            HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);

            builder.setData(param);
            builder.setListener(new PersonalAuthEditFutureListener(this, 0));
            builder.execute();
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent updates authInfo only when it carries "authItem". Otherwise the
        // previous value stays.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("authItem")) {
                authInfo = ((AuthInfo) extras_.getSerializable("authItem"));
            }
        }
    }

    public PersonalAuthEditActivity_() {
        new HashMap<>();
    }
}
