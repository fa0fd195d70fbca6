package com.ixrirel.elvshi.ui.activity.office;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;

import app.util.misc.AreaDataCallback;

/**
 * 案件登记 for the non-litigation template (TempID "4"): case number, intake date, matter, the
 * parties and the subject, fee and charge mode (risk fee notes for the risk mode), subsidy,
 * region, and in the more section own number, case source, third party, files and note. The
 * replies go to OfficeRequestListener; Office41_4Activity_ binds the views. The shared views and
 * steps are in Office41FormActivity.
 */
public class Office41_4Activity extends Office41FormActivity {

    /** 是否补贴: index 1 means no subsidy, so the amount is not needed. */
    public static final String[] zfbzOptions = {"是", "否"};

    public EditText caseNumberPart2;
    public EditText caseNumberPart4;

    public EditText ay;

    @NotEmpty(message = "委托人不能为空")
    @Order(1)
    public EditText wtr;

    @NotEmpty(message = "当事人不能为空")
    @Order(2)
    public EditText dsr;

    @NotEmpty(message = "对方当事人不能为空")
    @Order(3)
    public EditText dfdsr;

    public EditText ssbd;
    public EditText dlf;
    @Order(12)
    public EditText fxsfsm;
    @Order(13)
    public EditText zdsfsm;
    public EditText zfbz;
    @Order(11)
    public EditText bzje;

    @NotEmpty(message = "案源人不能为空")
    @Order(4)
    public EditText ayr;

    @NotEmpty(message = "请选择相关文件")
    @Order(5)
    public TextView xgwj;

    public View moreLayout;
    public TextView moreToggle;
    @Order(14)
    public LinearLayout dynamicForm;

    public CaseCols caseCols;
    public Case editCase;

    public AreaDataCallback locationCallback;

    @Override
    protected final EditText clientField() {
        return wtr;
    }

    @Override
    protected final TextView filesField() {
        return xgwj;
    }

    @Override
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

    public final void showRelatedFiles(List files) {
        BaseDynamicFormFragment.showFileNames(files, xgwj);
    }

    /** Saves the case (OfficeRequestListener 3); an edit sends the case ID. */
    @Override
    public void onValidationSucceeded() {
        saveCase(saveRequest(caseCols, caseNumberPart2, caseNumberPart4)
                .addParam("AyMake", ay.getText().toString())
                .addParam("Wtr", Office41Forms.customId(wtr))
                .addParam("LxRen", dsr.getText().toString())
                .addParam("Dfdsr", dfdsr.getText().toString())
                .addParam("Ssbd", ssbd.getText().toString())
                .addParam("Price", dlf.getText().toString())
                .addParam("PayCols", sffs.getText().toString())
                .addParam("FengXianMake", fxsfsm.getText().toString())
                .addParam("CaseMinPriceMake", zdsfsm.getText().toString())
                .addParam("IsBuTie", zfbz.getText().toString())
                .addParam("BuTiePrice", bzje.getText().toString())
                .addParam("Province", provinceView.getText().toString())
                .addParam("City", cityView.getText().toString())
                .addParam("UserDefId", zsah.getText().toString())
                .addParam("AnYuanRen", ayr.getText().toString())
                .addParam("DiSanRen", disr.getText().toString())
                .addParam("Des", bzsm.getText().toString()),
                editCase, new OfficeRequestListener(this, 3));
    }
}
