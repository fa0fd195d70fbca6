/*
 * Holds the state of the case detail screen: the case handed in, the fetched detail and customer
 * records, and the views a subclass binds. Three loaders each build an AppRequest for one server
 * path and run it through HttpJsonFuture with a CaseDetailListener, differing in the mode number
 * 0, 1 or 2 passed with it. openCaseInfo opens one of five case summary screens, chosen by the
 * detail's TempID.
 */
package com.ixrirel.elvshi.ui.activity.mycase;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import app.casedetail2.CaseDetailListener;

import compat.AppConstants;

public class CaseDetailActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    public View backButton;
    public TextView titleText;
    public ImageView rightButton;
    public TextView title1;
    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public TextView text5;
    public TextView text6;
    public TableLayout lawyerList;

    /**
     * Case received through the intent; its ID keys both the detail and the lawyer price requests.
     */
    public Case caseItem;
    /**
     * Not assigned in this class, yet openCaseInfo and loadCustomDetail read it, so it must be
     * filled first.
     */
    public Case caseDetail;
    public Custom customDetail;

    public final void openCaseInfo() {
        // Before a detail exists, a call opens nothing.
        if (this.caseDetail == null) {
            return;
        }
        // the value read from AppConstants.LOCK is not used
        if ("1".equals(this.caseDetail.TempID)) {
            Intent intent = new Intent(this, Case1InfoActivity_.class);
            intent.putExtra("caseItem", this.caseDetail);
            Object lock = AppConstants.LOCK;
            // A negative request code makes Android return no result, so these screens never reach
            // onActivityResult.
            startActivityForResult(intent, -1, null);

        } else if ("2".equals(this.caseDetail.TempID)) {
            Intent intent = new Intent(this, Case2InfoActivity_.class);
            intent.putExtra("caseItem", this.caseDetail);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, -1, null);

        } else if ("3".equals(this.caseDetail.TempID)) {
            Intent intent = new Intent(this, Case3InfoActivity_.class);
            intent.putExtra("caseItem", this.caseDetail);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, -1, null);

        } else if ("4".equals(this.caseDetail.TempID)) {
            Intent intent = new Intent(this, Case4InfoActivity_.class);
            intent.putExtra("caseItem", this.caseDetail);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, -1, null);

        } else if ("5".equals(this.caseDetail.TempID)) {
            Intent intent = new Intent(this, Case5InfoActivity_.class);
            intent.putExtra("caseItem", this.caseDetail);
            Object lock = AppConstants.LOCK;
            startActivityForResult(intent, -1, null);

        }
    }

    /**
     * CaseId is sent as text: an ID of 42 becomes "42". caseItem must be non-null.
     */
    public final void loadCaseDetail() {
        AppRequest appRequest = new AppRequest.Build("Case/GetCaseListDetail")
                .addParam("CaseId", caseItem.ID + "")
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new CaseDetailListener(this, 0))
                .execute();
    }

    public final void loadCustomDetail() {
        // ObjID is the detail's Wtr field, so this throws NullPointerException if caseDetail has
        // not been set.
        AppRequest appRequest = new AppRequest.Build("Customer/GetCustomerDetail")
                .addParam("ObjID", this.caseDetail.Wtr + "").create();
        new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new CaseDetailListener(this, 1))
                .execute();
    }

    /**
     * Same CaseId as loadCaseDetail, but a different server path and mode 2 on the listener.
     */
    public final void loadLawyerPriceList() {
        AppRequest appRequest = new AppRequest.Build("Case/GetLawyerPriceList")
                .addParam("CaseId", caseItem.ID + "")
                .create();
        new HttpJsonFuture.Builder(this)
                .setData(appRequest)
                .setListener(new CaseDetailListener(this, 2))
                .execute();
    }
}
