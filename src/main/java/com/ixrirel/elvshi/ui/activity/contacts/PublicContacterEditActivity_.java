/*
 * Correction form for a full contact record. onCreate reads the contact from the
 * "publicContacterItem" extra before the parent's onCreate runs, using the same hub swap as the
 * sibling screens. bindViews finds fourteen edit fields and fills them from the contact. It also
 * parses the region list from a raw resource and selects the city list of the contact's province.
 * The province field, city field and location icon open choices through
 * PublicContacterEditClickListener codes 0 to 2, and the submit button uses code 3. A location
 * result with request code 2 writes the chosen address and its coordinate into the address field.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.maps.model.LatLng;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import files.FileUtils;

import app.contacts.ui.PublicContacterEditClickListener;

import app.util.misc.DateUtil;

import views.ViewBinder;
import views.ViewFinder;

public final class PublicContacterEditActivity_ extends PublicContacterEditActivity
    implements ViewFinder, ViewBinder
{

    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public PublicContacterEditActivity_()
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
    public final void onActivityResult(int i, int j, Intent intent)
    {
        super.onActivityResult(i, j, intent);
        // Only request code 2 with -1 (RESULT_OK) is acted on; every other result is ignored here.
        switch (i)
        {
        default:
            break;

        case 2: // '\002'
            // The chosen coordinate is kept as the address field's tag, so it
            // travels with the text rather than in a separate field.
            if (j == -1)
            {
                String s = intent.getStringExtra("address");
                LatLng latlng = (LatLng)intent.getParcelableExtra("coordinate");
                addressEdit.setText(s);
                addressEdit.setTag(latlng);
            }
            break;
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        SelectListenerHub selectlistenerhub = SelectListenerHub.instance;
        SelectListenerHub.instance = viewInjector;
        SelectListenerHub.addListener(this);
        // contact is set before super.onCreate so that parent code sees it; a missing key leaves
        // it unchanged.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null && bundle1.containsKey("publicContacterItem"))
            contact = (PublicContacts)bundle1.getSerializable("publicContacterItem");
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        setContentView(R.layout.activity_public_contacter_edit);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Reads from the intent just installed by super.setIntent.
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
        fullNameEdit = (EditText)viewfinder.findView(R.id.fullName);
        departmentEdit = (EditText)viewfinder.findView(R.id.department);
        jobNameEdit = (EditText)viewfinder.findView(R.id.jobName);
        officeEdit = (EditText)viewfinder.findView(R.id.office);
        mobileEdit = (EditText)viewfinder.findView(R.id.mobile);
        phoneEdit = (EditText)viewfinder.findView(R.id.phone);
        fenjiEdit = (EditText)viewfinder.findView(R.id.fenji);
        faxEdit = (EditText)viewfinder.findView(R.id.fax);
        emailEdit = (EditText)viewfinder.findView(R.id.email);
        provinceEdit = (EditText)viewfinder.findView(R.id.province);
        cityEdit = (EditText)viewfinder.findView(R.id.city);
        addressEdit = (EditText)viewfinder.findView(R.id.address);
        makeEdit = (EditText)viewfinder.findView(R.id.make);
        View view = viewfinder.findView(R.id.locationIcon);
        View view1 = viewfinder.findView(android.R.id.button1);
        // Province and city are picked by tapping their fields rather than typing; each field is
        // null-checked because the layout may omit it.
        if (provinceEdit != null)
            provinceEdit.setOnClickListener(new PublicContacterEditClickListener(this, 0));
        if (cityEdit != null)
            cityEdit.setOnClickListener(new PublicContacterEditClickListener(this, 1));
        if (view != null)
            view.setOnClickListener(new PublicContacterEditClickListener(this, 2));
        if (view1 != null)
            view1.setOnClickListener(new PublicContacterEditClickListener(this, 3));
        backButton.setVisibility(View.VISIBLE);
        // The back view finishes the activity; its code is 10.
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 10));
        titleText.setText("\u8054\u7CFB\u4EBA\u7EA0\u9519");
        // The region list is read and parsed again each time views are bound; cities are looked up
        // later from this array.
        provinces = (DiQu[])DateUtil.parseArray(DiQu.class, FileUtils.readRawText(getResources(), R.raw.diqu));
        // A null contact leaves every field empty and the form stays open, unlike the detail
        // screen, which finishes.
        if (contact != null)
        {
            compNameEdit.setText(contact.comName);
            fullNameEdit.setText(contact.fullName);
            departmentEdit.setText(contact.department);
            jobNameEdit.setText(contact.jobName);
            officeEdit.setText(contact.office);
            mobileEdit.setText(contact.mobile);
            phoneEdit.setText(contact.phone);
            fenjiEdit.setText(contact.fenji);
            faxEdit.setText(contact.fax);
            emailEdit.setText(contact.email);
            provinceEdit.setText(contact.province);
            cityEdit.setText(contact.city);
            addressEdit.setText(contact.address);
            makeEdit.setText(contact.make);
            // An empty province skips the search, so cities keeps its previous value.
            if (!TextUtils.isEmpty(contact.province))
            {
                DiQu adiqu[] = provinces;
                int i = adiqu.length;
                int j = 0;
                // Linear scan by exact text match, where the first match wins; for example, if the
                // third entry's text equals contact.province, then j stops at 2 and cities becomes
                // that entry's children. No match leaves cities unchanged.
                while (j < i) 
                {
                    DiQu diqu = adiqu[j];
                    if (diqu.text.equals(contact.province))
                    {
                        cities = diqu.children;
                        break;
                    }
                    j++;
                }
            }
        }
    }
}
