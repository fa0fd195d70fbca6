/*
 * Bill search screen fixed to bill type 1 that opens a bill's detail screen by its ID.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.content.Intent;

import compat.AppConstants;

import com.ixrirel.elvshi.pojo.Bill;

public class MyBillListActivity extends BillSearchActivity
{

    public MyBillListActivity()
    {
    }

    @Override
    public final int getBillType()
    {
        return 1;
    }

    public final void openDetail(Bill object)
    {
        Intent intent = new Intent(this, BillDetailActivity_.class);
        // The ID is turned into a String because BillDetailActivity_ reads it with getString; an
        // ID of 42 becomes "42".
        intent.putExtra("ID", (new StringBuilder()).append("").append(((Bill) (object)).ID).toString());
        Object lock = AppConstants.LOCK;
        // A negative request code starts the activity without any result being delivered back to
        // onActivityResult.
        startActivityForResult(intent, -1, null);
    }
}
