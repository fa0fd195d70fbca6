/*
 * Holds the state and network calls for a case-detail screen: the case passed in, the detail and
 * customer records, and the views that show them. loadCaseDetail posts the selected case's ID to
 * the case-detail endpoint. loadCustomDetail posts caseDetail.Wtr to the customer-detail endpoint,
 * so caseDetail must be set before it runs. Both hand their JSON reply to a
 * CaseDetailLoadListener, one built with 0 and the other with 1. openCaseInfo opens one of five
 * info screens chosen by the loaded case's TempID.
 */
package com.ixrirel.elvshi.ui.activity.personal_edition.mycase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.casedetail.CaseDetailLoadListener;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;
import com.ixrirel.elvshi.ui.activity.mycase.Case1InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case2InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case3InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case4InfoActivity_;
import com.ixrirel.elvshi.ui.activity.mycase.Case5InfoActivity_;

public class PersonalCaseDetailActivity extends BaseActivity {
    /**
     * Case handed in through the "caseItem" extra. loadCaseDetail needs it to be non-null.
     */
    public Case selectedCase;

    public TextView titleText;
    public View backButton;
    public ImageView rightIcon;

    public TextView title1View;
    public TextView text1View;
    public TextView text2View;
    public TextView text3View;
    public TextView text4View;
    public TextView text5View;
    public TextView text6View;

    public Custom customInfo;
    /**
     * Loaded case record. openCaseInfo does nothing while it is null, and loadCustomDetail reads
     * its Wtr field.
     */
    public Case caseDetail;

    public final static int DEFAULT_CODE = 0x00;

    public final void loadCaseDetail() {
        // Concatenating with an empty string turns the ID into text, so an ID of 42 is sent as
        // "42".
        AppRequest param = new AppRequest.Build("Case/GetCaseListDetail")
                .addParam("CaseId", "" + selectedCase.ID).create();

        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);
        builder.setData(param);
        // Passes 0 where loadCustomDetail passes 1 to the same listener type, so the two replies
        // can be told apart.
        builder.setListener(new CaseDetailLoadListener(this, 0));
        builder.execute();
    }
    public final void loadCustomDetail() {
        AppRequest param = new AppRequest.Build("Customer/GetCustomerDetail")
                .addParam("ObjID", caseDetail.Wtr + "").create();

        HttpJsonFuture.Builder builder = new HttpJsonFuture.Builder(this);
        builder.setData(param);
        builder.setListener(new CaseDetailLoadListener(this, 1));
        builder.execute();
    }

    public final void openCaseInfo() {
        if(caseDetail == null) return;
        Intent intent = null;
        // Each TempID from "1" to "5" opens its own info screen. Any other value, including null,
        // leaves intent null and nothing starts. Calling equals on the literal keeps a null TempID
        // from throwing.
        if("1".equals(caseDetail.TempID))
            intent = new Intent(this, Case1InfoActivity_.class);
        else if("2".equals(caseDetail.TempID))
            intent = new Intent(this, Case2InfoActivity_.class);
        else if("3".equals(caseDetail.TempID))
            intent = new Intent(this, Case3InfoActivity_.class);
        else if("4".equals(caseDetail.TempID))
            intent = new Intent(this, Case4InfoActivity_.class);
        else if("5".equals(caseDetail.TempID))
            intent = new Intent(this, Case5InfoActivity_.class);
        if(intent != null) {
            // The loaded caseDetail, not selectedCase, is forwarded under the same "caseItem" key.
            intent.putExtra("caseItem", caseDetail);
            startActivity(intent);
        }
    }
}
