/*
 * Declares the criminal filing form's fields, reads the case type and any case being edited from
 * the launching intent, and turns the field values into the save request once validation passes.
 * saveRequest starts the request from the case type and the two typed case-number parts; each
 * field then adds one named parameter, and saveCase sends the result together with editCase.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.GetWebColName;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import app.util.misc.AreaDataCallback;

/**
 * 案件登记 for the criminal template (TempID "2"): as the litigation form, plus the case nature,
 * source and the lawyer's role, and the police, procuratorate, court and detention house. The
 * replies go to OfficeFutureListener; Office41_2Activity_ binds the views. The shared views and
 * steps are in Office41FormActivity. This form's validated fields carry no @Order.
 */
public class Office41_2Activity extends Office41FormActivity {

    /**
     * Options that the 案件性质, 案件来源 and 律师身份 pickers in Office41_2Activity_ offer.
     */
    public static final String[] ajxzItems = {"公诉案件", "自诉案件"};
    public static final String[] ajlyItems = {"委托", "指派", "法律援助"};
    public static final String[] lssfItems = {"辩护人", "代理人"};
    /** 是否补贴: index 1 means no subsidy, so the amount is not needed. */
    public static final String[] zfbzOptions = {"是", "否"};

    /**
     * Only the second and fourth case-number parts are typed; the first and third are tapped
     * fields filled through pickYear and pickCaseWord.
     */
    public EditText caseNoPart2;
    public EditText caseNoPart4;

    public EditText ay;

    @NotEmpty(message = "委托人不能为空")
    public EditText wtr;

    /**
     * Here the 当事人 field holds the suspect and is required, while the opposing party below is
     * optional.
     */
    @NotEmpty(message = "嫌疑人不能为空")
    public EditText dsr;

    public EditText dfdsr;
    public EditText dfdsrdw;
    public EditText ajxz;
    public EditText ajly;
    public EditText lssf;
    /**
     * These four are sent as Slfy1 to Slfy4 and are restored from the same keys in fillFromCase.
     */
    public EditText ga;
    public EditText jcy;
    public EditText fy;
    public EditText kss;
    public EditText dlf;
    public EditText fxsfsm;
    public EditText zdsfsm;
    public EditText zfbz;
    public EditText bzje;
    public EditText ssjd;
    public EditText ssdw;

    @NotEmpty(message = "案源人不能为空")
    public EditText ayr;

    /**
     * Sent as TongAnFan, a parameter only this form sends.
     */
    public EditText taf;

    @NotEmpty(message = "请选择相关文件")
    public TextView xgwj;

    public View moreLayout;
    public TextView moreToggle;
    /**
     * Validated as a whole by the AuthFieldRule that bindViews adds last.
     */
    public LinearLayout dynamicForm;

    /** 诉讼阶段 options. */
    public GetWebColName[] webColNames;
    /** 诉讼地位 options. */
    public GetWebColName[] lawyerWebColNames;

    /**
     * Left null when the "selectedCaseCols" extra is absent, yet bindViews reads caseType.Fid, so
     * launches must carry it.
     */
    public CaseCols caseType;
    public Case editCase;

    /**
     * Holds an OfficeRegionListener, which also receives the 诉讼阶段 multi-choice picks in
     * Office41_2Activity_.
     */
    public AreaDataCallback locationListener;

    @Override
    protected final EditText clientField() {
        return wtr;
    }

    @Override
    protected final TextView filesField() {
        return xgwj;
    }

    /**
     * A missing key leaves its field null; a null editCase means a new case.
     */
    @Override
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

    public final void showCaseFiles(List files) {
        BaseDynamicFormFragment.showFileNames(files, xgwj);
    }

    /** Saves the case (OfficeFutureListener 3); an edit sends the case ID. */
    @Override
    public void onValidationSucceeded() {
        // Wtr is the picked customer's id from the field tag, "" when none was picked; Sscx and
        // Ssdw carry ids from tags, while TSscx, TSsdw and the rest send the shown text as typed
        // or picked.
        saveCase(saveRequest(caseType, caseNoPart2, caseNoPart4)
                .addParam("AyMake", ay.getText().toString())
                .addParam("Wtr", Office41Forms.customId(wtr))
                .addParam("LxRen", dsr.getText().toString())
                .addParam("Dfdsr", dfdsr.getText().toString())
                .addParam("DfdsrDW", dfdsrdw.getText().toString())
                .addParam("AjXz", ajxz.getText().toString())
                .addParam("AjLy", ajly.getText().toString())
                .addParam("DLShenFen", lssf.getText().toString())
                .addParam("Slfy1", ga.getText().toString())
                .addParam("Slfy2", jcy.getText().toString())
                .addParam("Slfy3", fy.getText().toString())
                .addParam("Slfy4", kss.getText().toString())
                .addParam("Price", dlf.getText().toString())
                .addParam("PayCols", sffs.getText().toString())
                .addParam("FengXianMake", fxsfsm.getText().toString())
                .addParam("CaseMinPriceMake", zdsfsm.getText().toString())
                .addParam("IsBuTie", zfbz.getText().toString())
                .addParam("BuTiePrice", bzje.getText().toString())
                .addParam("Sscx", Office41Forms.columnIds(ssjd))
                .addParam("TSscx", ssjd.getText().toString())
                .addParam("Ssdw", Office41Forms.columnIds(ssdw))
                .addParam("TSsdw", ssdw.getText().toString())
                .addParam("Province", provinceView.getText().toString())
                .addParam("City", cityView.getText().toString())
                .addParam("UserDefId", zsah.getText().toString())
                .addParam("AnYuanRen", ayr.getText().toString())
                .addParam("TongAnFan", taf.getText().toString())
                .addParam("DiSanRen", disr.getText().toString())
                .addParam("Des", bzsm.getText().toString()),
                editCase, new OfficeFutureListener(this, 3));
    }
}
