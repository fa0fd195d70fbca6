/*
 * Binds the litigation filing form's views, wires each tap to its picker, sets the extra
 * validation rules and starts the requests that fill the option lists and, when editing, the form
 * itself. The flow runs from onCreate through bindViews, and from there the replies arrive at
 * Office41_1ResponseListener instances, each built with its own code. This class is its own click
 * handler, 诉讼阶段 multi-choice callback and location callback, so onClick, onChoose and
 * onAreaSelected all write straight into the inherited and declared fields.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.MultiChoiceDialog;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.GetWebColName;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auth.AuthFieldRule;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;

import java.util.Calendar;

import app.util.misc.AreaDataCallback;
import app.util.misc.DateUtil;
import consts.CaseColsHolder;
import dialog.ChoiceCallback;
import dialog.ChoiceDialog;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the litigation filing form. Extras: "selectedCaseCols" (the case type) and, when editing,
 * "caseItem". Request 1 returns the picked client, request 2 the related files (both handled in
 * Office41FormActivity).
 */
public final class Office41_1Activity_ extends Office41_1Activity
        implements ViewBinder, View.OnClickListener, AreaDataCallback, ChoiceCallback {

    /** Ticks of the 诉讼阶段 multi-choice, kept between openings. */
    public boolean[] stageChecks;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Passes itself as the ViewBinder, so bindViews below is the binder that createForm gets.
        createForm(savedInstanceState, this, R.layout.activity_office41_1);
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        // The loop below uses shared views such as anh_1, sarq, sffs and the region fields, which
        // are declared in Office41FormActivity, so this call comes first.
        bindFormViews(finder, 11);
        caseNumberPart2 = (EditText) finder.findView(R.id.anh_2);
        caseNumberPart4 = (EditText) finder.findView(R.id.anh_4);
        ay = (EditText) finder.findView(R.id.ay);
        wtr = (EditText) finder.findView(R.id.wtr);
        dsr = (EditText) finder.findView(R.id.dsr);
        dfdsr = (EditText) finder.findView(R.id.dfdsr);
        dfdsrdw = (EditText) finder.findView(R.id.dfdsrdw);
        slfy = (EditText) finder.findView(R.id.slfy);
        ssbd = (EditText) finder.findView(R.id.ssbd);
        dlf = (EditText) finder.findView(R.id.dlf);
        fxsfsm = (EditText) finder.findView(R.id.fxsfsm);
        zdsfsm = (EditText) finder.findView(R.id.zdsfsm);
        zfbz = (EditText) finder.findView(R.id.zfbz);
        bzje = (EditText) finder.findView(R.id.bzje);
        ssjd = (EditText) finder.findView(R.id.ssjd);
        ssdw = (EditText) finder.findView(R.id.ssdw);
        ayr = (EditText) finder.findView(R.id.ayr);
        xgwj = (TextView) finder.findView(R.id.xgwj);
        extraToggle = (TextView) finder.findView(R.id.moreBtn);
        extraLayout = finder.findView(R.id.moreLayout);
        dynamicForm = (LinearLayout) finder.findView(R.id.dynamic_form);
        View submit = finder.findView(android.R.id.button1);

        // The submit button has no branch of its own in onClick, so its tap reaches the final
        // else, which runs the validator.
        for (View v : new View[]{anh_1, anh_3, sarq, wtr, sffs, zfbz, ssjd, ssdw, provinceView, cityView, xgwj, extraToggle, submit}) {
            v.setOnClickListener(this);
        }
        // A TextWatcher fires on every text change, including the setText in fillFromCase, not
        // only on a pick from the charge-mode dialog.
        sffs.addTextChangedListener(new ToggleWatcher(this, sffs, 0));

        createValidator(true);
        // bzje gets its own rule, and the two risk-fee notes share one rule kind.
        validator.put(bzje, new FieldValidationRule(this, 0));
        validator.put(fxsfsm, new FieldValidationRule(this, 1));
        validator.put(zdsfsm, new FieldValidationRule(this, 1));

        // Loaded before location and case loading, because onAreaSelected returns early and the
        // region pickers do nothing while provinces is null.
        provinces = Office41Forms.loadProvinces(this);
        locationCallback = this;

        // caseCols comes only from the "selectedCaseCols" extra; a launch without it leaves it
        // null, and caseCols.Fid below would throw a NullPointerException.
        requestRequiredFields(caseCols, new Office41_1ResponseListener(this, 1));
        send(new AppRequest.Build("Case/GetLawyerWebColList").addParam("Fid", "2").addParam("CaseCols", caseCols.Fid),
                new Office41_1ResponseListener(this, 4));
        // loadCase gets a factory so it can build a listener for any reply code it uses; the last
        // argument fills the form from editingCase, which stays null for a new case.
        loadCase(caseCols, editingCase, code -> new Office41_1ResponseListener(this, code), 0, 2,
                new Office41LocationListener(this), () -> fillFromCase(editingCase));
        validator.put(dynamicForm, new AuthFieldRule(this, 1));
    }

    /** Shows a stored case for editing. */
    public final void fillFromCase(Case c) {
        sarq.setText(c.Begtime);
        ay.setText(c.AyMake);
        showClient(c);
        dsr.setText(c.LxRen);
        dfdsr.setText(c.TDfdsr);
        dfdsrdw.setText(c.DfdsrDW);
        slfy.setText(c.Slfy);
        ssbd.setText(c.Ssbd);
        // Concatenation with "" turns Price into text, whatever its type.
        dlf.setText("" + c.Price);
        sffs.setText(c.PayCols);
        fxsfsm.setText(c.FengXianMake);
        zdsfsm.setText(c.CaseMinPriceMake);
        zfbz.setText(c.IsBuTie);
        bzje.setText("" + c.BuTiePrice);
        // Only the titles come back here; the ids that the save reads through columnIds come from
        // the view tags, which a new pick sets.
        ssjd.setText(c.TSscx);
        ssdw.setText(c.TSsdw);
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
            pickYear(new Office41LocationListener(this));
        } else if (id == R.id.anh_3) {
            pickCaseWord(new Office41LocationListener(this));
        } else if (id == R.id.sarq) {
            // The date picker starts from whatever date sarq currently shows.
            Calendar calendar = calendarOf(sarq);
            pickDate(calendar, new DatePickerListener(this, calendar, 6));
        } else if (id == R.id.wtr) {
            pickClient();
        } else if (id == R.id.sffs) {
            new ChoiceDialog(this, "请选择收费方式", CaseColsHolder.titles, new Office41DialogClickListener(this, 2)).show();
        } else if (id == R.id.zfbz) {
            new ChoiceDialog(this, "请选择", ZFBZ_ITEMS, new Office41DialogClickListener(this, 0)).show();
        } else if (id == R.id.ssjd) {
            if (webColNames != null) {
                // The tick array is rebuilt, all false, only when it is missing or the option
                // count changed, so ticks survive reopening while the list keeps the same size.
                if (stageChecks == null || stageChecks.length != webColNames.length) {
                    stageChecks = new boolean[webColNames.length];
                }
                // This activity is the callback, so the chosen columns come back through onChoose.
                new MultiChoiceDialog(this, "请选择诉讼阶段", webColNames, stageChecks, this).b();
            }
        } else if (id == R.id.ssdw) {
            if (lawyerWebColNames != null) {
                new ChoiceDialog(this, "请选择诉讼地位", lawyerWebColNames, new Office41DialogClickListener(this, 1)).show();
            }
        } else if (id == R.id.sheng) {
            if (provinces != null) {
                new ChoiceDialog(this, "请选择省/直辖市", provinces, new Office41DialogClickListener(this, 3)).show();
            }
        } else if (id == R.id.shi) {
            // cities stays null until a province is chosen or onAreaSelected sets it, so a city
            // tap before that does nothing.
            if (cities != null) {
                new ChoiceDialog(this, "请选择地级市", cities, new Office41DialogClickListener(this, 4)).show();
            }
        } else if (id == R.id.xgwj) {
            chooseFiles();
        } else if (id == R.id.moreBtn) {
            Office41Forms.toggle(extraLayout, extraToggle);
        } else {
            validator.validate();
        }
    }

    /** The 诉讼阶段 picked in the multi-choice dialog. */
    @Override
    public void onChoose(MultiChoiceDialog choice) {
        // The array itself becomes the tag, so columnIds sends the ids comma-joined while the
        // field shows the titles joined by spaces; picks with IDs 5 and 8 send "5,8".
        GetWebColName[] picked = (GetWebColName[]) choice.a();
        ssjd.setTag(picked);
        String[] titles = new String[picked.length];
        for (int i = 0; i < picked.length; i++) {
            titles[i] = picked[i].toString();
        }
        ssjd.setText(DateUtil.join(" ", titles));
    }

    /**
     * Closing the dialog without a choice leaves ssjd's previous tag and text as they were.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }

    /** Fills an empty region from the located province and city. */
    @Override
    public void onAreaSelected(String province, String city, String district) {
        // A located area never overwrites a province that the user or a stored case already set;
        // district is not used.
        if (isFinishing() || !TextUtils.isEmpty(provinceView.getText()) || provinces == null) {
            return;
        }
        for (DiQu p : provinces) {
            if (p.text.equals(province)) {
                provinceView.setText(p.text);
                provinceView.setTag(p);
                cities = p.children;
                // The first city is shown as a default and replaced by an exact match if one
                // exists, so a located city missing from the list leaves the first city; this
                // needs the province to have at least one city.
                cityView.setText(cities[0].toString());
                cityView.setTag(cities[0]);
                for (DiQu c : cities) {
                    if (c.text.equals(city)) {
                        cityView.setText(c.text);
                        cityView.setTag(c);
                        break;
                    }
                }
                break;
            }
        }
    }
}
