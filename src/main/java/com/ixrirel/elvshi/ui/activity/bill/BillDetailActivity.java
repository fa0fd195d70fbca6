/*
 * Shows one invoice request as a read-only form described by detailFields and offers edit and
 * delete actions from a popup menu. The edit action opens BillAddActivity_ with the current bill
 * under request code 1. The BillDetailActivity_ subclass answers that code by finishing with
 * result 102 once the edit returns RESULT_OK. The delete action only asks for confirmation here
 * and passes the confirm and cancel clicks to handler objects. BillDetailActivity_ fills billId,
 * canEdit and the view fields.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.callbacks.DialogClickHandler;
import compat.AppConstants;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Bill;
import com.ixrirel.elvshi.pojo.DynamicDetailField;
import com.ixrirel.elvshi.ui.activity.DialogButtonListener;
import com.ixrirel.elvshi.ui.activity.base.BaseActivity;

public class BillDetailActivity extends BaseActivity
    implements PopupMenu.OnMenuItemClickListener
{
    public static final int defaultValue = 0;

    /**
     * Set from the launching intent's "ID" extra by BillDetailActivity_.loadExtras; stays null
     * when that extra is absent.
     */
    public String billId;
    /**
     * Sent whole to the edit screen as the "billItem" extra; whatever it holds at click time is
     * what gets sent.
     */
    public Bill bill;
    /**
     * Read from the "canEdit" extra; false when the extra is missing.
     */
    public boolean canEdit;

    /**
     * Each entry pairs a numeric field kind, a label and a key into the bill's data. Most use kind
     * 1 and a few use 2 to 5, and the two amount entries add a pattern with a %s slot for the
     * value.
     */
    public final DynamicDetailField detailFields[] = {
        new DynamicDetailField(4, "\u6848\u53f7\uff1a", "CaseIdTxt"),
        new DynamicDetailField(1, "\u7533\u8bf7\u4eba\uff1a", "FullName"),
        new DynamicDetailField(1, "\u5ba2\u6237\u540d\u79f0\uff1a", "CustName"),
        new DynamicDetailField(1, "\u5b9e\u6536\u91d1\u989d\uff1a", "CaseNowPrice", "%s\u5143"),
        new DynamicDetailField(1, "\u53d1\u7968\u62ac\u5934\uff1a", "BTitle"),
        new DynamicDetailField(1, "\u5f00\u7968\u91d1\u989d\uff1a", "Price", "%s\u5143"),
        new DynamicDetailField(1, "\u5f00\u7968\u9879\u76ee\uff1a", "BillTypeName"),
        new DynamicDetailField(1, "\u5f00\u5177\u7c7b\u578b\uff1a", "BComTypeName"),
        new DynamicDetailField(1, "\u53d1\u7968\u7c7b\u578b\uff1a", "BillColsName"),
        new DynamicDetailField(1, "\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7\uff1a", "SwNums"),
        new DynamicDetailField(2, "\u7a0e\u52a1\u767b\u8bb0\u8bc1\uff1a", "FilePath"),
        new DynamicDetailField(1, "\u57fa\u672c\u6237\u5f00\u6237\u94f6\u884c\uff1a", "BankName"),
        new DynamicDetailField(1, "\u57fa\u672c\u6237\u5f00\u6237\u8d26\u53f7\uff1a", "BankNums"),
        new DynamicDetailField(1, "\u6ce8\u518c\u573a\u6240\u5730\u5740\uff1a", "RegionAddress"),
        new DynamicDetailField(1, "\u6ce8\u518c\u56fa\u5b9a\u7535\u8bdd\uff1a", "RegionPhone"),
        new DynamicDetailField(1, "\u6536\u4ef6\u4eba\uff1a", "LxRen"),
        new DynamicDetailField(1, "\u7533\u8bf7\u65e5\u671f\uff1a", "Addtime"),
        new DynamicDetailField(1, "\u8054\u7cfb\u7535\u8bdd\uff1a", "LxPhone"),
        new DynamicDetailField(1, "\u6536\u4ef6\u5730\u5740\uff1a", "Address"),
        new DynamicDetailField(3, "\u7533\u8bf7\u5907\u6ce8\uff1a", "Make"),
        new DynamicDetailField(1, "\u5f00\u7968\u72b6\u6001\uff1a", "StatName"),
        new DynamicDetailField(5, "\u53d1\u7968\u6587\u4ef6\uff1a", "BillFilePath"),
        new DynamicDetailField(1, "\u53d1\u7968\u53f7\uff1a", "BillNums"),
        new DynamicDetailField(1, "\u5f00\u7968\u65e5\u671f\uff1a", "BillTime"),
        new DynamicDetailField(1, "\u7269\u6d41\u516c\u53f8\uff1a", "WlCompany"),
        new DynamicDetailField(1, "\u7269\u6d41\u5355\u53f7\uff1a", "WlNum"),
        new DynamicDetailField(3, "\u5f00\u7968\u5907\u6ce8\uff1a", "BillMake")
    };

    public LinearLayout formLayout;
    public View backButton;
    public TextView titleView;
    public ImageView rightButton;

    public BillDetailActivity()
    {
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuitem)
    {
        // Both handled items return true to consume the click; any other id returns false, leaving
        // the click unhandled here.
        int itemId = menuitem.getItemId();
        if (itemId == R.id.button1) {
            Intent intent = new Intent(this, BillAddActivity_.class);
            intent.putExtra("billItem", bill);
            Object lock = AppConstants.LOCK;
            // Request code 1 is the code BillDetailActivity_.onActivityResult checks to learn the
            // edit finished; passing bill through putExtra requires Bill to be Parcelable or
            // Serializable.
            startActivityForResult(intent, 1, null);
            return true;
        }
        if (itemId == R.id.button2) {
            (new AlertDialog.Builder(this)).setTitle(R.string.notice).setMessage("\u5220\u9664\u540e\u4e0d\u53ef\u6062\u590d,\u662f\u5426\u786e\u8ba4\u5220\u9664\uff1f").setPositiveButton(R.string.ok, new DialogClickHandler(this, 6)).setNegativeButton(R.string.cancel, new DialogButtonListener(2)).create().show();
            return true;
        }
        return false;
    }
}
