/*
 * Holds the view fields and the law-firm contact shown on the contact detail screen, plus a
 * dialling helper; the subclass LawFirmContacterActivity_ finds the views and fills them.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class LawFirmContacterActivity extends BaseActivity {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public View backButton;

    public TextView titleView;

    public TextView nameView;

    public TextView jobView;

    public TextView mobileView;

    public TextView phoneView;

    public TextView faxView;

    public TextView emailView;

    public TextView addressView;

    public TextView departmentView;

    public TextView makeView;

    public LawFirmContacts contactsItem;

    /**
     * Starts a direct ACTION_CALL for the given number. If the call permission is missing,
     * startActivity throws SecurityException, which is only logged, so the user sees nothing
     * happen.
     */
    public final void callNumber(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
