/*
 * Saves the do-not-disturb setting. saveSettings reads the switch and the two time texts, passes
 * their hours and minutes to PushManager.setNoDisturbMode, and stores a "flag,start,end" string
 * under no_disturb_key. NoDisturbActivity_ parses that same format on start.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import com.android.agnetty.utils.PrefUtil;
import com.baidu.android.pushservice.PushManager;
import com.kyleduo.switchbutton.SwitchButton;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * 勿扰模式
 */
public class NoDisturbActivity extends BaseActivity {

    public static final int RESERVED;

    public View backButton;

    public TextView titleView;

    public SwitchButton switchButton;

    public View timeLayout; //开始时间和结束时间布局

    public TextView startTimeView; //开始时间

    public TextView endTimeView; //结束时间

    static {
        RESERVED = 0;
    }

    // 如果开关打开 设置勿扰模式 否则 取消勿扰模式
    public final void saveSettings() {
        boolean isChecked = switchButton.isChecked();
        String start = startTimeView.getText().toString();
        String end = endTimeView.getText().toString();

        StringBuffer buffer = new StringBuffer();
        // With the switch on and times 23:00 and 07:00, this gives "1,23:00,07:00". The times are
        // kept in the string even when the switch is off.
        buffer.append(isChecked ? "1" : "0").append(",").append(start).append(",").append(end);

        //如果开关打开
        int startHour = 0;
        int startMinute = 0;
        int endHour = 0;
        int endMinute = 0;
        // When the switch is on, each time must be "H:M" with numeric parts, or parsing throws;
        // for example, "23:00" gives 23 and 0. When the switch is off, all four values stay 0.
        if(isChecked) {
            //设置免打扰模式
            String[] startTimeArr = start.split(":");
            String[] endTimeArr = end.split(":");
            startHour = Integer.parseInt(startTimeArr[0]);
            startMinute = Integer.parseInt(startTimeArr[1]);
            endHour = Integer.parseInt(endTimeArr[0]);
            endMinute = Integer.parseInt(endTimeArr[1]);
        }
        PushManager.setNoDisturbMode(this, startHour, startMinute, endHour, endMinute);
        PrefUtil.putString(this, "no_disturb_key", buffer.toString());
    }
}
