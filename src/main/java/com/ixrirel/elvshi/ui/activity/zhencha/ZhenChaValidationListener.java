/*
 * Receives the outcome of form validation for ZhenChaAddActivity. On failure each error is shown
 * on its field or as a toast. On success the activity's view texts are copied into a new ZhenCha
 * and posted to CaseZhenCha/EditCaseZhenCha, with an ID added only when the activity already holds
 * a zhenCha. The response goes to a CountdownListener that receives the activity and the built
 * ZhenCha.
 */
package com.ixrirel.elvshi.ui.activity.zhencha;

import android.view.View;
import android.widget.EditText;

import com.android.agnetty.utils.LogUtil;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.ZhenCha;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.CountdownListener;
import com.ixrirel.elvshi.ui.activity.base.AaseActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.Iterator;
import java.util.List;

import app.util.AppUtils;

public final class ZhenChaValidationListener  implements Validator.ValidationListener {
        public final ZhenChaAddActivity activity;

        public ZhenChaValidationListener(ZhenChaAddActivity ZhenChaActivity) {
            activity = ZhenChaActivity;
        }

        @Override
        public final void onValidationFailed(List list) {
            View view;
            String strError;
            // Every error is reported, not just the first: focusable EditTexts get focus and an
            // inline error, and any other view gets a toast. With several such fields, focus ends
            // on the last one in the list.
            for (Iterator iterator = list.iterator(); iterator.hasNext(); )
            {
                ValidationError ValidationError1 = (ValidationError) iterator.next();
                view     = ValidationError1.getView();
                strError = ValidationError1.getCollatedErrorMessage(activity.getBaseContext());
                if ((view instanceof EditText) && view.isFocusable()) {
                    view.requestFocus();
                    ((EditText) view).setError(strError);
                    continue;
                }
                AppUtils.showToast(activity, strError);
            }
        }

        @Override
        public final void onValidationSucceeded() {
            String strings0[] = ZhenChaAddActivity.unitNames;
            ZhenChaAddActivity zhenchaActivity = activity;
            zhenchaActivity.getClass();
            LogUtil.d("+++++++++++doCommit+++");
            ZhenCha ZhenCha = new ZhenCha();

            // The xgaj view's tag must hold the selected Case; with no tag set this line throws
            // NullPointerException before anything is sent.
            ZhenCha.CaseId = ((Case) zhenchaActivity.xgaj.getTag()).ID;
            // Each ZhenCha field takes the text of one view, and the pairing is fixed here rather
            // than by name, e.g. ZhenChaNums from department and BuMen from scBegDate.
            ZhenCha.Province = AaseActivity.getTextString(zhenchaActivity.province);
            ZhenCha.Capital = AaseActivity.getTextString(zhenchaActivity.capital);
            ZhenCha.City = AaseActivity.getTextString(zhenchaActivity.city);
            ZhenCha.ZhenChaNums = AaseActivity.getTextString(zhenchaActivity.department);
            ZhenCha.BuMen = AaseActivity.getTextString(zhenchaActivity.scBegDate);
            ZhenCha.LxRen = AaseActivity.getTextString(zhenchaActivity.cbr);
            ZhenCha.Phone = AaseActivity.getTextString(zhenchaActivity.lxdh);
            ZhenCha.Title = AaseActivity.getTextString(zhenchaActivity.caseTitle);
            ZhenCha.XjDate = AaseActivity.getTextString(zhenchaActivity.scEndDate);
            ZhenCha.DbDate = AaseActivity.getTextString(zhenchaActivity.remark);
            ZhenCha.ZcBegDate = AaseActivity.getTextString(zhenchaActivity.caseNumber);
            ZhenCha.ZcEndDate = AaseActivity.getTextString(zhenchaActivity.principal);
            ZhenCha.ZcBegDate1 = AaseActivity.getTextString(zhenchaActivity.respondent);
            ZhenCha.ZcEndDate1 = AaseActivity.getTextString(zhenchaActivity.caseDate);
            ZhenCha.ZcBegDate2 = AaseActivity.getTextString(zhenchaActivity.evidence);
            ZhenCha.ZcEndDate2 = AaseActivity.getTextString(zhenchaActivity.location);
            ZhenCha.Des = AaseActivity.getTextString(zhenchaActivity.approver);

            // Parameter names equal the ZhenCha field names; every value is view text except
            // CaseId, which comes from Case.ID.
            AppRequest.Build appRequest = (new AppRequest.Build("CaseZhenCha/EditCaseZhenCha")
                    .addParam("CaseId", ZhenCha.CaseId)
                    .addParam("Province", ZhenCha.Province)
                    .addParam("Capital", ZhenCha.Capital)
                    .addParam("City", ZhenCha.City)
                    .addParam("ZhenChaNums", ZhenCha.ZhenChaNums)
                    .addParam("BuMen", ZhenCha.BuMen)
                    .addParam("LxRen", ZhenCha.LxRen)
                    .addParam("Phone", ZhenCha.Phone)
                    .addParam("Title", ZhenCha.Title)
                    .addParam("XjDate", ZhenCha.XjDate)
                    .addParam("DbDate", ZhenCha.DbDate)
                    .addParam("ZcBegDate", ZhenCha.ZcBegDate)
                    .addParam("ZcEndDate", ZhenCha.ZcEndDate)
                    .addParam("ZcBegDate1", ZhenCha.ZcBegDate1)
                    .addParam("ZcEndDate1", ZhenCha.ZcEndDate1)
                    .addParam("ZcBegDate2", ZhenCha.ZcBegDate2)
                    .addParam("ZcEndDate2", ZhenCha.ZcEndDate2)
                    .addParam("Des", ZhenCha.Des));


            // ID is sent only when the activity holds a zhenCha; otherwise the request carries no
            // ID. Appending "" turns the ID into its string form.
            if (zhenchaActivity.zhenCha != null) {
                appRequest.addParam("ID", (new StringBuilder()).append(zhenchaActivity.zhenCha.ID).append("").toString());
            }


            AppRequest request =  appRequest.create();
            // execute sends the request; the CountdownListener gets the activity and the ZhenCha
            // built above.
            new HttpJsonFuture.Builder(zhenchaActivity).setData(request)
                    .setListener(new CountdownListener(23, zhenchaActivity, ZhenCha))
                    .execute();

        }
}
