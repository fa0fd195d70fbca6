/*
 * Department correction form. onCreate reads the contact from the "publicContacterItem" extra
 * before the parent's onCreate runs, while this activity's hub is installed as the global one.
 * bindViews fills the company, department and phone fields from the contact and attaches
 * ActionClickListener code 2 to the submit button.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.contacts.ui.ActionClickListener;

import views.ViewBinder;
import views.ViewFinder;

public final class PublicContacterEditBmActivity_ extends PublicContacterEditBmActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public PublicContacterEditBmActivity_()
    {
        new HashMap();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewInjector.notifyListeners(this);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // Reading the extra before super.onCreate means contact is ready for the parent; if the
        // key is absent, contact is left unchanged.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null && bundle1.containsKey("publicContacterItem"))
            contact = (PublicContacts)bundle1.getSerializable("publicContacterItem");
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_public_contacter_edit_bm);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // getIntent() returns the new intent here because super.setIntent ran first.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("publicContacterItem"))
            contact = (PublicContacts)bundle.getSerializable("publicContacterItem");
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        backButton = viewfinder.findView(R.id.base_id_back);
        titleText = (TextView)viewfinder.findView(R.id.base_id_title);
        ImageView imageview = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        compNameEdit = (EditText)viewfinder.findView(R.id.compName);
        departmentEdit = (EditText)viewfinder.findView(R.id.department);
        phoneEdit = (EditText)viewfinder.findView(R.id.phone);
        // The submit view uses the platform id android.R.id.button1 and may be absent, hence the
        // null check.
        View view = viewfinder.findView(android.R.id.button1);
        if (view != null)
            view.setOnClickListener(new ActionClickListener(this, 2));
        backButton.setVisibility(View.VISIBLE);
        // The back view finishes the activity; its code is 11.
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 11));
        titleText.setText("\u90E8\u95E8\u4FE1\u606F\u7EA0\u9519");
        // Without a contact, the three fields stay empty and the screen remains open.
        if (contact != null)
        {
            compNameEdit.setText(contact.comName);
            departmentEdit.setText(contact.department);
            phoneEdit.setText(contact.phone);
        }
    }
}
