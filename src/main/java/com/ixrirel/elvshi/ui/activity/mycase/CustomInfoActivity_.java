/*
 * Reads the "customItem" extra and runs the base onCreate while this screen's own notifier stands
 * in as the shared SelectListenerHub instance, then sets the layout, whose notification leads into
 * bindViews. bindViews gathers the form views, groups the extra column views into arrays, wires
 * the header, phone and list buttons and, when a customer is present, fills the fields and asks
 * the server for the full record. The click handler and the reload depend on custom having been
 * set, because its ID keys the detail request and both list screens.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.checkin.ResultDispatchListener;
import com.ixrirel.elvshi.ui.activity.other.CaseJobLogActivity_;
import com.ixrirel.elvshi.ui.activity.other.CustomCaseActivity_;

import app.casedetail2.CustomInfoClickListener;
import app.casedetail2.CustomPhoneCallListener;
import app.contacts.ui.ErrorPrintConsumer;
import app.order.tabs.SelectListenerHub;
import observers.PermissionResultHandler;
import permissions.PermissionBuilder;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Customer detail. Reads the "customItem" extra, loads the full record (Customer/GetCustomerDetail,
 * ResultDispatchListener 8) and shows it with its extra columns. The phones can be called; edit
 * opens the customer form (request 1, reloaded on OK); the buttons list the customer's cases and
 * work logs.
 */
public final class CustomInfoActivity_ extends CustomInfoActivity implements ViewFinder, ViewBinder, View.OnClickListener {

    /**
     * Listeners on this notifier are told whenever a content view is set; onCreate registers this
     * activity here so that setting the layout reaches bindViews.
     */
    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();
    public View casesButton;
    public View logsButton;

    /**
     * Each setContentView overload calls the base first and notifies afterwards, so listeners run
     * only once the new content is in place.
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyListeners(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyListeners(this);
    }

    /**
     * Leaves custom as it was when there are no extras or the key is absent; it runs from onCreate
     * and again from setIntent.
     */
    public final void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("customItem")) {
            custom = (Custom) extras.getSerializable("customItem");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The shared hub is pointed at this screen's notifier only while the extras are read and
        // the base onCreate runs, so addListener registers this activity there; restoring the
        // previous hub afterwards leaves other screens' registrations alone.
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        // Extras are read before the layout is set because bindViews reads custom to decide
        // whether to fill and load.
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_custom_info);
    }

    /**
     * Rereads the extras so later reads of custom see the new intent; views already filled are not
     * refreshed here.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIntentExtras();
    }

    /**
     * Any request code other than 1, or a cancel, changes nothing; on OK this screen also reports
     * RESULT_OK to its own caller before reloading.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadCustom();
        }
    }

    /**
     * Sends custom.ID as a string under ObjID; custom must not be null here, which bindViews
     * checks before its first call.
     */
    public final void loadCustom() {
        new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Customer/GetCustomerDetail")
                .addParam("ObjID", String.valueOf(custom.ID)).create())
                .setListener(new ResultDispatchListener(this, 8)).execute();
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleText = (TextView) finder.findView(R.id.base_id_title);
        rightButton = (ImageView) finder.findView(R.id.base_right_btn);
        custColsNameEdit = (EditText) finder.findView(R.id.khlx);
        titleEdit = (EditText) finder.findView(R.id.khmc);
        phoneEdit = (EditText) finder.findView(R.id.lxdh);
        provinceEdit = (EditText) finder.findView(R.id.sheng);
        cityEdit = (EditText) finder.findView(R.id.shi);
        makeEdit = (EditText) finder.findView(R.id.bz);
        unumsEdit = (EditText) finder.findView(R.id.tyxydm);
        idCardEdit = (EditText) finder.findView(R.id.sfzh);
        ywRenEdit = (EditText) finder.findView(R.id.ywr);
        ywRenZhiWuEdit = (EditText) finder.findView(R.id.ywrzw);
        fzRenEdit = (EditText) finder.findView(R.id.fzr);
        yingXiangLiEdit = (EditText) finder.findView(R.id.yxl);
        phone2Edit = (EditText) finder.findView(R.id.lxdh2);
        emailEdit = (EditText) finder.findView(R.id.yx);
        addressEdit = (EditText) finder.findView(R.id.dz);
        extraEdit1 = (EditText) finder.findView(R.id.extra1);
        extraEdit2 = (EditText) finder.findView(R.id.extra2);
        extraEdit3 = (EditText) finder.findView(R.id.extra3);
        extraEdit4 = (EditText) finder.findView(R.id.extra4);
        extraView1 = finder.findView(R.id.extra1_layout);
        extraView2 = finder.findView(R.id.extra2_layout);
        extraView3 = finder.findView(R.id.extra3_layout);
        extraView4 = finder.findView(R.id.extra4_layout);
        extraText1 = (TextView) finder.findView(R.id.extra1_label);
        extraText2 = (TextView) finder.findView(R.id.extra2_label);
        extraText3 = (TextView) finder.findView(R.id.extra3_label);
        extraText4 = (TextView) finder.findView(R.id.extra4_label);
        casesButton = finder.findView(android.R.id.button1);
        logsButton = finder.findView(android.R.id.button2);
        // The three arrays share their order, so index i always pairs an input, its label and its
        // row; index 2, for example, is extraEdit3, extraText3 and extraView3.
        cols = new EditText[]{extraEdit1, extraEdit2, extraEdit3, extraEdit4};
        colLabels = new TextView[]{extraText1, extraText2, extraText3, extraText4};
        colRows = new View[]{extraView1, extraView2, extraView3, extraView4};

        backButton.setVisibility(View.VISIBLE);
        // Back and edit go through CustomInfoClickListener with action codes 0 and 1; every other
        // wired view uses this activity's onClick.
        backButton.setOnClickListener(new CustomInfoClickListener(this, 0));
        titleText.setText("客户详情");
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.mipmap.edit_normal);
        rightButton.setOnClickListener(new CustomInfoClickListener(this, 1));
        // Both phone fields share one listener and reach the last branch of onClick.
        phoneEdit.setOnClickListener(this);
        phone2Edit.setOnClickListener(this);
        casesButton.setOnClickListener(this);
        logsButton.setOnClickListener(this);
        // Without a customer nothing is filled and no request is sent; with one, fillFields shows
        // what the extra already holds while loadCustom fetches the full detail.
        if (custom != null) {
            fillFields();
            loadCustom();
        }
    }

    /**
     * Views are matched by identity, and anything that is not one of the two list buttons is cast
     * to EditText as a phone field, so only EditTexts may be given this listener besides those
     * buttons.
     */
    @Override
    public void onClick(View v) {
        if (v == casesButton) {
            // Both list screens get the customer ID as a string under the same "CustomId" key.
            startActivity(new Intent(this, CustomCaseActivity_.class).putExtra("CustomId", String.valueOf(custom.ID)));
        } else if (v == logsButton) {
            startActivity(new Intent(this, CaseJobLogActivity_.class).putExtra("CustomId", String.valueOf(custom.ID)));
        } else {
            // The number is read at click time; the request for CALL_PHONE is subscribed with a
            // handler that pairs CustomPhoneCallListener and that number with an
            // ErrorPrintConsumer.
            String phone = ((EditText) v).getText().toString();
            new PermissionBuilder(this).request(Manifest.permission.CALL_PHONE)
                    .subscribe(new PermissionResultHandler(new CustomPhoneCallListener(this, phone, 0), new ErrorPrintConsumer(0)));
        }
    }
}
