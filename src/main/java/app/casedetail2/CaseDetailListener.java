/*
 * Handles the results of the case detail screen's network requests, with the integer mode naming
 * which request this listener belongs to. Mode 0 receives the case, fills the header fields and
 * then asks the activity to load the customer detail. Mode 1 receives that customer and fills the
 * client fields. Any other mode rebuilds the lawyer fee rows. The progress indicator is shown when
 * mode 0 starts and stays up across both requests, and is dismissed by mode 1 or by a failure in
 * either.
 */
package app.casedetail2;

import android.view.View;
import android.widget.TextView;

import com.android.agnetty.core.AgnettyFutureListener;
import com.android.agnetty.core.AgnettyResult;
import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import com.ixrirel.elvshi.pojo.CaseLawyerPrice;
import com.ixrirel.elvshi.pojo.Custom;
import com.ixrirel.elvshi.pojo.http.AppResponse;
import com.ixrirel.elvshi.ui.activity.bill.BillHelper;
import com.ixrirel.elvshi.ui.activity.mycase.CaseDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

public final class CaseDetailListener extends AgnettyFutureListener {

    public final int mode;
    public final CaseDetailActivity activity;

    public CaseDetailListener(CaseDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onComplete(AgnettyResult result) {
        switch (mode) {
            case 0:
                AppResponse response = (AppResponse) result.getAttach();
                // Only a zero Status counts as success. On success the progress stays visible,
                // because the customer request that follows is what dismisses it.
                if (response.Status == 0) {
                    Case cur = response.resultsToObject(Case.class);
                    activity.caseDetail = cur;

                    activity.title1.setText(cur.AyMake);
                    BillHelper.appendAndSetText(new StringBuilder("案\u3000\u3000号："), cur.CaseID, activity.text1);
                    BillHelper.appendAndSetText(new StringBuilder("收案日期："), cur.Begtime, activity.text2);
                    BillHelper.appendAndSetText(new StringBuilder("收费方式："), cur.PayCols, activity.text3);
                    // "#.##" drops trailing zeros and keeps at most two decimals, e.g. 1500.0
                    // shows as "1500" and 1234.567 as "1234.57".
                    activity.text4.setText("代 理 费：" + new DecimalFormat("#.##").format(cur.Price) + "元");
                    activity.loadCustomDetail();

                } else {
                    activity.dismissProgress();
                }
                break;
            case 1:
                // Dismissed before the status check, so the indicator started by mode 0 closes
                // whether or not the customer lookup succeeds.
                activity.dismissProgress();
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    Custom custom = response.resultsToObject(Custom.class);
                    // Stored on the activity so that the click listener's customer modes can open
                    // the customer screen later.
                    activity.customDetail = custom;
                    BillHelper.appendAndSetText(new StringBuilder("委 托 人："), custom.Title, activity.text5);
                    BillHelper.appendAndSetText(new StringBuilder("客户类型："), custom.CustColsName, activity.text6);

                }
                break;
            default:
                response = (AppResponse) result.getAttach();
                if (response.Status == 0) {
                    List<CaseLawyerPrice> items = response.resultsToList(CaseLawyerPrice.class);
                    // keep the first child, rebuild the price rows after it
                    while (activity.lawyerList.getChildCount() > 1) {
                        activity.lawyerList.removeViewAt(1);
                    }
                    for (CaseLawyerPrice price : items) {
                        View itemView = View.inflate(activity, R.layout.item_case_detail, null);
                        TextView nameView = (TextView) itemView.findViewById(R.id.text1);
                        TextView priceView = (TextView) itemView.findViewById(R.id.text2);
                        activity.lawyerList.addView(itemView);
                        nameView.setText(price.FullName);
                        priceView.setText(price.formatLawyerPrice());
                    }
                    // The rows are rebuilt in every case, but the list is only shown when Message
                    // equals "True" ignoring case; any other value hides it. A null Message throws
                    // here.
                    boolean isShow = response.Message.equalsIgnoreCase("True");
                    activity.lawyerList.setVisibility(isShow ? View.VISIBLE : View.GONE);
                }
                break;
        }
    }

    @Override
    public void onException(AgnettyResult result) {
        // Only modes 0 and 1 own the progress indicator, so only they close it on failure; a
        // failed price request leaves the screen as it is.
        switch (mode) {
            case 0:
                activity.dismissProgress();
                break;
            case 1:
                activity.dismissProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(AgnettyResult result) {
        // Only the case request shows progress; the follow-up requests reuse the indicator it
        // opened.
        switch (mode) {
            case 0:
                activity.showProgress();
                break;
            default:
                break;
        }
    }
}
