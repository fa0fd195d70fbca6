package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseCols;
import com.ixrirel.elvshi.pojo.DiQu;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Order;

import java.util.List;

import app.util.misc.AreaDataCallback;

/**
 * 案件登记 for the advisor template (TempID "3"): case number, intake date, client and party,
 * the retainer fee and charge mode, the service period, region, and in the more section own
 * number, case source, third party, files and note. The replies go to Office41ResultListener;
 * Office41_3Activity_ binds the views.
 */
public class Office41_3Activity extends BaseActivity implements Validator.ValidationListener {

    public View backButton;
    public TextView titleView;

    public EditText anh_1;
    public EditText anh_2;
    public EditText anh_3;
    public EditText anh_4;

    public EditText sarq;

    @NotEmpty(message = "委托人不能为空")
    @Order(1)
    public EditText wtr;

    @NotEmpty(message = "当事人不能为空")
    @Order(2)
    public EditText dsr;

    public EditText gwf;
    public EditText sffs;
    @Order(12)
    public EditText fxsfsm;
    @Order(13)
    public EditText zdsfsm;
    public View riskFeeView;
    public View riskFeeExtraView;
    public EditText qsrq;
    public EditText jzrq;
    public EditText provinceView;
    public EditText cityView;
    public EditText zsah;

    @NotEmpty(message = "案源人不能为空")
    @Order(3)
    public EditText ayr;

    public EditText disr;

    @NotEmpty(message = "请选择相关文件")
    @Order(4)
    public TextView xgwj;

    public EditText bzsm;
    public View moreLayout;
    public TextView moreButton;
    @Order(14)
    public LinearLayout dynamicForm;

    public DiQu[] provinces;
    public DiQu[] cities;

    public CaseCols caseCols;
    public Case editCase;
    /** The file store key: the edited case's ID, or a new request id. */
    public String mid;

    public Validator validator;
    public DynamicFormFragment formFragment;
    public AreaDataCallback locationListener;

    public final void showCaseFiles(List files) {
        BaseDynamicFormFragment.showFileNames(files, xgwj);
    }

    /** Saves the case (Office41ResultListener 3); an edit sends the case ID. */
    @Override
    public void onValidationSucceeded() {
        AppRequest.Build build = new AppRequest.Build("Case/EditCase")
                .addParam("Cols", caseCols.Fid)
                .addParam("Ay", caseCols.ID)
                .addParam("Mid", mid)
                .addParam("CaseID", Office41Forms.caseNumber(anh_1, anh_2, anh_3, anh_4))
                .addParam("Begtime", sarq.getText().toString())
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
                .addParam("Des", bzsm.getText().toString());
        if (editCase != null) {
            build.addParam("ID", editCase.ID);
        }
        formFragment.addFormParams(build);
        new HttpJsonFuture.Builder(this).setData(build.create()).setListener(new Office41ResultListener(this, 3)).execute();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        Office41_5ValidationListener.showFirstError(this, errors);
    }
}
