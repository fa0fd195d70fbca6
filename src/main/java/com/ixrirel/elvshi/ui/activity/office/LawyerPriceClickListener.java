/*
 * Handles clicks on the lawyer price page: action 0 is the back control, and any other value opens
 * the fee type dialog.
 */
package com.ixrirel.elvshi.ui.activity.office;

import android.view.View;

public final class LawyerPriceClickListener implements View.OnClickListener {

    /**
     * 0 代表返回键点击
     * 其它 代表打开收费选项对话框
     */
    public final int action;
    public final Office_lawyerPrice price;

    public LawyerPriceClickListener(Office_lawyerPrice p, int type) {
        action = type;
        price = p;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Back asks for confirmation only when the page reports unsaved input.
                if (price.hasUnsavedData) {
                    price.showLeaveConfirmDialog();
                } else {
                    price.finish();
                }
                break;
            default:
                // A new dialog is built on every click and stored on the page, where
                // LawyerPriceDialogListener reads its mode input.
                price.priceOptionDialog = new PriceOptionDialog(price, price, null);
                price.priceOptionDialog.show();
                break;
        }
    }
}
