/*
 * Concrete personal-profile screen. onCreate installs its own SelectListenerHub as the shared
 * instance, registers the activity, runs base setup, restores the previous hub and sets the
 * layout. Each setContentView override notifies this hub. The binding step looks up the six
 * profile text views and the title bar, then always requests the user's details and hands the
 * reply to an ActivityResultListener built with 6.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.personal.ActivityClickListener;
import com.ixrirel.elvshi.ui.activity.personal.ActivityResultListener;

import app.order.tabs.SelectListenerHub;
import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

public final class PersonalProfileActivity_ extends PersonalProfileActivity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

    public static final int DEFAULT_CODE5 = 0x00;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The previous static hub is saved and put back right after base setup, before the layout
        // is set.
        SelectListenerHub previousNotifier = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previousNotifier;
        setContentView(R.layout.personal_activity_profile);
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
        // Back uses ActivityClickListener code 9.
        View.OnClickListener baseBack_btnBinding = (new ActivityClickListener(this, 9));

        // These six views are only looked up here. No text is set on them in this method.
        nameText = ((TextView) hasViews.findView(R.id.xm));
        genderText = ((TextView) hasViews.findView(R.id.xb));
        accountText = ((TextView) hasViews.findView(R.id.zh));
        roleText = ((TextView) hasViews.findView(R.id.yhjs));
        phoneText = ((TextView) hasViews.findView(R.id.sjhm));
        pointsText = ((TextView) hasViews.findView(R.id.jf));


        // backButton and titleText are used without null checks, so the layout must contain
        // base_id_back and base_id_title.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(baseBack_btnBinding);
        titleText.setText("个人信息");

        // The request has no parameters and runs on every bind, not only when no profile was
        // passed.
        AppRequest param = new AppRequest.Build("Users/PersonalUsersDetail").create();

        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);
        builder.setData(param);
        builder.setListener(new ActivityResultListener(this, 6));
        builder.execute();
    }

    public PersonalProfileActivity_() {
        new HashMap<>();
    }
}
