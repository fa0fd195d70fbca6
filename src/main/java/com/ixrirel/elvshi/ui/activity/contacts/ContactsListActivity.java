/*
 * Holds the state of a contacts list screen: a category that indexes tabTitles (so it must be 0 to
 * 2), plus the title and back views.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class ContactsListActivity extends BaseActivity {

    public static final String[] tabTitles = new String[] {"个人通讯录", "律所通讯录", "公共通讯录"};

    public int category;

    public TextView titleText;

    public View backButton;
}
