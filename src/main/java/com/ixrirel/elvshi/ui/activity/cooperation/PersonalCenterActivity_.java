/*
 * Concrete personal center activity that inflates its layout, binds the header and tab views, and
 * starts on the first tab. onCreate makes this activity's SelectListenerHub the static instance
 * only while super.onCreate runs, and each setContentView override notifies that hub. bindViews
 * then configures the header, creates the fragment cache, shows the first fragment, and only
 * afterwards attaches the tab listener.
 */
package com.ixrirel.elvshi.ui.activity.cooperation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.contacts.ui.ActionClickListener;
import app.order.tabs.SelectListenerHub;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.ui.activity.baohan.TabCheckedListener;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import views.ViewBinder;
import views.ViewFinder;

import java.util.HashMap;

import cooperation.CooperationPublishListActivity;

public final class PersonalCenterActivity_ extends PersonalCenterActivity
        implements ViewFinder, ViewBinder {
    /**
     * This hub is installed globally during onCreate and notified by every setContentView
     * override.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public PersonalCenterActivity_() {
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
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        super.onCreate(savedInstanceState);
        // Putting the saved hub back leaves the static instance as it was, while this activity's
        // own hub still receives the setContentView notifications.
        SelectListenerHub.instance = previousViewBinderHub;
        // Setting the layout is the last step of onCreate, so views are bound only after the base
        // class has been created.
        setContentView(R.layout.activity_cooperation_personal_center);
    }

    @Override public final void bindViews(ViewFinder _finder) {
        this.backView = _finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView)_finder.internalFindViewById(R.id.base_id_title);
        android.widget.ImageView rightButton = (ImageView)_finder.internalFindViewById(R.id.base_right_btn);
        this.rightText = (TextView)_finder.internalFindViewById(R.id.base_right_txt);
        this.tabGroup = (RadioGroup)_finder.internalFindViewById(R.id.tabs);
        View rightText = this.rightText;
        if (rightText != null) {
            rightText.setOnClickListener(new ActionClickListener(this, 5));
        }
        // From here on, backView, titleView, rightText and tabGroup are used without null checks,
        // so the layout must contain all of them.
        this.backView.setVisibility(View.VISIBLE);
        this.backView.setOnClickListener(new ActivityFinishClickListener(this, 18));
        this.titleView.setText("\u4e2a\u4eba\u4e2d\u5fc3");
        this.rightText.setText("\u6211\u7684\u8d44\u6599");
        this.rightText.setVisibility(View.VISIBLE);
        // The cache must exist before switchFragment reads it. The applications list is the first
        // fragment shown.
        this.fragmentCache = new HashMap();
        this.switchFragment(CooperationPublishListActivity.class);
        // The tab listener is attached only after the first fragment is shown, and it receives
        // check changes from then on.
        this.tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this, 1));
    }

}
