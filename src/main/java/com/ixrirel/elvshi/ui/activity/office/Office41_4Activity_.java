package com.ixrirel.elvshi.ui.activity.office;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.auth.AuthFieldRule;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the non-litigation filing form. Extras: "selectedCaseCols" (the case type) and, when editing,
 * "caseItem". Request 1 returns the picked client, request 2 the related files.
 */
public final class Office41_4Activity_ extends Office41_4Activity
        implements ViewFinder, ViewBinder {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();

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

    public final void loadIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("selectedCaseCols")) {
                caseCols = (CaseCols) extras.getSerializable("selectedCaseCols");
            }
            if (extras.containsKey("caseItem")) {
                editCase = (Case) extras.getSerializable("caseItem");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SelectListenerHub previous = SelectListenerHub.instance;
        SelectListenerHub.instance = onViewChangedNotifier_;
        SelectListenerHub.addListener(this);
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        SelectListenerHub.instance = previous;
        setContentView(R.layout.activity_office41_4);
    }

    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIntentExtras();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            Office41Forms.showCustom(wtr, (Custom) data.getSerializableExtra("customItem"));
        } else if (requestCode == 2) {
            List files = (List) data.getSerializableExtra("files");
            xgwj.setTag(files);
            showRelatedFiles(files);
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        anh_1 = (EditText) finder.findView(R.id.anh_1);
        caseNumberPart2 = (EditText) finder.findView(R.id.anh_2);
        anh_3 = (EditText) finder.findView(R.id.anh_3);
        caseNumberPart4 = (EditText) finder.findView(R.id.anh_4);
        sarq = (EditText) finder.findView(R.id.sarq);
        ay = (EditText) finder.findView(R.id.ay);
        wtr = (EditText) finder.findView(R.id.wtr);
        dsr = (EditText) finder.findView(R.id.dsr);
        dfdsr = (EditText) finder.findView(R.id.dfdsr);
        ssbd = (EditText) finder.findView(R.id.ssbd);
        dlf = (EditText) finder.findView(R.id.dlf);
        sffs = (EditText) finder.findView(R.id.sffs);
        fxsfsm = (EditText) finder.findView(R.id.fxsfsm);
        zdsfsm = (EditText) finder.findView(R.id.zdsfsm);
        riskFeeView = finder.findView(R.id.fxsfsm_layout);
        riskFeeExtraView = finder.findView(R.id.zdsfsm_layout);
        zfbz = (EditText) finder.findView(R.id.zfbz);
        bzje = (EditText) finder.findView(R.id.bzje);
        provinceView = (EditText) finder.findView(R.id.sheng);
        cityView = (EditText) finder.findView(R.id.shi);
        zsah = (EditText) finder.findView(R.id.zsah);
        ayr = (EditText) finder.findView(R.id.ayr);
        disr = (EditText) finder.findView(R.id.disr);
        xgwj = (TextView) finder.findView(R.id.xgwj);
        bzsm = (EditText) finder.findView(R.id.bzsm);
        moreToggle = (TextView) finder.findView(R.id.moreBtn);
        moreLayout = finder.findView(R.id.moreLayout);
        dynamicForm = (LinearLayout) finder.findView(R.id.dynamic_form);
        View submit = finder.findView(android.R.id.button1);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 14));
        titleView.setText("案件登记");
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

        validator = new Validator(this);
        validator.setValidationMode(Validator.Mode.IMMEDIATE);
        validator.setValidationListener(this);
        validator.put(bzje, new OfficeFieldRule2(this, 0));
        validator.put(fxsfsm, new OfficeFieldRule2(this, 1));
        validator.put(zdsfsm, new OfficeFieldRule2(this, 1));

        provinces = Office41Forms.loadProvinces(this);
        locationCallback = new OfficeMultiListener(this, 2);

        new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/FieldIsRequired")
                .addParam("Cols", caseCols.Fid).addParam("Ay", caseCols.ID).create())
                .setListener(new OfficeRequestListener(this, 0)).execute();

        AppRequest.Build number = new AppRequest.Build("Case/GetCaseNum").addParam("Cols", caseCols.Fid).addParam("Ay", caseCols.ID);
        if (editCase == null) {
            mid = AppUtils.buildRequestId();
            Office41Forms.requestLocation(this, new Office41_4LocationListener(this));
        } else {
            mid = editCase.ID;
            number.addParam("CaseId", editCase.ID);
            new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/FileStoreList")
                    .addParam("Mid", mid).addParam("Cols", "5").create())
                    .setListener(new OfficeRequestListener(this, 1)).execute();
            fillFromCase(editCase);
        }
        new HttpJsonFuture.Builder(this).setData(number.create()).setListener(new OfficeRequestListener(this, 2)).execute();

        Bundle args = new Bundle();
        args.putSerializable("selectedCaseCols", caseCols);
        args.putSerializable("caseItem", editCase);
        args.putString("Mid", mid);
        formFragment = new DynamicFormFragment();
        formFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.dynamic_form, formFragment, null);
        transaction.commit();
        validator.put(dynamicForm, new AuthFieldRule(this, 4));
    }

    /** Shows a stored case for editing. */
    public final void fillFromCase(Case c) {
        sarq.setText(c.Begtime);
        ay.setText(c.AyMake);
        Custom client = new Custom();
        client.ID = c.Wtr;
        client.Title = c.TWtr;
        Office41Forms.showCustom(wtr, client);
        dsr.setText(c.LxRen);
        dfdsr.setText(c.TDfdsr);
        ssbd.setText(c.Ssbd);
        dlf.setText("" + c.Price);
        sffs.setText(c.PayCols);
        fxsfsm.setText(c.FengXianMake);
        zdsfsm.setText(c.CaseMinPriceMake);
        zfbz.setText(c.IsBuTie);
        bzje.setText("" + c.BuTiePrice);
        cities = Office41Forms.showRegion(provinces, c.Province, c.City, provinceView, cityView);
        zsah.setText(c.UserDefId);
        ayr.setText(c.AnYuanRen);
        disr.setText(c.DiSanRen);
        bzsm.setText(c.Des);
    }
}
