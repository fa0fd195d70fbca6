/*
 * Shows one JianCha record read-only. fillDetail writes the record into the display fields and
 * then requests the linked case's detail, which DetailFutureListener handles with code 0.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.JianCha;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class JianChaDetailActivity extends BaseActivity {

    public static final int defaultMode = 0;

    public JianCha jianCha;
    public EditText caseName;
    public EditText region;
    public EditText department;
    public EditText caseTitle;
    public EditText contact;
    public EditText phone;
    public EditText scPeriod;
    public EditText remark;
    public EditText caseReason;
    public EditText principal;
    public EditText respondent;

    public View backButton;
    public TextView titleView;
    public ImageView editButton;
    public TextView deleteButton;

    public final void fillDetail() {
        // With no record, nothing is written and no request is sent, so the fields keep their
        // layout defaults.
        if (jianCha != null) {
            caseName.setText("-------");
            // The region parts are joined with spaces, so Province "A", Capital "B" and City "C"
            // give "A B C"; a null part shows as the text "null".
            region.setText(jianCha.Province + " " + jianCha.Capital + " " + jianCha.City);
            department.setText(jianCha.BuMen);
            contact.setText(jianCha.LxRen);
            phone.setText(jianCha.Phone);
            caseTitle.setText(jianCha.Title);
            // The period joins the dates with " - ", so "2020-01-01" and "2020-02-01" give
            // "2020-01-01 - 2020-02-01".
            scPeriod.setText(jianCha.ScBegDate + " - " + jianCha.ScEndDate);
            remark.setText(jianCha.Des);

            // 加载案件详情
            AppRequest request = new AppRequest.Build("Case/GetCaseListDetail").addParam("CaseId", jianCha.CaseId).create();
            new HttpJsonFuture.Builder(this).setData(request).setListener(new DetailFutureListener(this, 0)).execute();
        }
    }
}
