/*
 * Builds the law-firm contact detail screen. onCreate reads the serialized LawFirmContacts from
 * the "lawFirmContactsItem" extra and then sets the layout, and each setContentView variant
 * notifies this activity's own listener hub. bindViews then finds the views, attaches action
 * listeners and fills each field, hiding rows whose value is empty. Last, it writes the viewed
 * contact into the common-contacts table as type 2, keeping one row per contact ID. A missing
 * contact ends the screen with a toast before any field or database access.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.contacts.ui.ContactActionListener;
import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.DatabaseHelper;
import com.ixrirel.elvshi.dao.table.CommonContacts;
import com.ixrirel.elvshi.dao.table.CustomerContacts;
import com.ixrirel.elvshi.dao.table.LawFirmContacts;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import views.ViewBinder;
import views.ViewFinder;

import java.sql.SQLException;
import java.util.HashMap;

public final class LawFirmContacterActivity_ extends LawFirmContacterActivity implements ViewFinder, ViewBinder {

    /**
     * Listener hub owned by this activity. onCreate installs it as the global
     * SelectListenerHub.instance for a while, so that addListener registers this activity with it.
     * All three setContentView overrides notify it once the layout is in place.
     */
    public final SelectListenerHub injector = new SelectListenerHub();

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyListeners(this);
    }

    @Override
    public final void setContentView(int i) {
        super.setContentView(i);
        this.injector.notifyListeners(this);
    }

    public LawFirmContacterActivity_() {
        new HashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Saves the global hub so it can be restored after super.onCreate. Swapping in the
        // injector first means addListener, and anything the base onCreate registers, go to this
        // activity's hub rather than the shared one.
        SelectListenerHub outlistener = SelectListenerHub.instance;
        SelectListenerHub.instance = this.injector;
        SelectListenerHub.addListener(this);
        // Read before super.onCreate, so contactsItem is already set when the base class runs. A
        // missing extra or missing key leaves it null, and bindViews later turns that into a toast
        // and finish().
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("lawFirmContactsItem")) {
            this.contactsItem = (LawFirmContacts) extras_.getSerializable("lawFirmContactsItem");
        }
        super.onCreate(bundle);
        SelectListenerHub.instance = outlistener;
        // Called after the global hub has been restored. The setContentView(int) override then
        // notifies the injector.
        setContentView(R.layout.activity_law_firm_contacter);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        viewFinder.findView(R.id.rootLayout);
        this.backButton = viewFinder.findView(R.id.base_id_back);
        this.titleView = (TextView) viewFinder.findView(R.id.base_id_title);
        ImageView imageView = (ImageView) viewFinder.findView(R.id.base_right_btn);
        TextView textView = (TextView) viewFinder.findView(R.id.base_right_txt);
        this.nameView = (TextView) viewFinder.findView(R.id.fullName);
        this.jobView = (TextView) viewFinder.findView(R.id.zhiwei);
        this.mobileView = (TextView) viewFinder.findView(R.id.mobile);
        this.phoneView = (TextView) viewFinder.findView(R.id.phone);
        this.faxView = (TextView) viewFinder.findView(R.id.fax);
        this.emailView = (TextView) viewFinder.findView(R.id.email);
        this.addressView = (TextView) viewFinder.findView(R.id.address);
        this.departmentView = (TextView) viewFinder.findView(R.id.department);
        this.makeView = (TextView) viewFinder.findView(R.id.make);
        View messageBtn = viewFinder.findView(R.id.messageBtn);
        View callMobileBtn = viewFinder.findView(R.id.callMobileBtn);
        View callPhoneBtn = viewFinder.findView(R.id.callPhoneBtn);
        View emailBtn = viewFinder.findView(R.id.emailBtn);
        View addressBtn = viewFinder.findView(R.id.addressBtn);
        View button1 = viewFinder.findView(R.id.button1);
        if (messageBtn != null) {
            // A single ContactActionListener class serves all six buttons. The integer argument, 0
            // to 5, tells it which button was pressed, and each button is wired only if the layout
            // contains it.
            messageBtn.setOnClickListener(new ContactActionListener(this, 0));
        }
        if (callMobileBtn != null) {
            callMobileBtn.setOnClickListener(new ContactActionListener(this, 1));
        }
        if (callPhoneBtn != null) {
            callPhoneBtn.setOnClickListener(new ContactActionListener(this, 2));
        }
        if (emailBtn != null) {
            emailBtn.setOnClickListener(new ContactActionListener(this, 3));
        }
        if (addressBtn != null) {
            addressBtn.setOnClickListener(new ContactActionListener(this, 4));
        }
        if (button1 != null) {
            button1.setOnClickListener(new ContactActionListener(this, 5));
        }
        this.backButton.setVisibility(View.VISIBLE);
        this.backButton.setOnClickListener(new ActivityFinishClickListener(this, 6));
        this.titleView.setText("联系人详情");
        // Checked only after the toolbar is set up. Without a contact every field read below would
        // throw, so the screen shows a toast and closes, and nothing is written to the database.
        if (this.contactsItem == null) {
            AppUtils.showToast(this, "该联系人不存在");
            finish();
            return;
        }
        this.nameView.setText(this.contactsItem.FullName);
        // Each optional field that is empty hides its row. Job, fax, department and remark hide
        // the text view's parent, while phone, email and address hide its grandparent. Name and
        // mobile are always set, even when empty.
        if (TextUtils.isEmpty(this.contactsItem.ZhiWei)) {
            ((View) this.jobView.getParent()).setVisibility(View.GONE);
        } else {
            this.jobView.setText(this.contactsItem.ZhiWei);
        }
        this.mobileView.setText(this.contactsItem.Mobile);
        if (TextUtils.isEmpty(this.contactsItem.Phone)) {
            ((View) this.phoneView.getParent().getParent()).setVisibility(View.GONE);
        } else {
            this.phoneView.setText(this.contactsItem.Phone);
        }
        if (TextUtils.isEmpty(this.contactsItem.Fax)) {
            ((View) this.faxView.getParent()).setVisibility(View.GONE);
        } else {
            this.faxView.setText(this.contactsItem.Fax);
        }
        if (TextUtils.isEmpty(this.contactsItem.Email)) {
            ((View) this.emailView.getParent().getParent()).setVisibility(View.GONE);
        } else {
            this.emailView.setText(this.contactsItem.Email);
        }
        if (TextUtils.isEmpty(this.contactsItem.Address)) {
            ((View) this.addressView.getParent().getParent()).setVisibility(View.GONE);
        } else {
            this.addressView.setText(this.contactsItem.Address);
        }
        if (TextUtils.isEmpty(this.contactsItem.Department)) {
            ((View) this.departmentView.getParent()).setVisibility(View.GONE);
        } else {
            this.departmentView.setText(this.contactsItem.Department);
        }
        if (TextUtils.isEmpty(this.contactsItem.Make)) {
            ((View) this.makeView.getParent()).setVisibility(View.GONE);
        } else {
            this.makeView.setText(this.contactsItem.Make);
        }
        // Store the viewed contact in the common contacts table
        LawFirmContacts lawFirmContacts = this.contactsItem;
        try {
            CommonContacts commonContacts;
            // The helper's public, law-firm and customer DAOs are created here, the customer one
            // only if it is still null, but only the common-contacts DAO is used below.
            DatabaseHelper helper = DatabaseHelper.getInstance(this);
            helper.getPublicContactsDao();
            helper.getLawFirmContactsDao();
            if (helper.customerContactsDao == null) {
                helper.customerContactsDao = helper.getDao(CustomerContacts.class);
            }
            Dao commonContactsDao = helper.getCommonContactsDao();
            QueryBuilder queryBuilder = commonContactsDao.queryBuilder();
            // Looks up an existing entry by type 2 and this contact's ID before saving. Because of
            // this, viewing the same contact again updates its row instead of adding a duplicate.
            queryBuilder.where().eq("contactsType", 2).and().eq("contactsId", lawFirmContacts.ID);
            CommonContacts commonContacts2 = (CommonContacts) queryBuilder.queryForFirst();
            if (commonContacts2 == null) {
                commonContacts = new CommonContacts();
            } else {
                commonContacts = commonContacts2;
            }
            commonContacts.name = lawFirmContacts.FullName;
            commonContacts.pinyin = lawFirmContacts.EnName;
            commonContacts.mobile = lawFirmContacts.Mobile;
            commonContacts.phone = lawFirmContacts.Phone;
            commonContacts.imageUrl = lawFirmContacts.WebUrl;
            // The timestamp is refreshed on every view, even when no other field has changed.
            commonContacts.updateTime = AppUtils.getCurrentTimestamp();
            commonContacts.contactsId = lawFirmContacts.ID;
            commonContacts.contactsType = 2;
            // createOrUpdate inserts the new object or updates the row that was found. Any
            // SQLException is only logged, and the filled detail screen stays shown.
            commonContactsDao.createOrUpdate(commonContacts);
        } catch (SQLException sQLException) {
            sQLException.printStackTrace();
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null && extras_.containsKey("lawFirmContactsItem")) {
            this.contactsItem = (LawFirmContacts) extras_.getSerializable("lawFirmContactsItem");
        }
    }
}
