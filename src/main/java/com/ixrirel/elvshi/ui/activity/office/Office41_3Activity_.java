/*
 * Wires the advisor filing form. onCreate hands the layout to createForm. bindViews then fills the
 * fields, makes this activity the click listener of every tappable view, sets up validation and
 * province data, and requests the required columns and the case through loadCase, whose fill step
 * is fillFromCase. onClick routes each tap by view id to a picker or dialog, and any view it does
 * not match starts validation.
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

import java.util.Calendar;

import consts.CaseColsHolder;
import dialog.ChoiceDialog;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the advisor filing form. Extras: "selectedCaseCols" (the case type) and, when editing,
 * "caseItem". Request 1 returns the picked client, request 2 the related files (both handled in
 * Office41FormActivity).
 */
public final class Office41_3Activity_ extends Office41_3Activity
        implements ViewBinder, View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createForm(savedInstanceState, this, R.layout.activity_office41_3);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // Runs first because the loop below uses anh_1, anh_3, sarq, sffs, provinceView and
        // cityView, which this method never assigns itself.
        bindFormViews(finder, 13);
        anh_2 = (EditText) finder.findView(R.id.anh_2);
        anh_4 = (EditText) finder.findView(R.id.anh_4);
        wtr = (EditText) finder.findView(R.id.wtr);
        dsr = (EditText) finder.findView(R.id.dsr);
        gwf = (EditText) finder.findView(R.id.gwf);
        fxsfsm = (EditText) finder.findView(R.id.fxsfsm);
        zdsfsm = (EditText) finder.findView(R.id.zdsfsm);
        qsrq = (EditText) finder.findView(R.id.qsrq);
        jzrq = (EditText) finder.findView(R.id.jzrq);
        ayr = (EditText) finder.findView(R.id.ayr);
        xgwj = (TextView) finder.findView(R.id.xgwj);
        moreButton = (TextView) finder.findView(R.id.moreBtn);
        moreLayout = finder.findView(R.id.moreLayout);
        dynamicForm = (LinearLayout) finder.findView(R.id.dynamic_form);
        View submit = finder.findView(android.R.id.button1);

        // All these views share one listener, and onClick tells them apart only by id. A view
        // added here without a matching branch there falls into the final else and starts
        // validation.
        for (View v : new View[]{anh_1, anh_3, sarq, qsrq, jzrq, wtr, sffs, provinceView, cityView, xgwj, moreButton, submit}) {
            v.setOnClickListener(this);
        }
        sffs.addTextChangedListener(new ToggleWatcher(this, sffs, 2));

        // The validator has to exist before the put calls below. The two fee notes get an extra
        // FieldValidationRule with code 2.
        createValidator(true);
        validator.put(fxsfsm, new FieldValidationRule(this, 2));
        validator.put(zdsfsm, new FieldValidationRule(this, 2));

        provinces = Office41Forms.loadProvinces(this);
        locationListener = new OfficeMultiListener(this, 1);

        requestRequiredFields(caseCols, new Office41ResultListener(this, 2));
        // The lambda turns each result code that loadCase uses into an Office41ResultListener.
        // fillFromCase is passed as the step that fills the fields, reading editCase when it runs.
        loadCase(caseCols, editCase, code -> new Office41ResultListener(this, code), 1, 0,
                new Office41Callbacks(this), () -> fillFromCase(editCase));
        validator.put(dynamicForm, new AuthFieldRule(this, 3));
    }

    /** Shows a stored case for editing. */
    public final void fillFromCase(Case c) {
        sarq.setText(c.Begtime);
        showClient(c);
        dsr.setText(c.LxRen);
        // Concatenating with "" gives the stored price as text, so a price of 5000 shows as
        // "5000".
        gwf.setText("" + c.Price);
        sffs.setText(c.PayCols);
        fxsfsm.setText(c.FengXianMake);
        zdsfsm.setText(c.CaseMinPriceMake);
        qsrq.setText(c.CaseTime1);
        jzrq.setText(c.CaseTime2);
        showRegion(c);
        zsah.setText(c.UserDefId);
        ayr.setText(c.AnYuanRen);
        disr.setText(c.DiSanRen);
        bzsm.setText(c.Des);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.anh_1) {
            pickYear(new Office41Callbacks(this));
        } else if (id == R.id.anh_3) {
            pickCaseWord(new Office41Callbacks(this));
        } else if (id == R.id.sarq || id == R.id.qsrq || id == R.id.jzrq) {
            Calendar calendar = calendarOf((EditText) v);
            // Tells the date listener which field to fill: sarq 0, qsrq 1, jzrq 2. A tap on qsrq,
            // for example, yields 1.
            int which = id == R.id.sarq ? 0 : id == R.id.qsrq ? 1 : 2;
            pickDate(calendar, new OfficeDatePickListener(this, calendar, which));
        } else if (id == R.id.wtr) {
            pickClient();
        } else if (id == R.id.sffs) {
            new ChoiceDialog(this, "请选择收费方式", CaseColsHolder.titles, new OfficeChoiceClickListener(this, 2)).show();
        } else if (id == R.id.sheng) {
            // Until the province list is loaded, the tap does nothing. The city branch below
            // behaves the same way with cities.
            if (provinces != null) {
                new ChoiceDialog(this, "请选择省/直辖市", provinces, new OfficeChoiceClickListener(this, 0)).show();
            }
        } else if (id == R.id.shi) {
            if (cities != null) {
                new ChoiceDialog(this, "请选择地级市", cities, new OfficeChoiceClickListener(this, 1)).show();
            }
        } else if (id == R.id.xgwj) {
            chooseFiles();
        } else if (id == R.id.moreBtn) {
            Office41Forms.toggle(moreLayout, moreButton);
        } else {
            // The submit button's id matches no branch, so it lands here. Success leads to
            // onValidationSucceeded in Office41_3Activity.
            validator.validate();
        }
    }
}
