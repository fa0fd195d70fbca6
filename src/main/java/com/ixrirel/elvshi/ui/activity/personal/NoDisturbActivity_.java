/*
 * Binds the do-not-disturb screen and restores its saved state. onCreate swaps the shared
 * SelectListenerHub instance for this activity's injector around base-class setup and inflates
 * activity_no_disturb, and every setContentView overload then notifies the injector. bindViews
 * wires the two time rows and the back button, loads the stored "flag,start,end" string, and sets
 * the switch, times and time layout from it before it attaches the switch listener.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.agnetty.utils.PrefUtil;
import com.kyleduo.switchbutton.SwitchButton;
import views.ViewBinder;
import views.ViewFinder;
import app.order.tabs.SelectListenerHub;
import com.ixrirel.elvshi.R;

import java.util.HashMap;

public final class NoDisturbActivity_ extends NoDisturbActivity implements ViewFinder, ViewBinder {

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

    public NoDisturbActivity_() {
        new HashMap();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SelectListenerHub oldSelectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        super.onCreate(bundle);
        SelectListenerHub.instance = oldSelectListenerHub;
        setContentView(R.layout.activity_no_disturb);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.internalFindViewById(R.id.base_id_back);
        this.titleView = (TextView) finder.internalFindViewById(R.id.base_id_title);
        ImageView rightButton = (ImageView) finder.internalFindViewById(R.id.base_right_btn);
        TextView rightText = (TextView) finder.internalFindViewById(R.id.base_right_txt);
        this.switchButton = (SwitchButton) finder.internalFindViewById(R.id.kaiguan);
        this.timeLayout = finder.internalFindViewById(R.id.timeLayout);
        this.startTimeView = (TextView) finder.internalFindViewById(R.id.kssj);
        this.endTimeView = (TextView) finder.internalFindViewById(R.id.jssj);
        View kssjLayout = finder.internalFindViewById(R.id.kssjLayout);
        View jssjLayout = finder.internalFindViewById(R.id.jssjLayout);

        // The two time rows are optional. NoDisturbTimeClickListener gets index 0 for the start
        // row and 1 for the end row.
        if (kssjLayout != null) {
            kssjLayout.setOnClickListener(new NoDisturbTimeClickListener(this, 0));
        }

        if (jssjLayout != null) {
            jssjLayout.setOnClickListener(new NoDisturbTimeClickListener(this, 1));
        }

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 3));

        titleView.setText("勿扰模式");
        // A missing preference reads as an empty string, which takes the default branch: switch
        // off, 23:00 to 07:00, and the times hidden.
        String timeStr = PrefUtil.getString(this, "no_disturb_key", "");
        if (TextUtils.isEmpty(timeStr)) {
            switchButton.setCheckedImmediately(false);
            startTimeView.setText("23:00");
            endTimeView.setText("07:00");
            timeLayout.setVisibility(View.GONE);
        } else {
            boolean isOpen = false;
            // split drops trailing empty fields, so "1,," yields one element and falls back to the
            // defaults, like any string without exactly three parts.
            String[] strArr = timeStr.split(",");
            if (strArr.length == 3) {
                // Only "1" turns the switch on. "0" or any other flag keeps it off and hides the
                // time layout, while the stored times still fill the text views.
                isOpen = "1".equals(strArr[0]);
                switchButton.setCheckedImmediately(isOpen);
                startTimeView.setText(strArr[1]);
                endTimeView.setText(strArr[2]);
                timeLayout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
            } else {
                switchButton.setCheckedImmediately(false);
                startTimeView.setText("23:00");
                endTimeView.setText("07:00");
                timeLayout.setVisibility(View.GONE);
            }
        }

        // The listener is attached last, so setCheckedImmediately above restores the state without
        // triggering NoDisturbCheckedListener.
        switchButton.setOnCheckedChangeListener(new NoDisturbCheckedListener(this));
    }
}
