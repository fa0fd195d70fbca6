/*
 * Handles taps on the bill detail screen by mode. Mode 0 closes the screen, and mode 1 opens the
 * linked case's detail from a Case that carries only the bill's CaseId. Any other mode pops up the
 * operation menu anchored at the right button, and the activity handles the menu item clicks.
 */
package com.ixrirel.elvshi.ui.activity.bill;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ixrirel.elvshi.R;
import com.ixrirel.elvshi.pojo.Case;
import app.util.AppUtils;

public final class BillDetailClickListener implements View.OnClickListener {

    private final int mode;

    private final BillDetailActivity activity;

    public BillDetailClickListener(BillDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;

            case 1:
                // 显示案件信息
                Case caseInfo = new Case();
                caseInfo.ID = activity.bill.CaseId;
                AppUtils.startCaseDetail(activity, caseInfo);
                break;

            default:
                // 打开操作菜单
                PopupMenu popupMenu = new PopupMenu(activity, activity.rightButton);
                popupMenu.setOnMenuItemClickListener(activity);
                popupMenu.inflate(R.menu.bill_detail_menu);
                popupMenu.show();
                MenuItem menuItem = popupMenu.getMenu().findItem(R.id.button1);
                // The first item reads as issuing an invoice when Stat is "n", compared without
                // regard to case, and as re-issuing for any other status.
                menuItem.setTitle("n".equalsIgnoreCase(activity.bill.Stat) ? "开票" : "重新开票");
                break;

        }
    }

}
