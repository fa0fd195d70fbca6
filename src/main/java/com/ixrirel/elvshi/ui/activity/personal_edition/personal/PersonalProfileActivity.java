/*
 * Holds the profile record and the text views of a personal-profile screen whose layout, title bar
 * and data request are set up by its subclass.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.personal;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Profile;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class PersonalProfileActivity extends BaseActivity {
    public Profile profile;

    public TextView titleText;
    public View backButton;

    public TextView nameText;
    public TextView genderText;
    public TextView accountText;
    public TextView roleText;
    public TextView phoneText;
    public TextView pointsText;

    public final static int DEFAULT_CODE = 0x00;

}
