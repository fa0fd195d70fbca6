/*
 * Holds the profile screen's back button, title, the text views for the user's details and a
 * Profile field, with no logic of its own. ProfileActivity_ binds the views and requests
 * Users/UsersDetail.
 */
package com.ixrirel.elvshi.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Profile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

/**
 * 个人信息
 */
public class ProfileActivity extends BaseActivity {

    public static final int RESERVED;

    public View backButton;

    public TextView titleView;

    public TextView socialSecurityView;

    public TextView medicalInsuranceView; //医疗保险

    public TextView housingFundView; //公积金

    public TextView nameView; //姓名

    public TextView accountView;

    public TextView phoneView; //手机号码

    public TextView packageView;

    public TextView idCardView; //身份证号

    public TextView mainAccountView;

    public TextView remarkView; //备注

    public Profile profile;

    static {
        RESERVED = 0;
    }
}
