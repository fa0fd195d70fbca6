/*
 * Base of a contact list screen: it opens the contact database helper in onCreate and offers
 * callContact, which asks for the CALL_PHONE permission. The permission result is passed to a
 * consumer that carries the chosen contact.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter2.MultiTypeListAdapter;

import com.huawei.hms.maps.adv.model.incidentdetail.PermissionResultConsumer;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.contacts.ui.ErrorPrintConsumer;

import database.ContactDbHelper;

import java.sql.SQLException;
import java.util.List;

import observers.PermissionResultHandler;

import permissions.PermissionBuilder;

import reactive.PermissionRequest;

public class PublicContactsListActivity extends BaseActivity {

    public static final int DEFAULT_ID = 0;

    public List<PublicContacts> contacts;
    public ContactDbHelper dbHelper;
    public PublicContacts category;
    public PublicContacts contact;
    public View backButton;
    public TextView titleText;
    public ImageView rightButton;
    public TextView rightText;
    public ListView listView;
    public MultiTypeListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Stays null if the helper constructor throws SQLException.
            dbHelper = new ContactDbHelper(this);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public final void callContact(PublicContacts contact) {
        // The contact is passed to the result consumer with code 21, and errors go to
        // ErrorPrintConsumer with code 1; the handler pairing them is attached last, through
        // subscribe.
        PermissionRequest request=new PermissionBuilder(this).request("android.permission.CALL_PHONE");
        PermissionResultConsumer resultDispatcher=new PermissionResultConsumer(21,this,contact);
        PermissionResultHandler resultHandler=new PermissionResultHandler(resultDispatcher,new ErrorPrintConsumer(1));
        request.subscribe(resultHandler);
    }

}
