/*
 * Base for the public-contact detail screen. It holds the views, the contact and a database
 * helper, dials numbers directly, asks the server for the contact's details keyed by its dbId, and
 * shows a points confirmation dialog before details are viewed.
 */
package com.ixrirel.elvshi.ui.activity.contacts;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contacts.ui.DialogClickListener;
import app.contacts.ui.PublicContacterFutureListener;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.dao.table.PublicContacts;
import com.ixrirel.elvshi.future.HttpJsonFuture;
import com.ixrirel.elvshi.pojo.http.AppRequest;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

import database.ContactDbHelper;

public class PublicContacterActivity extends BaseActivity {

    /**
     * fieldNames.get(i) pairs with labels.get(i), and both arrays have ten entries. Adding a field
     * means adding to both arrays at the same index.
     */
    public static final String[] fieldNames = {"fax", "comName",
            "department", "jobName", "zipCode", "province",
            "city", "area", "office", "make"};
    public static final String[] labels = {"传真：", "单位：", "部门：", "职称：", "邮编：",
            "省/直辖市：", "市：", "区：", "办公室：", "备注："};

    public View backButton;

    public TextView titleView;

    public TextView firstView;

    public TextView secondView;

    public TextView thirdView;

    public TextView fourthView;

    public TextView nameView;

    public TextView contactView;

    public LinearLayout detailLayout;

    public ContactDbHelper dbHelper;

    public PublicContacts contact;

    /**
     * Dials directly; without the call permission the SecurityException is only logged.
     */
    public final void callNumber(String number) {
        try {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public final void loadDetail() {
        AppRequest.Build build = new AppRequest.Build("PhoneBook/GetPhoneBookDetail");
        AppRequest request = SharedHelpers.e(new StringBuilder(), contact.dbId, "", build, "ObjID");
        // The response is handled by PublicContacterFutureListener with code 1. contact must be
        // set before this call, since its dbId is read to build the request.
        new HttpJsonFuture.Builder(this)
                .setData(request)
                .setListener(new PublicContacterFutureListener(this, 1))
                .execute();
    }

    //---Show Points Dialog
    public static void showPointsDialog(final PublicContacterActivity context, int remainingPoints, int pointsConsumed) {
        // The format arguments run in the order consumed, then remaining, which is the reverse of
        // the parameter order. Example: remainingPoints 95 and pointsConsumed 5 show a deduction
        // of 5 and a balance of 95.
        String message = String.format("查看联系人详细信息，将扣除积分%d个,当前剩余积分%d个", pointsConsumed, remainingPoints);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog cannot be cancelled, so the user must choose OK or Cancel. Each button's
        // DialogClickListener gets code 0 or 1 to tell the two apart.
        builder.setTitle(R.string.notice).
                setMessage(message).
                setPositiveButton(R.string.ok, new DialogClickListener(context, 0)).
                setNegativeButton(R.string.cancel, new DialogClickListener(context, 1)).
                setCancelable(false).show();
    }
}
