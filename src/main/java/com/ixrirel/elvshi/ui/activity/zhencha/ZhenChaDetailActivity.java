/*
 * Base activity for the detail screen of one ZhenCha record. A subclass binds the public view
 * fields and sets zhenCha, then calls loadDetail, which copies the record into the fields and
 * requests the related case from the server.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class ZhenChaDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public View backButton;

    public TextView titleView;

    public ImageView rightButton;

    public TextView rightTextView;

    public EditText relatedCaseInput;

    public EditText addressEdit;

    public EditText bajgEdit;

    public EditText caseNumberEdit;

    public EditText departmentEdit;

    public EditText handlerEdit;

    public EditText phoneEdit;

    public EditText inquiryDateEdit;

    public EditText dispatchDateEdit;

    public EditText periodEdit;

    public EditText supplementPeriodEdit;

    public EditText secondSupplementEdit;

    public EditText remarkEdit;

    public EditText relatedCaseIdEdit;

    public EditText clientEdit;

    public EditText suspectEdit;

    /**
     * The record being shown; loadDetail does nothing while it is null.
     */
    public ZhenCha zhenCha;

    /**
     * 显示详情
     */
    public final void loadDetail() {
        if (zhenCha != null) {
            relatedCaseInput.setText("-------");
            // Province, Capital and City are joined with single spaces; string concatenation turns
            // any null part into the word null.
            addressEdit.setText(zhenCha.Province + " " + zhenCha.Capital + " " + zhenCha.City);
            caseNumberEdit.setText(zhenCha.ZhenChaNums);
            departmentEdit.setText(zhenCha.BuMen);
            handlerEdit.setText(zhenCha.LxRen);
            phoneEdit.setText(zhenCha.Phone);
            bajgEdit.setText(zhenCha.Title);
            inquiryDateEdit.setText(zhenCha.XjDate);
            dispatchDateEdit.setText(zhenCha.DbDate);
            // Each period pair is shown in its own field as the start and end dates joined by a
            // hyphen.
            periodEdit.setText(zhenCha.ZcBegDate + " - " + zhenCha.ZcEndDate);
            supplementPeriodEdit.setText(zhenCha.ZcBegDate1 + " - " + zhenCha.ZcEndDate1);
            secondSupplementEdit.setText(zhenCha.ZcBegDate2 + " - " + zhenCha.ZcEndDate2);

            remarkEdit.setText(zhenCha.Des);

            // The request goes to Case/GetCaseListDetail with the record's CaseId, and the reply
            // is handed to the ZhenChaRequestListener built with index 0.
            AppRequest request = new AppRequest.Build("Case/GetCaseListDetail")
                    .addParam("CaseId", zhenCha.CaseId)
                    .create();
            new HttpJsonFuture.Builder(this).setData(request).setListener(new ZhenChaRequestListener(this, 0)).execute();
        }
    }
}
