package com.ixrirel.elvshi.ui.activity.office;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.n2_2;
import androidx.fragment.app.FragmentTransaction;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.ActivityLauncher;
import com.ixrirel.elvshi.ui.activity.auth.AuthFieldRule;
import com.ixrirel.elvshi.ui.activity.bill.DatePickerListener;
import com.mobsandgeeks.saripaar.Validator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.casedetail2.ActivityClickListener;
import app.order.tabs.SelectListenerHub;
import app.util.AppUtils;
import app.util.misc.DateUtil;
import consts.CaseColsHolder;
import dialog.ChoiceDialog;
import picker.ListSpinnerHelper;
import views.ViewBinder;
import views.ViewFinder;

/**
 * Binds the criminal filing form. Extras: "selectedCaseCols" (the case type) and, when editing,
 * "caseItem". Request 1 returns the picked client, request 2 the related files.
 */
public final class Office41_2Activity_ extends Office41_2Activity
        implements ViewFinder, ViewBinder, View.OnClickListener {

    public final SelectListenerHub onViewChangedNotifier_ = new SelectListenerHub();
    /** Ticks of the 诉讼阶段 multi-choice, kept between openings. */
    public boolean[] stageChecks;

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
                caseType = (CaseCols) extras.getSerializable("selectedCaseCols");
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
        setContentView(R.layout.activity_office41_2);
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
            showCaseFiles(files);
        }
    }

    @Override
    public final void bindViews(ViewFinder finder) {
        backButton = finder.findView(R.id.base_id_back);
        titleView = (TextView) finder.findView(R.id.base_id_title);
        anh_1 = (EditText) finder.findView(R.id.anh_1);
        caseNoPart2 = (EditText) finder.findView(R.id.anh_2);
        anh_3 = (EditText) finder.findView(R.id.anh_3);
        caseNoPart4 = (EditText) finder.findView(R.id.anh_4);
        sarq = (EditText) finder.findView(R.id.sarq);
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
        sffs = (EditText) finder.findView(R.id.sffs);
        fxsfsm = (EditText) finder.findView(R.id.fxsfsm);
        zdsfsm = (EditText) finder.findView(R.id.zdsfsm);
        riskFeeView = finder.findView(R.id.fxsfsm_layout);
        riskFeeExtraView = finder.findView(R.id.zdsfsm_layout);
        zfbz = (EditText) finder.findView(R.id.zfbz);
        bzje = (EditText) finder.findView(R.id.bzje);
        ssjd = (EditText) finder.findView(R.id.ssjd);
        ssdw = (EditText) finder.findView(R.id.ssdw);
        provinceView = (EditText) finder.findView(R.id.sheng);
        cityView = (EditText) finder.findView(R.id.shi);
        zsah = (EditText) finder.findView(R.id.zsah);
        ayr = (EditText) finder.findView(R.id.ayr);
        taf = (EditText) finder.findView(R.id.taf);
        disr = (EditText) finder.findView(R.id.disr);
        xgwj = (TextView) finder.findView(R.id.xgwj);
        bzsm = (EditText) finder.findView(R.id.bzsm);
        moreToggle = (TextView) finder.findView(R.id.moreBtn);
        moreLayout = finder.findView(R.id.moreLayout);
        dynamicForm = (LinearLayout) finder.findView(R.id.dynamic_form);
        View submit = finder.findView(android.R.id.button1);

        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ActivityClickListener(this, 12));
        titleView.setText("案件登记");
        for (View v : new View[]{anh_1, anh_3, sarq, wtr, ajxz, ajly, lssf, sffs, zfbz, ssjd, ssdw, provinceView, cityView, xgwj, moreToggle, submit}) {
            v.setOnClickListener(this);
        }
        sffs.addTextChangedListener(new ToggleWatcher(this, sffs, 1));

        validator = new Validator(this);
        validator.setValidationListener(this);
        validator.put(bzje, new OfficeFieldRule(this, 0));
        validator.put(fxsfsm, new OfficeFieldRule(this, 1));
        validator.put(zdsfsm, new OfficeFieldRule(this, 1));

        provinces = Office41Forms.loadProvinces(this);
        locationListener = new OfficeRegionListener(this);

        new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/FieldIsRequired")
                .addParam("Cols", caseType.Fid).addParam("Ay", caseType.ID).create())
                .setListener(new OfficeFutureListener(this, 1)).execute();
        new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/GetLawyerWebColList")
                .addParam("Fid", "2").addParam("CaseCols", caseType.Fid).create())
                .setListener(new OfficeFutureListener(this, 4)).execute();

        AppRequest.Build number = new AppRequest.Build("Case/GetCaseNum").addParam("Cols", caseType.Fid).addParam("Ay", caseType.ID);
        if (editCase == null) {
            mid = AppUtils.buildRequestId();
            Office41Forms.requestLocation(this, new OfficeLocationCallback(this));
        } else {
            mid = editCase.ID;
            number.addParam("CaseId", editCase.ID);
            new HttpJsonFuture.Builder(this).setData(new AppRequest.Build("Case/FileStoreList")
                    .addParam("Mid", mid).addParam("Cols", "5").create())
                    .setListener(new OfficeFutureListener(this, 2)).execute();
            fillFromCase(editCase);
        }
        new HttpJsonFuture.Builder(this).setData(number.create()).setListener(new OfficeFutureListener(this, 0)).execute();

        Bundle args = new Bundle();
        args.putSerializable("selectedCaseCols", caseType);
        args.putSerializable("caseItem", editCase);
        args.putString("Mid", mid);
        formFragment = new DynamicFormFragment();
        formFragment.setArguments(args);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.dynamic_form, formFragment, null);
        transaction.commit();
        validator.put(dynamicForm, new AuthFieldRule(this, 2));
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
        dfdsrdw.setText(c.DfdsrDW);
        ajxz.setText(c.AjXz);
        ajly.setText(c.AjLy);
        lssf.setText(c.DLShenFen);
        ga.setText(c.Slfy1);
        jcy.setText(c.Slfy2);
        fy.setText(c.Slfy3);
        kss.setText(c.Slfy4);
        dlf.setText("" + c.Price);
        sffs.setText(c.PayCols);
        fxsfsm.setText(c.FengXianMake);
        zdsfsm.setText(c.CaseMinPriceMake);
        zfbz.setText(c.IsBuTie);
        bzje.setText("" + c.BuTiePrice);
        ssjd.setText(c.TSscx);
        ssdw.setText(c.TSsdw);
        cities = Office41Forms.showRegion(provinces, c.Province, c.City, provinceView, cityView);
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
            int year = Calendar.getInstance().get(Calendar.YEAR);
            String value = anh_1.getText().toString();
            new ListSpinnerHelper(this, year, TextUtils.isEmpty(value) ? year : Integer.parseInt(value),
                    new OfficeLocationCallback(this)).dialog.show();
        } else if (id == R.id.anh_3) {
            new EmptyAgnettyListener(this, anh_3.getText().toString(), new OfficeLocationCallback(this)).show();
        } else if (id == R.id.sarq) {
            Calendar calendar = Calendar.getInstance();
            String value = sarq.getText().toString();
            calendar.setTime(TextUtils.isEmpty(value) ? new Date() : DateUtil.parseDate(value, "yyyy-MM-dd"));
            new DatePickerDialog(this, new DatePickerListener(this, calendar, 7), calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.wtr) {
            new ActivityLauncher(this, 15).startForResult(1);
        } else if (id == R.id.sffs) {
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
                if (stageChecks == null || stageChecks.length != webColNames.length) {
                    stageChecks = new boolean[webColNames.length];
                }
                new n2_2(this, "请选择诉讼阶段", webColNames, stageChecks, locationListener).b();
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
            if (cities != null) {
                new ChoiceDialog(this, "请选择地级市", cities, new PickerClickListener(this, 5)).show();
            }
        } else if (id == R.id.xgwj) {
            startActivityForResult(new Intent(this, ChooseFilesActivity_.class).putExtra("Mid", mid)
                    .putExtra("files", (ArrayList) xgwj.getTag()), 2);
        } else if (id == R.id.moreBtn) {
            Office41Forms.toggle(moreLayout, moreToggle);
        } else {
            validator.validate();
        }
    }
}
