/*
 * Company correction form. onCreate reads the contact from the "publicContacterItem" extra before
 * the parent's onCreate runs, with this activity's hub briefly installed as the global one.
 * bindViews fills six fields from the contact, parses the region list into regionData and picks
 * cityData from the province that matches. The province field, city field, location icon and
 * submit button share ContactsActionClickListener with codes 0 to 3. A location result writes the
 * address text and the coordinate into addressEdit.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

import app.contacts.ui.ContactsActionClickListener;

import app.util.misc.DateUtil;

import views.ViewBinder;
import views.ViewFinder;

public final class PublicContacterEditGsActivity_ extends PublicContacterEditGsActivity implements ViewFinder, ViewBinder {
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public PublicContacterEditGsActivity_() {
        new HashMap();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyListeners(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 2 with RESULT_OK is handled. The coordinate is kept as the address
        // field's tag, next to its text.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            String address = data.getStringExtra("address");
            LatLng latlng = (LatLng) data.getParcelableExtra("coordinate");
            this.addressEdit.setText(address);
            this.addressEdit.setTag(latlng);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub selectListenerHub = SelectListenerHub.instance;
        SelectListenerHub.instance = this.viewInjector;
        SelectListenerHub.addListener(this);
        // contact is set before super.onCreate; without the key, it keeps its previous value.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("publicContacterItem")) {
            this.contact = (PublicContacts) extras.getSerializable("publicContacterItem");
        }
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = selectListenerHub;
        setContentView(R.layout.activity_public_contacter_edit_gs);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // super.setIntent has already run, so getIntent() reads the replacement intent.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("publicContacterItem")) {
            this.contact = (PublicContacts) extras.getSerializable("publicContacterItem");
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        this.backButton = finder.findView(R.id.base_id_back);
        this.titleText = (TextView) finder.findView(R.id.base_id_title);
        ImageView submitBmImage = (ImageView) finder.findView(R.id.base_right_btn);
        TextView submitBm = (TextView) finder.findView(R.id.base_right_txt);
        this.compNameEdit = (EditText) finder.findView(R.id.compName);
        this.phoneEdit = (EditText) finder.findView(R.id.phone);
        this.provinceEdit = (EditText) finder.findView(R.id.province);
        this.cityEdit = (EditText) finder.findView(R.id.city);
        this.addressEdit = (EditText) finder.findView(R.id.address);
        this.makeEdit = (EditText) finder.findView(R.id.make);
        View addressLocate = finder.findView(R.id.locationIcon);
        View submitGsBtn = finder.findView(android.R.id.button1);
        // provinceEdit and cityEdit act as pickers through their click listeners; each one is
        // null-checked like the other optional views.
        View view2 = this.provinceEdit;
        if (view2 != null) {
            view2.setOnClickListener(new ContactsActionClickListener(this, 0));
        }
        View view3 = this.cityEdit;
        if (view3 != null) {
            view3.setOnClickListener(new ContactsActionClickListener(this, 1));
        }
        if (addressLocate != null) {
            addressLocate.setOnClickListener(new ContactsActionClickListener(this, 2));
        }
        if (submitGsBtn != null) {
            submitGsBtn.setOnClickListener(new ContactsActionClickListener(this, 3));
        }
        this.backButton.setVisibility(View.VISIBLE);
        // The back view finishes the activity; its code is 12.
        this.backButton.setOnClickListener(new ActivityFinishClickListener(this, 12));
        this.titleText.setText("单位信息纠错");
        // The region list is parsed again each time views are bound; cityData is taken from this
        // array below.
        this.regionData = (DiQu[]) DateUtil.parseArray(DiQu.class, FileUtils.readRawText(getResources(), R.raw.diqu));
        // A null contact leaves all fields blank and the screen open.
        if (this.contact != null) {
            this.compNameEdit.setText(this.contact.comName);
            this.phoneEdit.setText(this.contact.phone);
            this.provinceEdit.setText(this.contact.province);
            this.cityEdit.setText(this.contact.city);
            this.addressEdit.setText(this.contact.address);
            this.makeEdit.setText(this.contact.make);
            // An empty province skips the search, which leaves cityData at its previous value.
            if (!TextUtils.isEmpty(this.contact.province)) {
                DiQu[] diQuArr = this.regionData;
                int length = diQuArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    DiQu region = diQuArr[i];
                    // Entries are compared by exact text, and the first match sets cityData and
                    // stops the loop; for example, a match at index 4 assigns that entry's
                    // children and stops with i at 4. No match leaves cityData unchanged.
                    if (!region.text.equals(this.contact.province)) {
                        i++;
                    } else {
                        this.cityData = region.children;
                        break;
                    }
                }
            }
        }
    }
}
