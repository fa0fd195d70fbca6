/*
 * Bill list screen of type 2 that shows each bill's invoicing status and opens a bill's detail
 * with editing allowed, expecting the result back under request code 1.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.ixrirel.elvshi.pojo.Bill;

public class AllBillListActivity extends BillSearchActivity {
    @Override
    public final int getBillType() {
        return 2;
    }

    @Override
    public final void setBillStatusText(TextView billStatusTextView, Bill item) {
    	// Stat is compared case-insensitively with "y"; a null or any other value shows the status
    	// name in red HTML.
    	if ("y".equalsIgnoreCase(item.Stat)) {
        	BillHelper.appendAndSetText(new StringBuilder("开票状态：" ), item.StatName, billStatusTextView);
    	} else {
	        billStatusTextView.setText(Html.fromHtml(String.format("开票状态：<font color=red>%s</font>", item.StatName)));    
    	}
    }

    public final void openBillDetail(Bill item) {
    	Intent intent = new Intent(AllBillListActivity.this, BillDetailActivity_.class);
		intent.putExtra("ID", "" + item.ID);
		intent.putExtra("canEdit", true);
		startActivityForResult(intent, 1, null);
    }
}
