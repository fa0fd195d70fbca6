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
 * 案件登记 for the advisor template (TempID "3"): case number, intake date, client and party,
 * the retainer fee and charge mode, the service period, region, and in the more section own
 * number, case source, third party, files and note. The replies go to Office41ResultListener;
 * Office41_3Activity_ binds the views. The shared views and steps are in Office41FormActivity.
 */
public class Office41_3Activity extends Office41FormActivity {

    public EditText anh_2;
    public EditText anh_4;

    @NotEmpty(message = "委托人不能为空")
    @Order(1)
    public EditText wtr;

    @NotEmpty(message = "当事人不能为空")
    @Order(2)
    public EditText dsr;

    public EditText gwf;
    @Order(12)
    public EditText fxsfsm;
    @Order(13)
    public EditText zdsfsm;
    public EditText qsrq;
    public EditText jzrq;

    @NotEmpty(message = "案源人不能为空")
    @Order(3)
    public EditText ayr;

    @NotEmpty(message = "请选择相关文件")
    @Order(4)
    public TextView xgwj;

    public View moreLayout;
    public TextView moreButton;
    @Order(14)
    public LinearLayout dynamicForm;

    public CaseCols caseCols;
    public Case editCase;

    public AreaDataCallback locationListener;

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

    public final void showCaseFiles(List files) {
        BaseDynamicFormFragment.showFileNames(files, xgwj);
    }

    /** Saves the case (Office41ResultListener 3); an edit sends the case ID. */
    @Override
    public void onValidationSucceeded() {
        saveCase(saveRequest(caseCols, anh_2, anh_4)
                .addParam("Wtr", Office41Forms.customId(wtr))
                .addParam("LxRen", dsr.getText().toString())
                .addParam("Price", gwf.getText().toString())
                .addParam("PayCols", sffs.getText().toString())
                .addParam("FengXianMake", fxsfsm.getText().toString())
                .addParam("CaseMinPriceMake", zdsfsm.getText().toString())
                .addParam("CaseTime1", qsrq.getText().toString())
                .addParam("CaseTime2", jzrq.getText().toString())
                .addParam("Province", provinceView.getText().toString())
                .addParam("City", cityView.getText().toString())
                .addParam("UserDefId", zsah.getText().toString())
                .addParam("AnYuanRen", ayr.getText().toString())
                .addParam("DiSanRen", disr.getText().toString())
                .addParam("Des", bzsm.getText().toString()),
                editCase, new Office41ResultListener(this, 3));
    }
}
