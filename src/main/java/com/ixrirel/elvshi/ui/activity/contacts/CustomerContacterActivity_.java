/*
 * Detail screen for one customer contact. onCreate takes the CustomerContacts from the
 * customerContactsItem extra before the base onCreate, and inflating the layout then notifies the
 * per-instance hub. bindViews attaches the button listeners and fills the name and contact rows,
 * hiding any row whose value is empty. It appends a labelled row for each non-empty field named in
 * fieldKeys and records the contact in the local database as a common contact of type 3. A missing
 * contact shows a toast and finishes the activity.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.agnetty.utils.RefUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import app.util.AppUtils;

import app.order.tabs.SelectListenerHub;

import app.contacts.ui.CustomerContacterClickListener;

import views.ViewBinder;
import views.ViewFinder;

import java.sql.SQLException;
import java.util.HashMap;

public final class CustomerContacterActivity_ extends CustomerContacterActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Installed as the static hub during super.onCreate and notified after each setContentView
     * overload.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        injector.notifyListeners(this);
    }

    public CustomerContacterActivity_()
    {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // The extra is read before super.onCreate so contacts is already set for the base, and the
        // saved static hub is restored before setContentView.
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = injector;
        SelectListenerHub.addListener(this);
        Bundle bundle1 = getIntent().getExtras();
        if(bundle1 != null)
        {
            if(bundle1.containsKey("customerContactsItem"))
                contacts = (CustomerContacts)bundle1.getSerializable("customerContactsItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_customer_contacter);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        viewfinder.findView(R.id.rootLayout);
        backButton = viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        ImageView imageview = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        fullNameView = (TextView)viewfinder.findView(R.id.fullName);
        mobileView = (TextView)viewfinder.findView(R.id.mobile);
        phoneView = (TextView)viewfinder.findView(R.id.phone);
        emailView = (TextView)viewfinder.findView(R.id.email);
        addressView = (TextView)viewfinder.findView(R.id.address);
        contentLayout = (LinearLayout)viewfinder.findView(R.id.contentLayout);
        View view = viewfinder.findView(R.id.messageBtn);
        View view1 = viewfinder.findView(R.id.callMobileBtn);
        View view2 = viewfinder.findView(R.id.callPhoneBtn);
        View view3 = viewfinder.findView(R.id.emailBtn);
        View view4 = viewfinder.findView(R.id.addressBtn);
        View view5 = viewfinder.findView(R.id.button1);
        // Each button may be absent from the layout, so a listener is attached only where the view
        // exists; the second argument differs per button, from 0 to 5.
        if(view != null)
            view.setOnClickListener(new CustomerContacterClickListener(this, 0));
        if(view1 != null)
            view1.setOnClickListener(new CustomerContacterClickListener(this, 1));
        if(view2 != null)
            view2.setOnClickListener(new CustomerContacterClickListener(this, 2));
        if(view3 != null)
            view3.setOnClickListener(new CustomerContacterClickListener(this, 3));
        if(view4 != null)
            view4.setOnClickListener(new CustomerContacterClickListener(this, 4));
        if(view5 != null)
            view5.setOnClickListener(new CustomerContacterClickListener(this, 5));
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 4));
        titleView.setText("\u8054\u7CFB\u4EBA\u8BE6\u60C5");
        // finish() does not end this method; the else branch is what keeps the field filling and
        // the database write from running without a contact.
        if(contacts == null)
        {
            AppUtils.showToast(this, "\u8BE5\u8054\u7CFB\u4EBA\u4E0D\u5B58\u5728");
            finish();
        } else
        {
            fullNameView.setText(contacts.FullName);
            // An empty value hides the TextView's grandparent, the whole row, which requires the
            // TextView to sit two levels inside that row.
            if(TextUtils.isEmpty(contacts.Mobile))
                ((View)mobileView.getParent().getParent()).setVisibility(View.GONE);
            else
                mobileView.setText(contacts.Mobile);
            if(TextUtils.isEmpty(contacts.Phone))
                ((View)phoneView.getParent().getParent()).setVisibility(View.GONE);
            else
                phoneView.setText(contacts.Phone);
            if(TextUtils.isEmpty(contacts.Email))
                ((View)emailView.getParent().getParent()).setVisibility(View.GONE);
            else
                emailView.setText(contacts.Email);
            if(TextUtils.isEmpty(contacts.Address))
                ((View)addressView.getParent().getParent()).setVisibility(View.GONE);
            else
                addressView.setText(contacts.Address);
            try
            {
                // One try wraps the whole loop, so an exception on any field stops the rows for
                // the fields after it, while rows already added stay.
                for(int i = 0; i < CustomerContacterActivity.fieldKeys.length; i++)
                {
                    String s = CustomerContacterActivity.fieldKeys[i];
                    Object obj = RefUtil.getField(contacts, s);
                    if(obj != null && !TextUtils.isEmpty(obj.toString()))
                    {
                        View view6 = View.inflate(this, R.layout.view_contacter_other, null);
                        // Inserting at childCount - 1 keeps contentLayout's last child at the end
                        // and the new rows in fieldKeys order. With 3 children the first row goes
                        // to index 2 and the next to index 3.
                        contentLayout.addView(view6, contentLayout.getChildCount() - 1);
                        TextView textview1 = (TextView)view6.findViewById(R.id.text1);
                        TextView textview2 = (TextView)view6.findViewById(R.id.text2);
                        textview1.setText(CustomerContacterActivity.fieldLabels[i]);
                        textview2.setText(obj.toString());
                    }
                }

            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            // Store the viewed contact among the common contacts
            CustomerContacts customercontacts = contacts;
            try
            {
                // The other DAO getters run first and the customer DAO is created only if it is
                // not yet cached; only the common contacts DAO is used below.
                DatabaseHelper databasehelper = DatabaseHelper.getInstance(this);
                databasehelper.getPublicContactsDao();
                databasehelper.getLawFirmContactsDao();
                if(databasehelper.customerContactsDao == null)
                    databasehelper.customerContactsDao = databasehelper.getDao(CustomerContacts.class);
                Dao commoncontactsdao = databasehelper.getCommonContactsDao();
                QueryBuilder querybuilder = commoncontactsdao.queryBuilder();
                // The first row with contactsType 3 and this contact's ID is reused, otherwise a
                // new entry is built. createOrUpdate then writes it, so a repeat view updates the
                // found row's name, pinyin, numbers and updateTime.
                querybuilder.where().eq("contactsType", Integer.valueOf(3)).and().eq("contactsId", customercontacts.ID);
                CommonContacts commoncontacts = (CommonContacts)querybuilder.queryForFirst();
                if(commoncontacts == null)
                    commoncontacts = new CommonContacts();
                commoncontacts.name = customercontacts.FullName;
                commoncontacts.pinyin = customercontacts.EnName;
                commoncontacts.mobile = customercontacts.Mobile;
                commoncontacts.phone = customercontacts.Phone;
                commoncontacts.updateTime = AppUtils.getCurrentTimestamp();
                commoncontacts.contactsId = customercontacts.ID;
                commoncontacts.contactsType = 3;
                commoncontactsdao.createOrUpdate(commoncontacts);
            }
            catch(SQLException sqlexception)
            {
                // A database failure is only logged; the details already shown stay on screen.
                sqlexception.printStackTrace();
            }
        }
    }

    @Override
    public final void setIntent(Intent intent)
    {
        // Replaces contacts only when the new intent carries the extra; views already bound are
        // not refilled here.
        super.setIntent(intent);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("customerContactsItem"))
            contacts = (CustomerContacts)bundle.getSerializable("customerContactsItem");
    }
}
