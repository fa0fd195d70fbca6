/*
 * Binds the criminal filing form's views, wires each tap to its picker, sets the extra validation
 * rules and starts the requests that fill the option lists and, when editing, the form. Unlike the
 * litigation binder, this class handles no area or multi-choice callbacks itself: an
 * OfficeRegionListener in locationListener receives the 诉讼阶段 picks, and each single-choice picker
 * reports to a PickerClickListener built with its own code. Server replies go to
 * OfficeFutureListener instances built with per-request codes.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.MultiChoiceDialog;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auth.AuthFieldRule;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;

import java.util.Calendar;

import consts.CaseColsHolder;
import dialog.ChoiceDialog;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the criminal filing form. Extras: "selectedCaseCols" (the case type) and, when editing,
 * "caseItem". Request 1 returns the picked client, request 2 the related files (both handled in
 * Office41FormActivity).
 */
public final class Office41_2Activity_ extends Office41_2Activity
        implements ViewBinder, View.OnClickListener {

    /** Ticks of the 诉讼阶段 multi-choice, kept between openings. */
    public boolean[] stageChecks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passes itself as the ViewBinder, so bindViews below is the binder that createForm gets.
        createForm(savedInstanceState, this, R.layout.activity_office41_2);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // The loop below uses shared views such as anh_1, sarq, sffs and the region fields, which
        // are declared in Office41FormActivity, so this call comes first.
        bindFormViews(finder, 12);
        caseNoPart2 = (EditText) finder.findView(R.id.anh_2);
        caseNoPart4 = (EditText) finder.findView(R.id.anh_4);
        ay = (EditText) finder.findView(R.id.ay);
        wtr = (EditText) finder.findView(R.id.wtr);
        dsr = (EditText) finder.findView(R.id.dsr);
        dfdsr = (EditText) finder.findView(R.id.dfdsr);
        dfdsrdw = (EditText) finder.findView(R.id.dfdsrdw);
        ajxz = (EditText) finder.findView(R.id.ajxz);
        ajly = (EditText) finder.findView(R.id.ajly);
        lssf = (EditText) finder.findView(R.id.lssf);
        ga = (EditText) finder.findView(R.id.ga);
        jcy = (EditText) finder.findView(R.id.jcy);
        fy = (EditText) finder.findView(R.id.fy);
        kss = (EditText) finder.findView(R.id.kss);
        dlf = (EditText) finder.findView(R.id.dlf);
        fxsfsm = (EditText) finder.findView(R.id.fxsfsm);
        zdsfsm = (EditText) finder.findView(R.id.zdsfsm);
        zfbz = (EditText) finder.findView(R.id.zfbz);
        bzje = (EditText) finder.findView(R.id.bzje);
        ssjd = (EditText) finder.findView(R.id.ssjd);
        ssdw = (EditText) finder.findView(R.id.ssdw);
        ayr = (EditText) finder.findView(R.id.ayr);
        taf = (EditText) finder.findView(R.id.taf);
        xgwj = (TextView) finder.findView(R.id.xgwj);
        moreToggle = (TextView) finder.findView(R.id.moreBtn);
        moreLayout = finder.findView(R.id.moreLayout);
        dynamicForm = (LinearLayout) finder.findView(R.id.dynamic_form);
        View submit = finder.findView(android.R.id.button1);

        // Beyond the litigation set, the case nature, source and lawyer-role fields are tappable;
        // the submit button falls through to the final else in onClick.
        for (View v : new View[]{anh_1, anh_3, sarq, wtr, ajxz, ajly, lssf, sffs, zfbz, ssjd, ssdw, provinceView, cityView, xgwj, moreToggle, submit}) {
            v.setOnClickListener(this);
        }
        // A TextWatcher fires on every text change, including the setText in fillFromCase.
        sffs.addTextChangedListener(new ToggleWatcher(this, sffs, 1));

        // This form's fields carry no @Order, and it passes false where the litigation form, whose
        // fields are ordered, passes true.
        createValidator(false);
        // bzje gets its own rule, and the two risk-fee notes share one rule kind.
        validator.put(bzje, new OfficeFieldRule(this, 0));
        validator.put(fxsfsm, new OfficeFieldRule(this, 1));
        validator.put(zdsfsm, new OfficeFieldRule(this, 1));

        // Loaded before case loading, since the region pickers do nothing while provinces is null.
        provinces = Office41Forms.loadProvinces(this);
        // A separate object here, where the litigation binder uses the activity itself.
        locationListener = new OfficeRegionListener(this);

        // caseType comes only from the "selectedCaseCols" extra; without it caseType.Fid below
        // would throw a NullPointerException.
        requestRequiredFields(caseType, new OfficeFutureListener(this, 1));
        send(new AppRequest.Build("Case/GetLawyerWebColList").addParam("Fid", "2").addParam("CaseCols", caseType.Fid),
                new OfficeFutureListener(this, 4));
        // The factory lets loadCase build an OfficeFutureListener for any reply code it uses; the
        // last argument fills the form from editCase, which is null for a new case.
        loadCase(caseType, editCase, code -> new OfficeFutureListener(this, code), 0, 2,
                new OfficeLocationCallback(this), () -> fillFromCase(editCase));
        validator.put(dynamicForm, new AuthFieldRule(this, 2));
    }

    /** Shows a stored case for editing. */
    public final void fillFromCase(Case c) {
        sarq.setText(c.Begtime);
        ay.setText(c.AyMake);
        showClient(c);
        dsr.setText(c.LxRen);
        dfdsr.setText(c.TDfdsr);
        dfdsrdw.setText(c.DfdsrDW);
        // The three picked fields and the four authority fields get back only their stored text.
        ajxz.setText(c.AjXz);
        ajly.setText(c.AjLy);
        lssf.setText(c.DLShenFen);
        ga.setText(c.Slfy1);
        jcy.setText(c.Slfy2);
        fy.setText(c.Slfy3);
        kss.setText(c.Slfy4);
        // Concatenation with "" turns Price into text, whatever its type.
        dlf.setText("" + c.Price);
        sffs.setText(c.PayCols);
        fxsfsm.setText(c.FengXianMake);
        zdsfsm.setText(c.CaseMinPriceMake);
        zfbz.setText(c.IsBuTie);
        bzje.setText("" + c.BuTiePrice);
        // Only titles come back; the ids read by columnIds come from tags that a new pick sets.
        ssjd.setText(c.TSscx);
        ssdw.setText(c.TSsdw);
        showRegion(c);
        zsah.setText(c.UserDefId);
        ayr.setText(c.AnYuanRen);
        taf.setText(c.TongAnFan);
        disr.setText(c.DiSanRen);
        bzsm.setText(c.Des);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.anh_1) {
            pickYear(new OfficeLocationCallback(this));
        } else if (id == R.id.anh_3) {
            pickCaseWord(new OfficeLocationCallback(this));
        } else if (id == R.id.sarq) {
            // The date picker starts from whatever date sarq currently shows.
            Calendar calendar = calendarOf(sarq);
            pickDate(calendar, new DatePickerListener(this, calendar, 7));
        } else if (id == R.id.wtr) {
            pickClient();
        } else if (id == R.id.sffs) {
            // Each picker uses its own PickerClickListener code, 0 to 7 across this method, so the
            // listener knows which field the choice is for.
            new ChoiceDialog(this, "请选择收费方式", CaseColsHolder.titles, new PickerClickListener(this, 0)).show();
        } else if (id == R.id.zfbz) {
            new ChoiceDialog(this, "请选择", zfbzOptions, new PickerClickListener(this, 3)).show();
        } else if (id == R.id.ajxz) {
            new ChoiceDialog(this, "请选择案件性质", ajxzItems, new PickerClickListener(this, 1)).show();
        } else if (id == R.id.ajly) {
            new ChoiceDialog(this, "请选择案件来源", ajlyItems, new PickerClickListener(this, 2)).show();
        } else if (id == R.id.lssf) {
            new ChoiceDialog(this, "请选择律师身份", lssfItems, new PickerClickListener(this, 6)).show();
        } else if (id == R.id.ssjd) {
            if (webColNames != null) {
                // The tick array is rebuilt, all false, only when it is missing or the option
                // count changed.
                if (stageChecks == null || stageChecks.length != webColNames.length) {
                    stageChecks = new boolean[webColNames.length];
                }
                // locationListener, not this activity, receives the chosen columns.
                new MultiChoiceDialog(this, "请选择诉讼阶段", webColNames, stageChecks, locationListener).b();
            }
        } else if (id == R.id.ssdw) {
            if (lawyerWebColNames != null) {
                new ChoiceDialog(this, "请选择诉讼地位", lawyerWebColNames, new PickerClickListener(this, 7)).show();
            }
        } else if (id == R.id.sheng) {
            if (provinces != null) {
                new ChoiceDialog(this, "请选择省/直辖市", provinces, new PickerClickListener(this, 4)).show();
            }
        } else if (id == R.id.shi) {
            // cities stays null until a province is chosen, so a city tap before that does
            // nothing.
            if (cities != null) {
                new ChoiceDialog(this, "请选择地级市", cities, new PickerClickListener(this, 5)).show();
            }
        } else if (id == R.id.xgwj) {
            chooseFiles();
        } else if (id == R.id.moreBtn) {
            Office41Forms.toggle(moreLayout, moreToggle);
        } else {
            // Any other registered view, the submit button among them, runs the validator, and
            // onValidationSucceeded then saves.
            validator.validate();
        }
    }
}
