/*
 * Wires the non-litigation filing form. onCreate passes the layout to createForm. bindViews binds
 * the fields, gives each tappable view its own OfficeButtonClickListener, adds validation rules
 * and province data, then requests the required columns and loads the case through loadCase, whose
 * fill step is fillFromCase. No click dispatch lives in this class: every tap, submit included,
 * goes to the listener built for that view.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.ui.activity.auth.AuthFieldRule;

import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the non-litigation filing form; its clicks go to OfficeButtonClickListener. Extras:
 * "selectedCaseCols" (the case type) and, when editing, "caseItem". Request 1 returns the picked
 * client, request 2 the related files (both handled in Office41FormActivity).
 */
public final class Office41_4Activity_ extends Office41_4Activity
        implements ViewBinder {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createForm(savedInstanceState, this, R.layout.activity_office41_4);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // Must run first, because anh_1, anh_3, sarq, sffs, provinceView and cityView are used
        // below but never assigned in this method.
        bindFormViews(finder, 14);
        // The layout ids anh_2 and anh_4 land in caseNumberPart2 and caseNumberPart4, which
        // onValidationSucceeded passes to saveRequest.
        caseNumberPart2 = (EditText) finder.findView(R.id.anh_2);
        caseNumberPart4 = (EditText) finder.findView(R.id.anh_4);
        ay = (EditText) finder.findView(R.id.ay);
        wtr = (EditText) finder.findView(R.id.wtr);
        dsr = (EditText) finder.findView(R.id.dsr);
        dfdsr = (EditText) finder.findView(R.id.dfdsr);
        ssbd = (EditText) finder.findView(R.id.ssbd);
        dlf = (EditText) finder.findView(R.id.dlf);
        fxsfsm = (EditText) finder.findView(R.id.fxsfsm);
        zdsfsm = (EditText) finder.findView(R.id.zdsfsm);
        zfbz = (EditText) finder.findView(R.id.zfbz);
        bzje = (EditText) finder.findView(R.id.bzje);
        ayr = (EditText) finder.findView(R.id.ayr);
        xgwj = (TextView) finder.findView(R.id.xgwj);
        moreToggle = (TextView) finder.findView(R.id.moreBtn);
        moreLayout = finder.findView(R.id.moreLayout);
        dynamicForm = (LinearLayout) finder.findView(R.id.dynamic_form);
        View submit = finder.findView(android.R.id.button1);

        // Each instance gets the activity plus a distinct code from 0 to 10. That code is the only
        // argument that differs between the eleven listeners.
        cityView.setOnClickListener(new OfficeButtonClickListener(this, 0));
        moreToggle.setOnClickListener(new OfficeButtonClickListener(this, 1));
        anh_1.setOnClickListener(new OfficeButtonClickListener(this, 2));
        anh_3.setOnClickListener(new OfficeButtonClickListener(this, 3));
        sarq.setOnClickListener(new OfficeButtonClickListener(this, 4));
        sffs.setOnClickListener(new OfficeButtonClickListener(this, 5));
        zfbz.setOnClickListener(new OfficeButtonClickListener(this, 6));
        wtr.setOnClickListener(new OfficeButtonClickListener(this, 7));
        xgwj.setOnClickListener(new OfficeButtonClickListener(this, 8));
        submit.setOnClickListener(new OfficeButtonClickListener(this, 9));
        provinceView.setOnClickListener(new OfficeButtonClickListener(this, 10));
        sffs.addTextChangedListener(new ToggleWatcher(this, sffs, 3));

        // Created before the three put calls. bzje gets rule code 0, while the two fee notes share
        // code 1.
        createValidator(true);
        validator.put(bzje, new OfficeFieldRule2(this, 0));
        validator.put(fxsfsm, new OfficeFieldRule2(this, 1));
        validator.put(zdsfsm, new OfficeFieldRule2(this, 1));

        provinces = Office41Forms.loadProvinces(this);
        locationCallback = new OfficeMultiListener(this, 2);

        requestRequiredFields(caseCols, new OfficeRequestListener(this, 0));
        // Uses the same case-loading step as the advisor form, but with codes 2 and 1 and
        // Office41_4LocationListener. The lambda turns each result code into an
        // OfficeRequestListener.
        loadCase(caseCols, editCase, code -> new OfficeRequestListener(this, code), 2, 1,
                new Office41_4LocationListener(this), () -> fillFromCase(editCase));
        validator.put(dynamicForm, new AuthFieldRule(this, 4));
    }

    /** Shows a stored case for editing. */
    public final void fillFromCase(Case c) {
        sarq.setText(c.Begtime);
        ay.setText(c.AyMake);
        showClient(c);
        dsr.setText(c.LxRen);
        dfdsr.setText(c.TDfdsr);
        ssbd.setText(c.Ssbd);
        // Concatenating with "" gives the stored amounts as text, so a fee of 3000 shows as
        // "3000"; bzje below is filled the same way.
        dlf.setText("" + c.Price);
        sffs.setText(c.PayCols);
        fxsfsm.setText(c.FengXianMake);
        zdsfsm.setText(c.CaseMinPriceMake);
        zfbz.setText(c.IsBuTie);
        bzje.setText("" + c.BuTiePrice);
        showRegion(c);
        zsah.setText(c.UserDefId);
        ayr.setText(c.AnYuanRen);
        disr.setText(c.DiSanRen);
        bzsm.setText(c.Des);
    }
}
