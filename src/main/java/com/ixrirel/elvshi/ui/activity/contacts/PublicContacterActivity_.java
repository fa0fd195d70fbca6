/*
 * Shows the details of one public contact. onCreate reads a serialized PublicContacts from the
 * "publicContacterItem" extra into contact before the parent's onCreate runs, and then sets the
 * layout. Each setContentView override notifies viewInjector with this activity once the content
 * is in place. bindViews then looks up the views, attaches numbered action listeners and decides
 * how to load the detail. Guest users who have not bought the contact first get a price request to
 * the server. All other users load the detail directly.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.AppGlobal;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ActivityFinishClickListener;

import java.util.HashMap;

import app.order.tabs.SelectListenerHub;

import app.contacts.ui.PublicContacterFutureListener;
import app.contacts.ui.ContacterEditSpan;
import app.contacts.ui.ContacterActionClickListener;

import views.ViewBinder;
import views.ViewFinder;

import database.ContactDbHelper;

import app.util.AppUtils;

public final class PublicContacterActivity_ extends PublicContacterActivity
    implements ViewFinder, ViewBinder
{

    /**
     * Hub owned by this activity; onCreate installs it as the static SelectListenerHub.instance
     * only while the parent's onCreate runs.
     */
    public final SelectListenerHub viewInjector = new SelectListenerHub();

    public PublicContacterActivity_()
    {
        new HashMap();
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        // Notifying after super.setContentView means listeners run only once the layout's views
        // exist.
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
        // The extra is read before super.onCreate, so contact is already set when the parent's
        // onCreate runs; if the key is absent, contact keeps its previous value.
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null && bundle1.containsKey("publicContacterItem"))
            contact = (PublicContacts)bundle1.getSerializable("publicContacterItem");
        super.onCreate(bundle);
        SelectListenerHub.instance = selectlistenerhub;
        // This runs after the global hub is restored, so the view-binding notification goes
        // through viewInjector alone.
        setContentView(R.layout.activity_public_contacter);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // getIntent() now returns the intent passed in, because super.setIntent ran first; an
        // intent without the key leaves contact unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("publicContacterItem"))
            contact = (PublicContacts)bundle.getSerializable("publicContacterItem");
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        viewfinder.findView(R.id.rootLayout);
        backButton = viewfinder.findView(R.id.base_id_back);
        titleView = (TextView)viewfinder.findView(R.id.base_id_title);
        ImageView imageview = (ImageView)viewfinder.findView(R.id.base_right_btn);
        TextView textview = (TextView)viewfinder.findView(R.id.base_right_txt);
        firstView = (TextView)viewfinder.findView(R.id.fullName);
        secondView = (TextView)viewfinder.findView(R.id.mobile);
        thirdView = (TextView)viewfinder.findView(R.id.phone);
        fourthView = (TextView)viewfinder.findView(R.id.email);
        nameView = (TextView)viewfinder.findView(R.id.address);
        detailLayout = (LinearLayout)viewfinder.findView(R.id.contentLayout);
        contactView = (TextView)viewfinder.findView(R.id.contacterEdit);
        View view = viewfinder.findView(R.id.messageBtn);
        View view1 = viewfinder.findView(R.id.callMobileBtn);
        View view2 = viewfinder.findView(R.id.callPhoneBtn);
        View view3 = viewfinder.findView(R.id.emailBtn);
        View view4 = viewfinder.findView(R.id.addressBtn);
        View view5 = viewfinder.findView(R.id.button1);
        // Each action view may be absent from the layout, so it is null-checked; the integer 0 to
        // 5 tells the shared ContacterActionClickListener which view was tapped.
        if (view != null)
            view.setOnClickListener(new ContacterActionClickListener(this, 0));
        if (view1 != null)
            view1.setOnClickListener(new ContacterActionClickListener(this, 1));
        if (view2 != null)
            view2.setOnClickListener(new ContacterActionClickListener(this, 2));
        if (view3 != null)
            view3.setOnClickListener(new ContacterActionClickListener(this, 3));
        if (view4 != null)
            view4.setOnClickListener(new ContacterActionClickListener(this, 4));
        if (view5 != null)
            view5.setOnClickListener(new ContacterActionClickListener(this, 5));
        // The back view is made visible and finishes the activity; its code is 8.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityFinishClickListener(this, 8));
        titleView.setText("\u8054\u7CFB\u4EBA\u8BE6\u60C5");
        // With no contact there is nothing to show, so the screen finishes and returns before any
        // database or network work.
        if (contact == null)
        {
            AppUtils.showToast(this, "\u8BE5\u8054\u7CFB\u4EBA\u4E0D\u5B58\u5728");
            finish();
            return;
        }
        try
        {
            // Any exception from creating the helper is swallowed, so dbHelper keeps whatever
            // value it had before.
            dbHelper = new ContactDbHelper(getApplicationContext());
        }
        catch (Exception exception) { }
        // For example, a guest with bought == 0 gets a request to "PhoneBook/PersonalGetPrice"
        // whose reply goes to PublicContacterFutureListener code 0; a bought contact or a
        // non-guest goes straight to loadDetail.
        if (AppGlobal.mUser.isGuestUser() && contact.bought == 0)
        {
            AppRequest.Build build = new AppRequest.Build("PhoneBook/PersonalGetPrice");
            // Concatenating with "" turns dbId into the string form the request parameter takes.
            build.addParam("ObjID", contact.dbId + "");
            AppRequest appRequest = build.create();
            (new com.ixrirel.elvshi.future.HttpJsonFuture.Builder(this)).setData(appRequest).setListener(new PublicContacterFutureListener(this, 0)).execute();
        } else
        {
            loadDetail();
        }
        SpannableString spannablestring = new SpannableString("\u5185\u5BB9\u7EA0\u9519\u8BF7\u70B9\u51FB\u63D0\u4EA4\uFF01\n\u4FE1\u606F\u6765\u81EA\u7F51\u7EDC\uFF0C\u4EC5\u4F9B\u53C2\u8003\u5982\u6709\u4FB5\u6743\u8BF7\u544A\u77E5\uFF01");
        // StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; both spans cover
        // character indices 0 to 3 only.
        spannablestring.setSpan(new StyleSpan(1), 0, 4, 33);
        spannablestring.setSpan(new ContacterEditSpan(this), 0, 4, 33);
        contactView.setText(spannablestring);
        contactView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
